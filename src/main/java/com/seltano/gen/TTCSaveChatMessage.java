package com.seltano.gen;

/**
 * Request element of SaveChatMessage. TTCTTCSoap.SaveChatMessage builds the request as a
 * SoapObject itself, so this class only stands for the "SaveChatMessage" element in the envelope's
 * type registry.
 */
public class TTCSaveChatMessage extends org.ksoap2.serialization.AttributeContainer {

	public TTCSaveChatMessage(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
