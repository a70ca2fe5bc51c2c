package com.seltano.gen;

/**
 * Request element of SaveIosToken. TTCTTCSoap.SaveIosToken builds the request as a SoapObject
 * itself, so this class only stands for the "SaveIosToken" element in the envelope's type
 * registry.
 */
public class TTCSaveIosToken extends org.ksoap2.serialization.AttributeContainer {

	public TTCSaveIosToken(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
