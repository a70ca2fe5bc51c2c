package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of SaveChatMessage. TTCTTCSoap reads SaveChatMessageResult from the parsed body
 * itself; this class is what the envelope builds for a "SaveChatMessageResponse" element.
 */
public class TTCSaveChatMessageResponse extends AttributeContainer {

	public Integer SaveChatMessageResult;

	public TTCSaveChatMessageResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("SaveChatMessageResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SaveChatMessageResult = Integer.parseInt(obj.toString());
			} else if (obj instanceof Integer) {
				SaveChatMessageResult = (Integer) obj;
			}
		}
	}
}
