package com.seltano.gen;

/**
 * Request element of GetMatches. TTCTTCSoap.GetMatches builds the request as a SoapObject itself,
 * so this class only stands for the "GetMatches" element in the envelope's type registry.
 */
public class TTCGetMatches extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetMatches(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
