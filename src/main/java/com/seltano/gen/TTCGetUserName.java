package com.seltano.gen;

/**
 * Request element of GetUserName. TTCTTCSoap.GetUserName builds the request as a SoapObject
 * itself, so this class only stands for the "GetUserName" element in the envelope's type registry.
 */
public class TTCGetUserName extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetUserName(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
