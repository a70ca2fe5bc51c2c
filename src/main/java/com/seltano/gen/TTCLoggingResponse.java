package com.seltano.gen;

/**
 * Response element of Logging, which returns nothing. It stands for the "LoggingResponse" element
 * in the envelope's type registry.
 */
public class TTCLoggingResponse extends org.ksoap2.serialization.AttributeContainer {

	public TTCLoggingResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
