package com.seltano.gen;

/**
 * Response element of ServiceWarmup, which returns nothing. It stands for the
 * "ServiceWarmupResponse" element in the envelope's type registry.
 */
public class TTCServiceWarmupResponse extends org.ksoap2.serialization.AttributeContainer {

	public TTCServiceWarmupResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
