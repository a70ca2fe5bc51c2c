/*
 * Wraps the reply to a login call. The parsing constructor pulls the LoginResult child out of a
 * SoapObject through the envelope and keeps any other element in any. The property methods expose
 * LoginResult at index 0, followed by those extras.
 */
package com.seltano.gen;

import java.util.Hashtable;

public class TTCLoginResponse extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable {

	public TTCLoginResult LoginResult;
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	public TTCLoginResponse() {
	}

	/**
	 * Null input returns at once and a non-SoapObject container is ignored. In both cases
	 * LoginResult stays null, and a non-AttributeContainer argument throws ClassCastException.
	 */
	public TTCLoginResponse(Object paramObject, TTCExtendedSoapSerializationEnvelope Envelope) 
	{
		if (paramObject == null)
			return;
		org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer) paramObject;

		if (inObj instanceof org.ksoap2.serialization.SoapObject) {
			org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				org.ksoap2.serialization.PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("LoginResult")) {	
					// Conversion is left to the envelope, and its result is cast to
					// TTCLoginResult.
					LoginResult = (TTCLoginResult)Envelope.get(obj, TTCLoginResult.class);
					}
				else {
					this.any.add(info);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
		// A null result yields ksoap2's NullSkip marker, so the element is omitted rather than
		// written empty.
		return this.LoginResult!=null? this.LoginResult : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		// Example: with one extra element the count is 2 and index 1 maps to any.get(0).
		if ((propertyIndex >= 1) && (propertyIndex < this.any.size() + 1)) {
			return this.any.get(propertyIndex- 1).getValue();
		}

		return null;
	}

	public int getPropertyCount() {
		// One fixed slot plus each kept extra element.
		return 1 + this.any.size();
	}

	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1,
			org.ksoap2.serialization.PropertyInfo info) {
		if(propertyIndex==0){
			info.type = TTCLoginResult.class;
			info.name = "LoginResult";
			info.namespace= "http://www.partner-app.example/";
		}
		if ((propertyIndex >= 1) && (propertyIndex < this.any.size() + 1)) {
			org.ksoap2.serialization.PropertyInfo pi = this.any.get(propertyIndex - 1);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
