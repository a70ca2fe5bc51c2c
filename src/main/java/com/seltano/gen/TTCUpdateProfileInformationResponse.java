package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of UpdateProfileInformation. TTCTTCSoap reads UpdateProfileInformationResult
 * from the parsed body itself; this class is what the envelope builds for a
 * "UpdateProfileInformationResponse" element.
 */
public class TTCUpdateProfileInformationResponse extends AttributeContainer {

	public Boolean UpdateProfileInformationResult;

	public TTCUpdateProfileInformationResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("UpdateProfileInformationResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				UpdateProfileInformationResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				UpdateProfileInformationResult = (Boolean) obj;
			}
		}
	}
}
