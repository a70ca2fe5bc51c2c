package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response element of ReadChatMessage. TTCTTCSoap reads ReadChatMessageResult from the parsed body
 * itself; this class is what the envelope builds for a "ReadChatMessageResponse" element.
 */
public class TTCReadChatMessageResponse extends AttributeContainer {

	public Boolean ReadChatMessageResult;

	public TTCReadChatMessageResponse(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj instanceof SoapObject) {
			Object obj = ((SoapObject) paramObj).getProperty("ReadChatMessageResult");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				ReadChatMessageResult = Boolean.valueOf(obj.toString());
			} else if (obj instanceof Boolean) {
				ReadChatMessageResult = (Boolean) obj;
			}
		}
	}
}
