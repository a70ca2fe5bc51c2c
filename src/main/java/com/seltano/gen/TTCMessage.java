/*
 * Converts a chat message between a ksoap2 SoapObject and typed public fields. The second
 * constructor matches each incoming element by name and parses its text into Integer, Boolean or
 * String fields. Elements it does not know are kept in the any list. getPropertyCount, getProperty
 * and getPropertyInfo then present thirteen fixed slots in one shared order, followed by those
 * extras, so a writer iterating indexes 0 to count minus one rebuilds the element list.
 */
package com.seltano.gen;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class TTCMessage extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable {

	public Integer ChatID;
	public String ChatMessage;
	public Integer UserID;
	public String ProfilePicture;
	public Boolean Read;
	public String ReadTime;
	public Boolean IsFile;
	public String SendDescription;
	public String ShortDescription;
	public String Timestamp;
	public String SentDevice;
	public String PreviewImage;
	public String OriginalImage;
	/**
	 * Unrecognised elements in arrival order; they take indexes 13 and up, after the thirteen
	 * known fields.
	 */
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	{
		// Defaults kept when an element is missing: ChatID and UserID stay 0 and Read and IsFile
		// stay false, while every String field stays null.
		ChatID = 0;
		UserID = 0;
		Read = false;
		IsFile = false;
	}

	public TTCMessage() {
	}

	/**
	 * Null input keeps the defaults. A non-AttributeContainer argument throws ClassCastException,
	 * and a container that is not a SoapObject is ignored without error.
	 */
	public TTCMessage(Object paramObject, TTCExtendedSoapSerializationEnvelope Envelope) {
		if (paramObject == null)
			return;
		org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer) paramObject;

		if (inObj instanceof org.ksoap2.serialization.SoapObject) {
			org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			// Each property is matched by name, so element order does not matter; a repeated name
			// overwrites the earlier value.
			for (int i0 = 0; i0 < size; i0++) {
				org.ksoap2.serialization.PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("ChatID")) {
					// Only an exact SoapPrimitive is parsed; a subclass falls to the Integer
					// check. Text "17" gives 17, and non-numeric text makes parseInt throw
					// NumberFormatException out of the constructor.
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							ChatID = Integer.parseInt(j.toString());
						}
					} else if (obj!=null && obj instanceof Integer) {
						ChatID = (Integer) obj;
					}
				} else if (info.name.equals("UserID")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							UserID = Integer.parseInt(j.toString());
						}
					} else if (obj != null&& obj instanceof Integer) {
						UserID = (Integer) obj;
					}
				} else if (info.name.equals("ChatMessage")) {
					// The string branches copy the primitive's text as is, with no trimming or
					// checks; a value of another type leaves the field unchanged.
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							ChatMessage = j.toString();
						}
					} else if (obj != null&& obj instanceof String) {
						ChatMessage = (String) obj;
					}
				} else if (info.name.equals("ProfilePicture")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							ProfilePicture = j.toString();
						}
					} else if (obj != null&& obj instanceof String) {
						ProfilePicture = (String) obj;
					}
				} else if (info.name.equals("Read")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							// The Boolean(String) constructor is true only for "true" in any
							// letter case. So "TRUE" gives true, while "1" or "yes" give false and
							// never throw.
							Read = new Boolean(j.toString());
						}
					} else if (obj!=null && obj instanceof Boolean) {
						Read = (Boolean) obj;
					}
				} else if (info.name.equals("ReadTime")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							ReadTime = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						ReadTime = (String) obj;
					}
				} else if (info.name.equals("IsFile")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							// Same rule as Read: any text other than "true", ignoring case, sets
							// IsFile to false.
							IsFile = new Boolean(j.toString());
						}
					} else if (obj!=null && obj instanceof Boolean) {
						IsFile = (Boolean) obj;
					}
				} else if (info.name.equals("SendDescription")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							SendDescription = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						SendDescription = (String) obj;
					}
				} else if (info.name.equals("ShortDescription")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							ShortDescription = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						ShortDescription = (String) obj;
					}
				} else if (info.name.equals("Timestamp")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							Timestamp = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						Timestamp = (String) obj;
					}
				} else if (info.name.equals("SentDevice")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							SentDevice = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						SentDevice = (String) obj;
					}
				} else if (info.name.equals("PreviewImage")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							PreviewImage = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						PreviewImage = (String) obj;
					}
				} else if (info.name.equals("OriginalImage")) {
					if (obj != null&& obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
						if(j.toString()!=null) {
							OriginalImage = j.toString();
						}
					} else if (obj!=null && obj instanceof String) {
						OriginalImage = (String) obj;
					}
				} 
				else {
					// The full PropertyInfo is kept so getPropertyInfo can later echo its name,
					// namespace and type.
					this.any.add(info);
				}
			}
		}
	}

	/**
	 * Slot order here differs from the field declaration order: UserID is 1 and ChatMessage is 2.
	 * getPropertyInfo must list the same names at the same indexes, or values would be written
	 * under the wrong element.
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.ChatID;
		}
		if(propertyIndex==1)
		{
			return this.UserID;
		}
		if(propertyIndex==2)
		{
			// A null String yields ksoap2's NullSkip marker so the element is omitted; the Integer
			// and Boolean slots are returned directly.
			return this.ChatMessage!= null ? this.ChatMessage : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==3)
		{
			return this.ProfilePicture!= null ? this.ProfilePicture : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==4)
		{
			// Read holds false by default, but a parsed Boolean could still replace it; it is
			// returned without a NullSkip check.
			return this.Read;
		}
		if(propertyIndex==5)
		{
			return this.ReadTime!= null ? this.ReadTime : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==6)
		{
			return this.IsFile;
		}
		if(propertyIndex==7)
		{
			return this.SendDescription != null ? this.SendDescription : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==8)
		{
			return this.ShortDescription != null ? this.ShortDescription : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==9)
		{
			return this.Timestamp != null ? this.Timestamp : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==10)
		{
			return this.SentDevice != null ? this.SentDevice : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==11)
		{
			return this.PreviewImage != null ? this.PreviewImage : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		if(propertyIndex==12)
		{
			return this.OriginalImage != null ? this.OriginalImage : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}
		// Example: with three extra elements the count is 16, index 15 maps to any.get(2), and
		// anything beyond returns null.
		if ((propertyIndex >= 13) && (propertyIndex < this.any.size() + 13)) {
			return this.any.get(propertyIndex- 13).getValue();
		}

		return null;
	}

	public int getPropertyCount() {
		// Thirteen fixed slots plus one per kept extra element.
		return 13 + this.any.size();
	}

	/**
	 * Writes type, name and namespace into the caller's info object. The Hashtable is unused, and
	 * an index outside 0 to count minus one leaves info untouched.
	 */
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1,
			org.ksoap2.serialization.PropertyInfo info) {
		if(propertyIndex==0){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ChatID";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==1){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UserID";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ChatMessage";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==3){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProfilePicture";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==4){
			// Read and IsFile are declared as boolean types, matching the Boolean values returned
			// by getProperty at 4 and 6.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Read";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==5){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReadTime";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==6){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsFile";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==7){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SendDescription";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==8){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShortDescription";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==9){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Timestamp";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==10){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SentDevice";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==11){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PreviewImage";
			info.namespace= "http://www.partner-app.example/";
		}
		if(propertyIndex==12){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OriginalImage";
			info.namespace= "http://www.partner-app.example/";
		}
		// Extras reuse the type, name and namespace captured when they were parsed.
		if ((propertyIndex >= 13) && (propertyIndex < this.any.size() + 13)) {
			org.ksoap2.serialization.PropertyInfo pi = this.any.get(propertyIndex - 13);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
