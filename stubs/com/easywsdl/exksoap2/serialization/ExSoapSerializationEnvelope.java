// Stand-in for ExKsoap2's com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope: the envelope base the generated TTC envelope extends.
package com.easywsdl.exksoap2.serialization;

import java.io.IOException;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Adds the multi-reference hooks the generated envelope calls. This envelope neither writes nor
 * reads href/id references, so no value is ever a reference.
 */
public class ExSoapSerializationEnvelope extends SoapSerializationEnvelope {

	public ExSoapSerializationEnvelope(int version) {
		super(version);
	}

	/** True when obj was written as a reference to an element written elsewhere; never here. */
	protected boolean writeReferenceObject(XmlSerializer writer, Object obj) throws IOException {
		return false;
	}

	/** The object a parsed reference points to, or null when paramObj is no reference (always here). */
	public Object getReference(Object paramObj) {
		return null;
	}
}
