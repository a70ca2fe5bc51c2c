package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of ChangePassword. TTCTTCSoap reads ChangePasswordResult from the parsed body
 * itself; this class is what the envelope builds for a "ChangePasswordResponse" element.
 */
public class TTCChangePasswordResponse extends AttributeContainer {

	public Boolean ChangePasswordResult;

	public TTCChangePasswordResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("ChangePasswordResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				ChangePasswordResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				ChangePasswordResult = (Boolean) obj;
			}
		}
	}
}
