package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of UpgradeApp. TTCTTCSoap reads UpgradeAppResult from the parsed body itself;
 * this class is what the envelope builds for a "UpgradeAppResponse" element.
 */
public class TTCUpgradeAppResponse extends AttributeContainer {

	public Boolean UpgradeAppResult;

	public TTCUpgradeAppResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("UpgradeAppResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				UpgradeAppResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				UpgradeAppResult = (Boolean) obj;
			}
		}
	}
}
