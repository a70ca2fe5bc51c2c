package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of GoOffline. TTCTTCSoap reads GoOfflineResult from the parsed body itself;
 * this class is what the envelope builds for a "GoOfflineResponse" element.
 */
public class TTCGoOfflineResponse extends AttributeContainer {

	public Boolean GoOfflineResult;

	public TTCGoOfflineResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("GoOfflineResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				GoOfflineResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				GoOfflineResult = (Boolean) obj;
			}
		}
	}
}
