package com.seltano.gen;

/**
 * The partner of an ad location (TTCLocations.Partner). Nothing in the app reads its fields, so
 * none are mapped; the envelope builds it from a "Partner" element.
 */
public class TTCPartner extends org.ksoap2.serialization.AttributeContainer {

	public TTCPartner() {
	}

	public TTCPartner(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
