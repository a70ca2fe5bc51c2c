// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes a SoapObject request, reads the answer into SoapObject/SoapPrimitive trees.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Request side: bodyOut (a KvmSerializable, normally a SoapObject) becomes the Body element and
 * each of its properties a child element. Response side: an element with child elements becomes a
 * SoapObject, one with text only a SoapPrimitive, one with neither an empty SoapObject, and one
 * marked nil a null value. A Body holding a Fault gives a SoapFault in bodyIn.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/** When true, no xsi:type is written for a value whose class matches its declared type. */
	public boolean implicitTypes;
	protected boolean addAdornments = true;

	/** Java class to { namespace, type name, null, marshal }. */
	private HashMap<Class, Object[]> classToQName = new HashMap<Class, Object[]>();

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** With adornments on, the request element carries the encoding root="1" attribute. */
	public void setAddAdornments(boolean addAdornments) {
		this.addAdornments = addAdornments;
	}

	public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
		classToQName.put(clazz, new Object[] { namespace, name, null, marshal });
	}

	/**
	 * Returns { namespace, type name, null, marshal } for a value whose class was mapped, and an
	 * array of four nulls otherwise.
	 */
	public Object[] getInfo(Object type, Object instance) {
		Object[] qName = instance != null ? classToQName.get(instance.getClass()) : null;
		return qName != null ? qName : new Object[4];
	}

	@Override
	protected void writeBody(XmlSerializer writer) throws IOException {
		if (bodyOut instanceof SoapObject) {
			SoapObject request = (SoapObject) bodyOut;
			writer.startTag(request.getNamespace(), request.getName());
			if (addAdornments) {
				writer.attribute(enc, "root", "1");
			}
			writeObjectBody(writer, request);
			writer.endTag(request.getNamespace(), request.getName());
		}
	}

	/** Writes each property as a child element; a NullSkip value leaves its element out. */
	protected void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
		int count = obj.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object value = obj.getProperty(i);
			if (value == SoapPrimitive.NullSkip) {
				continue;
			}
			PropertyInfo info = new PropertyInfo();
			obj.getPropertyInfo(i, null, info);
			writer.startTag(info.namespace, info.name);
			writeProperty(writer, value, info);
			writer.endTag(info.namespace, info.name);
		}
	}

	/** Called inside the property's start tag: writes its attributes and content. */
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
		if (obj == null || obj == SoapPrimitive.NullNilElement) {
			writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
			return;
		}
		Object[] qName = getInfo(null, obj);
		if (!implicitTypes && qName[0] != null) {
			writer.attribute(xsi, "type", writer.getPrefix((String) qName[0], true) + ":" + qName[1]);
		}
		writeElement(writer, obj, type, qName[3]);
	}

	/** Writes the content: through the marshal if one is given, as children, or as text. */
	protected void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal)
			throws IOException {
		if (marshal != null) {
			((Marshal) marshal).writeInstance(writer, element);
		} else if (element instanceof KvmSerializable) {
			writeObjectBody(writer, (KvmSerializable) element);
		} else {
			writer.text(element.toString());
		}
	}

	@Override
	protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		bodyIn = null;
		if (parser.nextTag() != XmlPullParser.START_TAG) {
			return;
		}
		if (env.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
			SoapFault fault = new SoapFault();
			fault.parse(parser);
			bodyIn = fault;
		} else {
			bodyIn = read(parser);
		}
	}

	/** Reads the element at the current start tag; the parser is left on its end tag. */
	protected Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		if (isTrue(parser.getAttributeValue(xsi, "nil")) || isTrue(parser.getAttributeValue(xsi, "null"))) {
			skipElement(parser);
			return null;
		}
		SoapObject obj = new SoapObject(namespace, name);
		String text = readChildren(parser, obj);
		if (obj.getPropertyCount() == 0 && text.trim().length() > 0) {
			return new SoapPrimitive(namespace, name, text);
		}
		return obj;
	}

	/**
	 * Adds the children of the element at the current start tag to obj as properties, leaving the
	 * parser on the element's end tag.
	 */
	public void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
		readChildren(parser, obj);
	}

	private String readChildren(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
		StringBuilder text = new StringBuilder();
		while (true) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				PropertyInfo info = new PropertyInfo();
				info.namespace = parser.getNamespace();
				info.name = parser.getName();
				info.setValue(read(parser));
				obj.addProperty(info);
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.END_TAG) {
				return text.toString();
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unexpected end of document", parser, null);
			}
		}
	}

	private static boolean isTrue(String value) {
		return "true".equals(value) || "1".equals(value);
	}
}
