package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of PasswordRequest. TTCTTCSoap reads PasswordRequestResult from the parsed body
 * itself; this class is what the envelope builds for a "PasswordRequestResponse" element.
 */
public class TTCPasswordRequestResponse extends AttributeContainer {

	public TTCEnums.PasswordStatus PasswordRequestResult;

	public TTCPasswordRequestResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("PasswordRequestResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				PasswordRequestResult = TTCEnums.PasswordStatus.fromString(obj.toString());
			} else if (obj instanceof TTCEnums.PasswordStatus) {
				PasswordRequestResult = (TTCEnums.PasswordStatus) obj;
			}
		}
	}
}
