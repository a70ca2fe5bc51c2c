package com.seltano.gen;

/**
 * Request element of Logging. TTCTTCSoap.Logging builds the request as a SoapObject itself, so
 * this class only stands for the "Logging" element in the envelope's type registry.
 */
public class TTCLogging extends org.ksoap2.serialization.AttributeContainer {

	public TTCLogging(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
