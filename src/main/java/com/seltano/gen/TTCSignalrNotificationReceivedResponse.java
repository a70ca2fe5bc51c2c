package com.seltano.gen;

/**
 * Response element of SignalrNotificationReceived, which returns nothing. It stands for the
 * "SignalrNotificationReceivedResponse" element in the envelope's type registry.
 */
public class TTCSignalrNotificationReceivedResponse extends org.ksoap2.serialization.AttributeContainer {

	public TTCSignalrNotificationReceivedResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
