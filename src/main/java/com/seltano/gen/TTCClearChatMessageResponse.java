package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of ClearChatMessage. TTCTTCSoap reads ClearChatMessageResult from the parsed
 * body itself; this class is what the envelope builds for a "ClearChatMessageResponse" element.
 */
public class TTCClearChatMessageResponse extends AttributeContainer {

	public Boolean ClearChatMessageResult;

	public TTCClearChatMessageResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("ClearChatMessageResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				ClearChatMessageResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				ClearChatMessageResult = (Boolean) obj;
			}
		}
	}
}
