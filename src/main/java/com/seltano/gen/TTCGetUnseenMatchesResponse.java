package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of GetUnseenMatches. TTCTTCSoap reads GetUnseenMatchesResult from the parsed
 * body itself; this class is what the envelope builds for a "GetUnseenMatchesResponse" element.
 */
public class TTCGetUnseenMatchesResponse extends AttributeContainer {

	public Integer GetUnseenMatchesResult;

	public TTCGetUnseenMatchesResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("GetUnseenMatchesResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				GetUnseenMatchesResult = Integer.parseInt(obj.toString());
			} else if (obj instanceof Integer) {
				GetUnseenMatchesResult = (Integer) obj;
			}
		}
	}
}
