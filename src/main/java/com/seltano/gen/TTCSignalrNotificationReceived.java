package com.seltano.gen;

/**
 * Request element of SignalrNotificationReceived. TTCTTCSoap.SignalrNotificationReceived builds
 * the request as a SoapObject itself, so this class only stands for the
 * "SignalrNotificationReceived" element in the envelope's type registry.
 */
public class TTCSignalrNotificationReceived extends org.ksoap2.serialization.AttributeContainer {

	public TTCSignalrNotificationReceived(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
