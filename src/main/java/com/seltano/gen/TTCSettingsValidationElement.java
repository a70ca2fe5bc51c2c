package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result of UpdateProfileData and UpdateSearchData: whether the settings were accepted, and the
 * error codes of the rejected ones.
 */
public class TTCSettingsValidationElement extends AttributeContainer {

	public Boolean IsValid = false;
	public TTCArrayOfInt ErrorCodes = new TTCArrayOfInt();

	public TTCSettingsValidationElement() {
	}

	/**
	 * Reads the child elements of a parsed SoapObject by name; absent or nil elements keep the
	 * defaults and unknown ones are ignored. A null argument keeps all defaults.
	 */
	public TTCSettingsValidationElement(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("IsValid")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							IsValid = Boolean.valueOf(j.toString());
					} else if (obj instanceof Boolean) {
						IsValid = (Boolean) obj;
					}
				} else if (info.name.equals("ErrorCodes")) {
					ErrorCodes = new TTCArrayOfInt(obj, __envelope);
				}
			}
		}
	}
}
