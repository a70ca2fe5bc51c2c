package com.seltano.gen;

/**
 * Request element of UploadFile. TTCTTCSoap.UploadFile builds the request as a SoapObject itself,
 * so this class only stands for the "UploadFile" element in the envelope's type registry.
 */
public class TTCUploadFile extends org.ksoap2.serialization.AttributeContainer {

	public TTCUploadFile(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
