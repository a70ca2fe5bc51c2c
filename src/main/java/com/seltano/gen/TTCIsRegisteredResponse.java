package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of IsRegistered. TTCTTCSoap reads IsRegisteredResult from the parsed body
 * itself; this class is what the envelope builds for a "IsRegisteredResponse" element.
 */
public class TTCIsRegisteredResponse extends AttributeContainer {

	public Boolean IsRegisteredResult;

	public TTCIsRegisteredResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("IsRegisteredResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				IsRegisteredResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				IsRegisteredResult = (Boolean) obj;
			}
		}
	}
}
