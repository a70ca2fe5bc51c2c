package com.seltano.gen;

/**
 * Request element of ReadChatMessage. TTCTTCSoap.ReadChatMessage builds the request as a
 * SoapObject itself, so this class only stands for the "ReadChatMessage" element in the envelope's
 * type registry.
 */
public class TTCReadChatMessage extends org.ksoap2.serialization.AttributeContainer {

	public TTCReadChatMessage(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
