package com.seltano.gen;

/**
 * Request element of PasswordRequest. TTCTTCSoap.PasswordRequest builds the request as a
 * SoapObject itself, so this class only stands for the "PasswordRequest" element in the envelope's
 * type registry.
 */
public class TTCPasswordRequest extends org.ksoap2.serialization.AttributeContainer {

	public TTCPasswordRequest(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
