package com.seltano.gen;

/**
 * Request element of GoOffline. TTCTTCSoap.GoOffline builds the request as a SoapObject itself, so
 * this class only stands for the "GoOffline" element in the envelope's type registry.
 */
public class TTCGoOffline extends org.ksoap2.serialization.AttributeContainer {

	public TTCGoOffline(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
