package com.seltano.gen;

/**
 * Request element of UpdateProfileData. TTCTTCSoap.UpdateProfileData builds the request as a
 * SoapObject itself, so this class only stands for the "UpdateProfileData" element in the
 * envelope's type registry.
 */
public class TTCUpdateProfileData extends org.ksoap2.serialization.AttributeContainer {

	public TTCUpdateProfileData(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
