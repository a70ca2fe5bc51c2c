package com.seltano.gen;

/**
 * Request element of DeleteUser. TTCTTCSoap.DeleteUser builds the request as a SoapObject itself,
 * so this class only stands for the "DeleteUser" element in the envelope's type registry.
 */
public class TTCDeleteUser extends org.ksoap2.serialization.AttributeContainer {

	public TTCDeleteUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
