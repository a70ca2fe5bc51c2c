package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of BlockMatch. TTCTTCSoap reads BlockMatchResult from the parsed body itself;
 * this class is what the envelope builds for a "BlockMatchResponse" element.
 */
public class TTCBlockMatchResponse extends AttributeContainer {

	public Boolean BlockMatchResult;

	public TTCBlockMatchResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("BlockMatchResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				BlockMatchResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				BlockMatchResult = (Boolean) obj;
			}
		}
	}
}
