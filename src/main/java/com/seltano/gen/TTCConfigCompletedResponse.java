package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of ConfigCompleted. TTCTTCSoap reads ConfigCompletedResult from the parsed body
 * itself; this class is what the envelope builds for a "ConfigCompletedResponse" element.
 */
public class TTCConfigCompletedResponse extends AttributeContainer {

	public Boolean ConfigCompletedResult;

	public TTCConfigCompletedResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("ConfigCompletedResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				ConfigCompletedResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				ConfigCompletedResult = (Boolean) obj;
			}
		}
	}
}
