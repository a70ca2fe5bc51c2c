package com.seltano.gen;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class TTCArrayOfString extends Vector<String> implements KvmSerializable {

	public TTCArrayOfString() {
	}

	/**
	 * A null input leaves the list empty. Each string item adds its text; an empty item arrives as
	 * an empty SoapObject and adds "". Nil items are skipped.
	 */
	public TTCArrayOfString(Object inObj, TTCExtendedSoapSerializationEnvelope envelope) {
		if (inObj != null) {
			SoapObject rootElement = (SoapObject) inObj;
			int size = rootElement.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				Object obj = rootElement.getProperty(i0);
				if (obj instanceof SoapPrimitive) {
					add(obj.toString());
				} else if (obj instanceof SoapObject) {
					add("");
				}
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// A null item is written as a nil element.
		return get(arg0) != null ? get(arg0) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		info.name = "string";
		info.type = PropertyInfo.STRING_CLASS;
		info.namespace = "http://www.seltano.com/";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
