// Stand-in for ksoap2's org.ksoap2.transport.Transport: endpoint, timeout and debug dumps shared by the transports.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class Transport {
	protected String url;
	/** Connect and read timeout in milliseconds. */
	protected int timeout;

	/** When true, the next call keeps the request and response text in the two dumps. */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	public Transport(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/** The envelope as a UTF-8 XML document. */
	protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		KXmlSerializer writer = new KXmlSerializer();
		writer.setOutput(out, "UTF-8");
		writer.startDocument("UTF-8", null);
		envelope.write(writer);
		writer.endDocument();
		writer.flush();
		return out.toByteArray();
	}

	/** Parses a response document into the envelope's bodyIn. */
	protected void parseResponse(SoapEnvelope envelope, InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = new KXmlParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		envelope.parse(parser);
	}
}
