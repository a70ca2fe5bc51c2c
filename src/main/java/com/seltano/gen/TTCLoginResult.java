package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result of Login. SessionKey is empty or absent when the login failed; ErrorCodes then says why.
 */
public class TTCLoginResult extends AttributeContainer {

	public String SessionKey;
	public TTCArrayOfInt ErrorCodes = new TTCArrayOfInt();
	public Boolean Successful = false;

	public TTCLoginResult() {
	}

	/**
	 * Reads the child elements of a parsed SoapObject by name; absent or nil elements keep the
	 * defaults and unknown ones are ignored. A null argument keeps all defaults.
	 */
	public TTCLoginResult(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("SessionKey")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							SessionKey = j.toString();
					} else if (obj instanceof String) {
						SessionKey = (String) obj;
					}
				} else if (info.name.equals("ErrorCodes")) {
					ErrorCodes = new TTCArrayOfInt(obj, __envelope);
				} else if (info.name.equals("Successful")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							Successful = Boolean.valueOf(j.toString());
					} else if (obj instanceof Boolean) {
						Successful = (Boolean) obj;
					}
				}
			}
		}
	}
}
