package com.seltano.gen;

/**
 * Request element of ServiceWarmup. TTCTTCSoap.ServiceWarmup builds the request as a SoapObject
 * itself, so this class only stands for the "ServiceWarmup" element in the envelope's type
 * registry.
 */
public class TTCServiceWarmup extends org.ksoap2.serialization.AttributeContainer {

	public TTCServiceWarmup(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
