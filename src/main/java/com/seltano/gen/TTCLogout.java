package com.seltano.gen;

/**
 * Request element of Logout. TTCTTCSoap.Logout builds the request as a SoapObject itself, so this
 * class only stands for the "Logout" element in the envelope's type registry.
 */
public class TTCLogout extends org.ksoap2.serialization.AttributeContainer {

	public TTCLogout(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
