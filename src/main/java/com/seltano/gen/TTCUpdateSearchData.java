package com.seltano.gen;

/**
 * Request element of UpdateSearchData. TTCTTCSoap.UpdateSearchData builds the request as a
 * SoapObject itself, so this class only stands for the "UpdateSearchData" element in the
 * envelope's type registry.
 */
public class TTCUpdateSearchData extends org.ksoap2.serialization.AttributeContainer {

	public TTCUpdateSearchData(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
