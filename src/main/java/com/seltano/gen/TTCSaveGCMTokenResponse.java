package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of SaveGCMToken. TTCTTCSoap reads SaveGCMTokenResult from the parsed body
 * itself; this class is what the envelope builds for a "SaveGCMTokenResponse" element.
 */
public class TTCSaveGCMTokenResponse extends AttributeContainer {

	public Boolean SaveGCMTokenResult;

	public TTCSaveGCMTokenResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("SaveGCMTokenResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SaveGCMTokenResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				SaveGCMTokenResult = (Boolean) obj;
			}
		}
	}
}
