// Stand-in for ksoap2's org.ksoap2.SoapFault: a received SOAP Fault, readable as an IOException.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
	private static final long serialVersionUID = 1L;

	public String faultcode;
	public String faultstring;
	public String faultactor;
	/** The detail element with its content (an org.kxml2.kdom.Element); null when the fault has none. */
	public Node detail;

	public SoapFault() {
	}

	/**
	 * Reads a Fault element, the parser standing on its start tag and left on its end tag. The SOAP
	 * 1.2 names (Code, Reason, Role, Detail) fill the same fields; Code and Reason give their text.
	 */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		int event = parser.nextTag();
		while (event == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (name.equals("detail") || name.equals("Detail")) {
				Element element = new Element();
				element.setNamespace(parser.getNamespace());
				element.setName(name);
				// kdom reads through the end tag and steps one token past it
				element.parse(parser);
				detail = element;
				event = parser.getEventType();
				if (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG) {
					event = parser.nextTag();
				}
			} else {
				String text = readText(parser);
				if (name.equals("faultcode") || name.equals("Code")) {
					faultcode = text;
				} else if (name.equals("faultstring") || name.equals("Reason")) {
					faultstring = text;
				} else if (name.equals("faultactor") || name.equals("Role")) {
					faultactor = text;
				}
				event = parser.nextTag();
			}
		}
	}

	/** All text inside the current element, nested elements included; ends on its end tag. */
	private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		StringBuilder text = new StringBuilder();
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unexpected end of document", parser, null);
			}
		}
		return text.toString().trim();
	}

	@Override
	public String getMessage() {
		return faultstring;
	}

	@Override
	public String toString() {
		return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "' faultactor: '"
				+ faultactor + "' detail: " + detail;
	}
}
