package com.seltano.gen;

/**
 * Request element of SaveGCMToken. TTCTTCSoap.SaveGCMToken builds the request as a SoapObject
 * itself, so this class only stands for the "SaveGCMToken" element in the envelope's type
 * registry.
 */
public class TTCSaveGCMToken extends org.ksoap2.serialization.AttributeContainer {

	public TTCSaveGCMToken(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
