package com.seltano.gen;

/**
 * Request element of RedeemCoupon. TTCTTCSoap.RedeemCoupon builds the request as a SoapObject
 * itself, so this class only stands for the "RedeemCoupon" element in the envelope's type
 * registry.
 */
public class TTCRedeemCoupon extends org.ksoap2.serialization.AttributeContainer {

	public TTCRedeemCoupon(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
	}
}
