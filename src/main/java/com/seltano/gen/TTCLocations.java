/*
 * Converts a location record between a ksoap2 SoapObject and typed public fields, and back again.
 * The second constructor walks the incoming element's properties and fills fields by element name.
 * It hands the Events and Partner children to TTCArrayOfEvents and to the envelope, and keeps any
 * unrecognised element in the any list. getPropertyCount, getProperty and getPropertyInfo then
 * expose seven fixed slots followed by those kept extras, so a writer can step through indexes 0
 * to count minus one.
 */
package com.seltano.gen;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class TTCLocations extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable {

	public Integer ID;
	public Integer PartnerID;
	public String Name;
	public String Latitude;
	public String Longitude;
	public TTCArrayOfEvents Events;
	public TTCPartner Partner;
	/**
	 * Elements the parsing constructor did not recognise, kept in arrival order; they take indexes
	 * 7 and up, so they are written back after the known fields.
	 */
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	{
		// Defaults that survive when the response omits an element: ID and PartnerID stay 0 and
		// Events stays an empty array, while the string fields and Partner stay null.
		ID = 0;
		PartnerID = 0;
		Events = new TTCArrayOfEvents();
	}

	public TTCLocations() {
	}

	/**
	 * Null input leaves the initializer defaults in place. Any other object must be an
	 * AttributeContainer or the cast throws ClassCastException, and one that is not a SoapObject
	 * is silently ignored.
	 */
	public TTCLocations(Object paramObject, TTCExtendedSoapSerializationEnvelope Envelope) 
	{
		if (paramObject == null)
			return;
		org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer) paramObject;

		if (inObj instanceof org.ksoap2.serialization.SoapObject) {
			org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			// Matching is by element name, not position, so element order in the response does not
			// matter; if a name repeats, the later value overwrites the earlier one.
			for (int i0 = 0; i0 < size; i0++) {
				org.ksoap2.serialization.PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("ID")) {
					// The class test is exact, so a SoapPrimitive subclass falls through to the
					// Integer check. Text such as "42" gives 42, while non-numeric text makes
					// parseInt throw NumberFormatException out of the constructor.
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							ID = Integer.parseInt(j.toString());
						}
					} else if (obj!=null && obj instanceof Integer) {
						ID = (Integer) obj;
					}
				} else if (info.name.equals("PartnerID")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							PartnerID = Integer.parseInt(j.toString());
						}
					} else if (obj != null&& obj instanceof Integer) {
						PartnerID = (Integer) obj;
					}
				} else if (info.name.equals("Name")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							Name = j.toString();
						}
					} else if (obj != null&& obj instanceof String) {
						Name = (String) obj;
					}
				} else if (info.name.equals("Latitude")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							Latitude = j.toString();
						}
					} else if (obj != null&& obj instanceof String) {
						Latitude = (String) obj;
					}
				} else if (info.name.equals("Longitude")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							Longitude = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						Longitude = (String) obj;
					}
				} else if (info.name.equals("Events")) {
					// The raw value, even null, is passed on and replaces the empty default array.
					Events = new TTCArrayOfEvents(obj, Envelope);
				}
				else if (info.name.equals("Partner")) {	
					// Converting the child is left to the envelope, and its result is cast to
					// TTCPartner.
					Partner = (TTCPartner)Envelope.get(obj, TTCPartner.class);
					}
				else {
					// The whole PropertyInfo is kept, so its name, namespace and type can be
					// echoed later by getPropertyInfo.
					this.any.add(info);
				}
			}
		}
	}

	/**
	 * The index order here must match getPropertyInfo. Null strings, Events and Partner return
	 * ksoap2's NullSkip marker so that element is left out, while ID and PartnerID are returned as
	 * they are.
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.ID;
		}
		if(propertyIndex==1)
		{
			return this.PartnerID;
		}
		if(propertyIndex==2)
		{
			return this.Name!=null? this.Name : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==3)
		{
			return this.Latitude!=null? this.Latitude : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==4)
		{
			return this.Longitude!=null? this.Longitude : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==5)
		{
			return this.Events!=null?this.Events: org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==6)
		{
			return this.Partner!=null? this.Partner : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		// Example: with two extra elements the count is 9, index 8 maps to any.get(1), and any
		// index past 8 returns null.
		if ((propertyIndex >= 7) && (propertyIndex < this.any.size() + 7)) {
			return this.any.get(propertyIndex- 7).getValue();
		}

		return null;
	}

	public int getPropertyCount() {
		// Seven fixed slots plus one per kept extra element.
		return 7 + this.any.size();
	}

	/**
	 * Fills the caller's info object in place. The Hashtable is not used, and an index out of
	 * range leaves info unchanged.
	 */
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1,
			org.ksoap2.serialization.PropertyInfo info) {
		if(propertyIndex==0){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ID";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==1){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PartnerID";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==3){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Latitude";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==4){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Longitude";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==5){
			// Events is described as a vector type, while Partner below carries its own class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Events";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==6){
			info.type = TTCPartner.class;
			info.name = "Partner";
			info.namespace= "http://www.partner-app.example/";
		}
		if ((propertyIndex >= 7) && (propertyIndex < this.any.size() + 7)) {
			org.ksoap2.serialization.PropertyInfo pi = this.any.get(propertyIndex - 7);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
