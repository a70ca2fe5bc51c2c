/*
 * Holds the parsed result of a chat lookup. Its constructor walks the children of a parsed
 * SoapObject and matches each child by element name. It turns SoapPrimitive text into a String or
 * an Integer, and passes the Messages child to TTCArrayOfMessage with the same envelope.
 */
package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result of GetChatInformation: the chat partner and one page of the conversation.
 */
public class TTCChatInformation extends AttributeContainer {

	public String Name;
	public String ProfilePictureSmall;
	public String ProfilePictureBig;
	/**
	 * RelationshipType starts at 0 and Messages as an empty list, so both stay usable when the
	 * response leaves them out, while the three strings stay null.
	 */
	public Integer RelationshipType = 0;
	public TTCArrayOfMessage Messages = new TTCArrayOfMessage();

	public TTCChatInformation() {
	}

	/**
	 * Reads the child elements of a parsed SoapObject by name; absent or nil elements keep the
	 * defaults and unknown ones are ignored. A null argument keeps all defaults.
	 */
	public TTCChatInformation(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		// The cast comes before the type test, so a non-null argument that is not an
		// AttributeContainer throws ClassCastException.
		AttributeContainer inObj = (AttributeContainer) paramObj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			// Children are read in order, so if a name appears twice the later value overwrites
			// the earlier one.
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("Name")) {
					// getClass().equals matches SoapPrimitive exactly and not its subclasses, and
					// the else branch takes a value the envelope has already delivered as a
					// String.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							Name = j.toString();
					} else if (obj instanceof String) {
						Name = (String) obj;
					}
				} else if (info.name.equals("ProfilePictureSmall")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							ProfilePictureSmall = j.toString();
					} else if (obj instanceof String) {
						ProfilePictureSmall = (String) obj;
					}
				} else if (info.name.equals("ProfilePictureBig")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							ProfilePictureBig = j.toString();
					} else if (obj instanceof String) {
						ProfilePictureBig = (String) obj;
					}
				} else if (info.name.equals("RelationshipType")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						// Integer.parseInt accepts "3" and gives 3, but it throws
						// NumberFormatException on "" or "2.0".
						if (j.toString() != null)
							RelationshipType = Integer.parseInt(j.toString());
					} else if (obj instanceof Integer) {
						RelationshipType = (Integer) obj;
					}
				} else if (info.name.equals("Messages")) {
					Messages = new TTCArrayOfMessage(obj, __envelope);
				}
			}
		}
	}
}
