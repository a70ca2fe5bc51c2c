package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of Logout. TTCTTCSoap reads LogoutResult from the parsed body itself; this
 * class is what the envelope builds for a "LogoutResponse" element.
 */
public class TTCLogoutResponse extends AttributeContainer {

	public Boolean LogoutResult;

	public TTCLogoutResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("LogoutResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				LogoutResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				LogoutResult = (Boolean) obj;
			}
		}
	}
}
