package com.seltano.gen;

/**
 * Request element of Login. TTCTTCSoap.Login builds the request as a SoapObject itself, so this
 * class only stands for the "Login" element in the envelope's type registry.
 */
public class TTCLogin extends org.ksoap2.serialization.AttributeContainer {

	public TTCLogin(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
