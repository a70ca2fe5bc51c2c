package com.seltano.gen;

/**
 * Request element of GetUnseenMatches. TTCTTCSoap.GetUnseenMatches builds the request as a
 * SoapObject itself, so this class only stands for the "GetUnseenMatches" element in the
 * envelope's type registry.
 */
public class TTCGetUnseenMatches extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetUnseenMatches(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
