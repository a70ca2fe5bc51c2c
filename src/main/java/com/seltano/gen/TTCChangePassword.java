package com.seltano.gen;

/**
 * Request element of ChangePassword. TTCTTCSoap.ChangePassword builds the request as a SoapObject
 * itself, so this class only stands for the "ChangePassword" element in the envelope's type
 * registry.
 */
public class TTCChangePassword extends org.ksoap2.serialization.AttributeContainer {

	public TTCChangePassword(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
