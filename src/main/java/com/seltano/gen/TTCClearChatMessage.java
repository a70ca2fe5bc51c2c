package com.seltano.gen;

/**
 * Request element of ClearChatMessage. TTCTTCSoap.ClearChatMessage builds the request as a
 * SoapObject itself, so this class only stands for the "ClearChatMessage" element in the
 * envelope's type registry.
 */
public class TTCClearChatMessage extends org.ksoap2.serialization.AttributeContainer {

	public TTCClearChatMessage(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
