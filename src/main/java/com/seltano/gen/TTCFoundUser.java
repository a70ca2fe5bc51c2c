package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One candidate of GetNearestUsers. Numbers start at 0, as callers unbox them.
 */
public class TTCFoundUser extends AttributeContainer {

	public Integer ID = 0;
	public String FullName;
	public String ProfilePicture;
	/** Seconds the candidate is shown for. */
	public Integer Countdown = 0;

	public TTCFoundUser() {
	}

	/**
	 * Reads the child elements of a parsed SoapObject by name; absent or nil elements keep the
	 * defaults and unknown ones are ignored. A null argument keeps all defaults.
	 */
	public TTCFoundUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("ID")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							ID = Integer.parseInt(j.toString());
					} else if (obj instanceof Integer) {
						ID = (Integer) obj;
					}
				} else if (info.name.equals("FullName")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							FullName = j.toString();
					} else if (obj instanceof String) {
						FullName = (String) obj;
					}
				} else if (info.name.equals("ProfilePicture")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							ProfilePicture = j.toString();
					} else if (obj instanceof String) {
						ProfilePicture = (String) obj;
					}
				} else if (info.name.equals("Countdown")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null)
							Countdown = Integer.parseInt(j.toString());
					} else if (obj instanceof Integer) {
						Countdown = (Integer) obj;
					}
				}
			}
		}
	}
}
