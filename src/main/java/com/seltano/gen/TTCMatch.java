package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One entry of GetMatches: the matched user, the pictures, the relationship type and whether the
 * user is online. Numbers and flags start at 0 and false, as callers unbox them.
 */
public class TTCMatch extends AttributeContainer {

	public Integer MatchUserID = 0;
	public String Name;
	/** The small picture, used as thumbnail. */
	public String ProfilePicture;
	public String ProfilePictureBig;
	public Integer RelationshipType = 0;
	public Boolean IsOnline = false;

	public TTCMatch() {
	}

	/**
	 * Reads the child elements of a parsed SoapObject by name; absent or nil elements keep the
	 * defaults and unknown ones are ignored. A null argument keeps all defaults.
	 */
	public TTCMatch(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("MatchUserID")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							MatchUserID = Integer.parseInt(j.toString());
					} else if (obj instanceof Integer) {
						MatchUserID = (Integer) obj;
					}
				} else if (info.name.equals("Name")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							Name = j.toString();
					} else if (obj instanceof String) {
						Name = (String) obj;
					}
				} else if (info.name.equals("ProfilePicture")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							ProfilePicture = j.toString();
					} else if (obj instanceof String) {
						ProfilePicture = (String) obj;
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
						if (j.toString() != null)
							RelationshipType = Integer.parseInt(j.toString());
					} else if (obj instanceof Integer) {
						RelationshipType = (Integer) obj;
					}
				} else if (info.name.equals("IsOnline")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							IsOnline = Boolean.valueOf(j.toString());
					} else if (obj instanceof Boolean) {
						IsOnline = (Boolean) obj;
					}
				}
			}
		}
	}
}
