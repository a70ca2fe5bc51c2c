package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of SaveIosToken. TTCTTCSoap reads SaveIosTokenResult from the parsed body
 * itself; this class is what the envelope builds for a "SaveIosTokenResponse" element.
 */
public class TTCSaveIosTokenResponse extends AttributeContainer {

	public Boolean SaveIosTokenResult;

	public TTCSaveIosTokenResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("SaveIosTokenResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SaveIosTokenResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				SaveIosTokenResult = (Boolean) obj;
			}
		}
	}
}
