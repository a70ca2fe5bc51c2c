package com.seltano.gen;

/**
 * Request element of UpdateProfileInformation. TTCTTCSoap.UpdateProfileInformation builds the
 * request as a SoapObject itself, so this class only stands for the "UpdateProfileInformation"
 * element in the envelope's type registry.
 */
public class TTCUpdateProfileInformation extends org.ksoap2.serialization.AttributeContainer {

	public TTCUpdateProfileInformation(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
