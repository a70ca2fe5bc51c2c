package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of RateUser. TTCTTCSoap reads RateUserResult from the parsed body itself; this
 * class is what the envelope builds for a "RateUserResponse" element.
 */
public class TTCRateUserResponse extends AttributeContainer {

	public Boolean RateUserResult;

	public TTCRateUserResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("RateUserResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				RateUserResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				RateUserResult = (Boolean) obj;
			}
		}
	}
}
