package com.seltano.gen;

/**
 * Request element of UpdateProfilePicture. TTCTTCSoap.UpdateProfilePicture builds the request as a
 * SoapObject itself, so this class only stands for the "UpdateProfilePicture" element in the
 * envelope's type registry.
 */
public class TTCUpdateProfilePicture extends org.ksoap2.serialization.AttributeContainer {

	public TTCUpdateProfilePicture(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
