package com.seltano.gen;

/**
 * Request element of GetUnreadChatMessages. TTCTTCSoap.GetUnreadChatMessages builds the request as
 * a SoapObject itself, so this class only stands for the "GetUnreadChatMessages" element in the
 * envelope's type registry.
 */
public class TTCGetUnreadChatMessages extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetUnreadChatMessages(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
