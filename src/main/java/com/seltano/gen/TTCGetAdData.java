package com.seltano.gen;

/**
 * Request element of GetAdData. TTCTTCSoap.GetAdData builds the request as a SoapObject itself, so
 * this class only stands for the "GetAdData" element in the envelope's type registry.
 */
public class TTCGetAdData extends org.ksoap2.serialization.AttributeContainer {

	public TTCGetAdData(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
