package com.seltano.gen;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes java.util.UUID values as the service's guid type, in the usual 8-4-4-4-12 hex form.
 */
public class TTCMarshalGuid implements Marshal {

	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		writer.text(instance.toString());
	}

	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping("http://microsoft.com/wsdl/types/", "guid", UUID.class, this);
	}
}
