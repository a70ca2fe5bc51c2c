package com.seltano.gen;

/**
 * Request element of GetUserInformation. TTCTTCSoap.GetUserInformation builds the request as a
 * SoapObject itself, so this class only stands for the "GetUserInformation" element in the
 * envelope's type registry.
 */
public class TTCGetUserInformation extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetUserInformation(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
