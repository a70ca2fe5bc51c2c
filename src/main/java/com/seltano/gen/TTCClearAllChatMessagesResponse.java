package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of ClearAllChatMessages. TTCTTCSoap reads ClearAllChatMessagesResult from the
 * parsed body itself; this class is what the envelope builds for a "ClearAllChatMessagesResponse"
 * element.
 */
public class TTCClearAllChatMessagesResponse extends AttributeContainer {

	public Boolean ClearAllChatMessagesResult;

	public TTCClearAllChatMessagesResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("ClearAllChatMessagesResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				ClearAllChatMessagesResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				ClearAllChatMessagesResult = (Boolean) obj;
			}
		}
	}
}
