// Stand-in for ksoap2's org.ksoap2.SoapEnvelope: SOAP version constants and the Envelope/Body frame.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes and reads the Envelope and Body elements; what goes inside Body is left to the
 * subclass. No SOAP header is written, and one received is skipped.
 */
public abstract class SoapEnvelope {
	public static final int VER11 = 110;
	public static final int VER12 = 120;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
	public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public int version;
	public String env;
	public String enc;
	public String xsd = XSD;
	public String xsi = XSI;

	/** The first element of the received Body, or a SoapFault when the Body held a Fault. */
	public Object bodyIn;
	public Object bodyOut;

	public SoapEnvelope(int version) {
		this.version = version;
		env = version >= VER12 ? ENV2003 : ENV;
		enc = version >= VER12 ? ENC2003 : ENC;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public void write(XmlSerializer writer) throws IOException {
		writer.setPrefix("xsi", xsi);
		writer.setPrefix("xsd", xsd);
		writer.setPrefix("soap", env);
		writer.startTag(env, "Envelope");
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	/** Reads a whole response document; the parser must process namespaces. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, env, "Envelope");
		parser.nextTag();
		if (parser.getEventType() == XmlPullParser.START_TAG && env.equals(parser.getNamespace())
				&& "Header".equals(parser.getName())) {
			skipElement(parser);
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, env, "Body");
		parseBody(parser);
	}

	/** Called on the Body start tag; writes the Body content. */
	protected abstract void writeBody(XmlSerializer writer) throws IOException;

	/** Called with the parser on the Body start tag. */
	protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

	/** From a start tag, moves the parser to the matching end tag. */
	protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unexpected end of document", parser, null);
			}
		}
	}
}
