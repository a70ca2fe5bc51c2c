package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of RedeemCoupon. TTCTTCSoap reads RedeemCouponResult from the parsed body
 * itself; this class is what the envelope builds for a "RedeemCouponResponse" element.
 */
public class TTCRedeemCouponResponse extends AttributeContainer {

	public Boolean RedeemCouponResult;

	public TTCRedeemCouponResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("RedeemCouponResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				RedeemCouponResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				RedeemCouponResult = (Boolean) obj;
			}
		}
	}
}
