/*
 * Wraps the reply to a user registration call. The parsing constructor pulls the
 * RegisterUserResult child out of a SoapObject through the envelope and keeps any other element in
 * any. The property methods expose that result at index 0, followed by the extras, so a writer can
 * iterate them in order.
 */
package com.seltano.gen;

import java.util.Hashtable;

public class TTCRegisterUserResponse extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable {

	public TTCRegisterResult RegisterUserResult;
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	public TTCRegisterUserResponse() {
	}

	/**
	 * Null input returns at once and a non-SoapObject container is ignored, leaving
	 * RegisterUserResult null. An argument that is not an AttributeContainer throws
	 * ClassCastException.
	 */
	public TTCRegisterUserResponse(Object paramObject, TTCExtendedSoapSerializationEnvelope Envelope) 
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
				if (info.name.equals("RegisterUserResult")) {	
					// Conversion is left to the envelope, and its result is cast to
					// TTCRegisterResult; a repeated element overwrites the earlier one.
					RegisterUserResult = (TTCRegisterResult)Envelope.get(obj, TTCRegisterResult.class);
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
		// Null yields ksoap2's NullSkip marker, so the element is left out when written.
		return this.RegisterUserResult!=null? this.RegisterUserResult : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		// Example: with two extra elements the count is 3 and index 2 maps to any.get(1); higher
		// indexes return null.
		if ((propertyIndex >= 1) && (propertyIndex < this.any.size() + 1)) {
			return this.any.get(propertyIndex- 1).getValue();
		}

		return null;
	}

	public int getPropertyCount() {
		// One fixed slot plus one per kept extra element.
		return 1 + this.any.size();
	}

	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1,
			org.ksoap2.serialization.PropertyInfo info) {
		if(propertyIndex==0){
			info.type = TTCRegisterResult.class;
			info.name = "RegisterUserResult";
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
