package com.seltano.gen;

/**
 * Request element of ClearAllChatMessages. TTCTTCSoap.ClearAllChatMessages builds the request as a
 * SoapObject itself, so this class only stands for the "ClearAllChatMessages" element in the
 * envelope's type registry.
 */
public class TTCClearAllChatMessages extends org.ksoap2.serialization.AttributeContainer {

	public TTCClearAllChatMessages(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
