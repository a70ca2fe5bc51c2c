package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of GetUserName. TTCTTCSoap reads GetUserNameResult from the parsed body itself;
 * this class is what the envelope builds for a "GetUserNameResponse" element.
 */
public class TTCGetUserNameResponse extends AttributeContainer {

	public String GetUserNameResult;

	public TTCGetUserNameResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("GetUserNameResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				GetUserNameResult = obj.toString();
			} else if (obj instanceof String) {
				GetUserNameResult = (String) obj;
			}
		}
	}
}
