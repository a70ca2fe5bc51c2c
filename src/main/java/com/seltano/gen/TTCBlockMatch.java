package com.seltano.gen;

/**
 * Request element of BlockMatch. TTCTTCSoap.BlockMatch builds the request as a SoapObject itself,
 * so this class only stands for the "BlockMatch" element in the envelope's type registry.
 */
public class TTCBlockMatch extends org.ksoap2.serialization.AttributeContainer {

	public TTCBlockMatch(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
