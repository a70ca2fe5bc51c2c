package com.seltano.gen;

/**
 * Request element of GetPasswordRequestToken. TTCTTCSoap.GetPasswordRequestToken builds the
 * request as a SoapObject itself, so this class only stands for the "GetPasswordRequestToken"
 * element in the envelope's type registry.
 */
public class TTCGetPasswordRequestToken extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetPasswordRequestToken(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
