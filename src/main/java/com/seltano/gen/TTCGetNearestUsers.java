package com.seltano.gen;

/**
 * Request element of GetNearestUsers. TTCTTCSoap.GetNearestUsers builds the request as a
 * SoapObject itself, so this class only stands for the "GetNearestUsers" element in the envelope's
 * type registry.
 */
public class TTCGetNearestUsers extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetNearestUsers(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
