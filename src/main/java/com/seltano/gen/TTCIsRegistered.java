package com.seltano.gen;

/**
 * Request element of IsRegistered. TTCTTCSoap.IsRegistered builds the request as a SoapObject
 * itself, so this class only stands for the "IsRegistered" element in the envelope's type
 * registry.
 */
public class TTCIsRegistered extends org.ksoap2.serialization.AttributeContainer {

	public TTCIsRegistered(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
