package com.seltano.gen;

/**
 * Request element of RateUser. TTCTTCSoap.RateUser builds the request as a SoapObject itself, so
 * this class only stands for the "RateUser" element in the envelope's type registry.
 */
public class TTCRateUser extends org.ksoap2.serialization.AttributeContainer {

	public TTCRateUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
