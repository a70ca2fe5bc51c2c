package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of WriteLoginData. TTCTTCSoap reads WriteLoginDataResult from the parsed body
 * itself; this class is what the envelope builds for a "WriteLoginDataResponse" element.
 */
public class TTCWriteLoginDataResponse extends AttributeContainer {

	public Boolean WriteLoginDataResult;

	public TTCWriteLoginDataResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("WriteLoginDataResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				WriteLoginDataResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				WriteLoginDataResult = (Boolean) obj;
			}
		}
	}
}
