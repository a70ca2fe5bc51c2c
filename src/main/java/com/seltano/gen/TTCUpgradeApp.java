package com.seltano.gen;

/**
 * Request element of UpgradeApp. TTCTTCSoap.UpgradeApp builds the request as a SoapObject itself,
 * so this class only stands for the "UpgradeApp" element in the envelope's type registry.
 */
public class TTCUpgradeApp extends org.ksoap2.serialization.AttributeContainer {

	public TTCUpgradeApp(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
