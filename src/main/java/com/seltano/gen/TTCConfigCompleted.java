package com.seltano.gen;

/**
 * Request element of ConfigCompleted. TTCTTCSoap.ConfigCompleted builds the request as a
 * SoapObject itself, so this class only stands for the "ConfigCompleted" element in the envelope's
 * type registry.
 */
public class TTCConfigCompleted extends org.ksoap2.serialization.AttributeContainer {

	public TTCConfigCompleted(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
