package com.seltano.gen;

/**
 * Request element of RegisterUser. TTCTTCSoap.RegisterUser builds the request as a SoapObject
 * itself, so this class only stands for the "RegisterUser" element in the envelope's type
 * registry.
 */
public class TTCRegisterUser extends org.ksoap2.serialization.AttributeContainer {

	public TTCRegisterUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
