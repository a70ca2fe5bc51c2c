/*
 * Holds the GetAdDataResponse element: one typed result, GetAdDataResult, plus any unrecognized
 * child properties in their original order. The envelope constructor fills these from a parsed
 * SoapObject. The KvmSerializable methods expose index 0 as the result and indices 1 to any.size()
 * as the extras.
 */
package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCGetAdDataResponse extends AttributeContainer implements KvmSerializable {

	public TTCEvents GetAdDataResult;

	/**
	 * Child properties with any other name are kept here so they can be written back out at index
	 * 1 and above.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public TTCGetAdDataResponse() {
		super();
	}

	
	@SuppressWarnings({"rawtypes" })
	public TTCGetAdDataResponse(Object paramObj,
			TTCExtendedSoapSerializationEnvelope envelope) {
		// A null input leaves an empty response. A non-SoapObject container is cast but ignored,
		// so its fields stay unset.
		if (paramObj == null) return;

		AttributeContainer inObj = (AttributeContainer) paramObj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo propertyInfo = soapObject
						.getPropertyInfo(i0);
				Object obj = propertyInfo.getValue();

				if (propertyInfo.name.equals("GetAdDataResult")) {
					Object j = obj;
// envelope.get may return a registered class chosen by element name, or null if construction
// fails.
GetAdDataResult = (TTCEvents) envelope.get(j, TTCEvents.class);
				} else {
					any.add(propertyInfo);
				}
			}
		}
	}

	
	@SuppressWarnings({"rawtypes"})
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			// When the result is unset, NullSkip is returned in place of null.
			return (GetAdDataResult != null) ? GetAdDataResult : SoapPrimitive.NullSkip;
		}
		if (propertyIndex >= 1 && propertyIndex < any.size() + 1) {
			return any.get(propertyIndex - 1).getValue();
		}

		// An index outside 0 to any.size() yields null.
		return null;
	}

	public int getPropertyCount() {
		return 1 + any.size();
	}

	@SuppressWarnings({"rawtypes" })
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = TTCEvents.class;
			info.name = "GetAdDataResult";
			info.namespace = "http://www.seltano.com/";
		}
		if (propertyIndex >= 1 && propertyIndex < any.size() + 1) {
			PropertyInfo propertyInfo = any.get(propertyIndex - 1);
			info.type = propertyInfo.type;
			info.name = propertyInfo.name;
			info.namespace = propertyInfo.namespace;
		}
	}

	/**
	 * Ignores writes; fields are set only by the constructor or directly.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
