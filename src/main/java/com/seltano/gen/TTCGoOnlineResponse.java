package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of GoOnline. TTCTTCSoap reads GoOnlineResult from the parsed body itself; this
 * class is what the envelope builds for a "GoOnlineResponse" element.
 */
public class TTCGoOnlineResponse extends AttributeContainer {

	public Boolean GoOnlineResult;

	public TTCGoOnlineResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("GoOnlineResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				GoOnlineResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				GoOnlineResult = (Boolean) obj;
			}
		}
	}
}
