package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of ActivateUser. TTCTTCSoap reads ActivateUserResult from the parsed body
 * itself; this class is what the envelope builds for a "ActivateUserResponse" element.
 */
public class TTCActivateUserResponse extends AttributeContainer {

	public Boolean ActivateUserResult;

	public TTCActivateUserResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("ActivateUserResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				ActivateUserResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				ActivateUserResult = (Boolean) obj;
			}
		}
	}
}
