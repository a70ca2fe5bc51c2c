// Stand-in for ksoap2's org.ksoap2.serialization.Marshal: writes values of one Java class as element text.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public interface Marshal {
	void writeInstance(XmlSerializer writer, Object instance) throws IOException;

	/** Maps this marshal's classes to their XML types in the envelope. */
	void register(SoapSerializationEnvelope envelope);
}
