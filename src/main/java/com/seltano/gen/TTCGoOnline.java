package com.seltano.gen;

/**
 * Request element of GoOnline. TTCTTCSoap.GoOnline builds the request as a SoapObject itself, so
 * this class only stands for the "GoOnline" element in the envelope's type registry.
 */
public class TTCGoOnline extends org.ksoap2.serialization.AttributeContainer {

	public TTCGoOnline(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
