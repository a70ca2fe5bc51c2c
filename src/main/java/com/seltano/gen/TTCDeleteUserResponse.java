package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of DeleteUser. TTCTTCSoap reads DeleteUserResult from the parsed body itself;
 * this class is what the envelope builds for a "DeleteUserResponse" element.
 */
public class TTCDeleteUserResponse extends AttributeContainer {

	public Boolean DeleteUserResult;

	public TTCDeleteUserResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("DeleteUserResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				DeleteUserResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				DeleteUserResult = (Boolean) obj;
			}
		}
	}
}
