package com.seltano.gen;

/**
 * Request element of ActivateUser. TTCTTCSoap.ActivateUser builds the request as a SoapObject
 * itself, so this class only stands for the "ActivateUser" element in the envelope's type
 * registry.
 */
public class TTCActivateUser extends org.ksoap2.serialization.AttributeContainer {

	public TTCActivateUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
