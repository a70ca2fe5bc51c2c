/*
 * Converts a user record between ksoap2 SOAP data and plain public fields. Incoming data goes
 * through the two-argument constructor, which walks the properties of a SoapObject and copies each
 * recognised name into its field, turning text primitives into Integer, Boolean or Date values and
 * keeping any unrecognised property in the any list. Outgoing data is read by ksoap2 through
 * getPropertyCount, getPropertyInfo and getProperty, which share one fixed index order: 0 to 25
 * for the named fields, then 26 onward for the any entries in the order they arrived. The index
 * tables in getProperty and getPropertyInfo must stay in step, or values would be written under
 * the wrong element names.
 */
package com.seltano.gen;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer so instances can carry XML attributes alongside the KvmSerializable
 * property list that ksoap2 walks by index.
 */
public class TTCUser extends AttributeContainer implements KvmSerializable{

    /**
     * Numeric and boolean fields start at 0 and false, so a message that omits them still leaves a
     * value here, and getProperty hands these fields out without a null check.
     */
    public Integer UserID = 0;
    public String Email;
    public String Firstname;
    public String Lastname;
    public String Gender;
    public String ProfileImageSmall;
    public String ProfileImageMedium;
    public String ProfileImageBig;
    public String Birthday;
    public Boolean IsActivated = false;
    public Boolean IsFacebookUser = false;
    public String FacebookId;
    /**
     * Held as a Date here but sent as text produced by TTCHelper's date-time format (index 12 in
     * getProperty).
     */
    public Date LastPasswordRequest;
    public String Countdown;
    public Integer AgeFrom = 0;
    public Integer AgeTo = 0;
    public Integer PerimeterFrom = 0;
    public Integer PerimeterTo = 0;
    public String PreferentialGender;
    public Integer RelationshipType = 0;
    public String FirstDateText;
    public Boolean IsAdmin = false;
    public Boolean IsPromoUser = false;
    public Boolean ConfigCompleted = false;
    public Boolean IOSPremiumUser = false;
    public String IOSPremiumUserTimestap;
    
    /**
     * Collects, in arrival order, each incoming property whose name matches none of the known
     * fields, so it can be written back after index 25.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();
    
	public TTCUser() {
		super();
	}
	
	/**
	 * A null argument leaves every default in place. The cast below throws ClassCastException for
	 * anything that is not an AttributeContainer, and an AttributeContainer that is not a
	 * SoapObject is accepted but nothing is parsed from it.
	 */
	public TTCUser(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope){
		
		super();
		if( paramObj == null ) return;
		AttributeContainer inObj = (AttributeContainer)paramObj;
		
		if (inObj instanceof SoapObject){
			
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			// Names are matched exactly and case-sensitively; if a name occurs twice the later
			// value overwrites the earlier one, and names absent from the message keep their
			// defaults.
			for (int i0=0;i0< size;i0++){
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				
				if (info.name.equals("UserID")) {
					if (obj!=null) {
						// The exact class test, unlike instanceof, sends a SoapPrimitive subclass
						// to the typed branch, where it matches neither and UserID is left
						// unchanged. For plain text, "42" gives 42, while "abc" makes
						// Integer.parseInt throw NumberFormatException out of the constructor, so
						// later properties are not read.
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.UserID= Integer.parseInt(j.toString());
							
						}else if (obj instanceof Integer){
							this.UserID = (Integer) obj;
						}
					}
				}else if (info.name.equals("Email")) {
					if (obj!=null) {
						// Text fields take the primitive's string form as is, with no trimming or
						// empty check, so an empty element gives an empty string, not null.
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.Email= j.toString();
						}else if (obj instanceof String){
							this.Email = (String) obj;
						}
					}					
				}else if (info.name.equals("Firstname")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.Firstname= j.toString();
						}else if (obj instanceof String){
							this.Firstname = (String) obj;
						}
					}					
				}else if (info.name.equals("Lastname")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.Lastname= j.toString();
						}else if (obj instanceof String){
							this.Lastname = (String) obj;
						}
					}					
				}else if (info.name.equals("Gender")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.Gender= j.toString();
						}else if (obj instanceof String){
							this.Gender = (String) obj;
						}
					}					
				}else if (info.name.equals("ProfileImageSmall")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.ProfileImageSmall= j.toString();
						}else if (obj instanceof String){
							this.ProfileImageSmall = (String) obj;
						}
					}					
				}else if (info.name.equals("ProfileImageMedium")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.ProfileImageMedium= j.toString();
						}else if (obj instanceof String){
							this.ProfileImageMedium = (String) obj;
						}
					}					
				}else if (info.name.equals("ProfileImageBig")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.ProfileImageBig= j.toString();
						}else if (obj instanceof String){
							this.ProfileImageBig = (String) obj;
						}
					}					
				}else if (info.name.equals("Birthday")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.Birthday= j.toString();
						}else if (obj instanceof String){
							this.Birthday = (String) obj;
						}
					}					
				}else if (info.name.equals("IsActivated")) {
					// Boolean(String) yields true only for "true" in any letter case, so text such
					// as "1" or "yes" becomes false rather than failing.
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.IsActivated= new Boolean(j.toString());
						}else if (obj instanceof Boolean){
							this.IsActivated = (Boolean) obj;
						}
					}					
				}else if (info.name.equals("IsFacebookUser")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.IsFacebookUser= new Boolean(j.toString());
						}else if (obj instanceof Boolean){
							this.IsFacebookUser = (Boolean) obj;
						}
					}					
				}else if (info.name.equals("FacebookId")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.FacebookId= j.toString();
						}else if (obj instanceof String){
							this.FacebookId = (String) obj;
						}
					}					
				}else if (info.name.equals("LastPasswordRequest")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.LastPasswordRequest= TTCHelper.ConvertFromWebService(j.toString());
						}else if (obj instanceof Date){
							this.LastPasswordRequest = (Date) obj;
						}
					}					
				}else if (info.name.equals("Countdown")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;																						
							if (j.toString()!=null)
								this.Countdown = j.toString();
						}else if (obj instanceof String){
							this.Countdown = (String) obj;
						}
					}					
				}else if (info.name.equals("AgeFrom")) {
					// Like UserID, the range bounds accept either numeric text or a ready Integer;
					// any other type leaves the default 0.
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.AgeFrom= Integer.parseInt(j.toString());							
						}else if (obj instanceof Integer){
							this.AgeFrom = (Integer) obj;
						}
					}					
				}else if (info.name.equals("AgeTo")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.AgeTo= Integer.parseInt(j.toString());							
						}else if (obj instanceof Integer){
							this.AgeTo = (Integer) obj;
						}
					}					
				}else if (info.name.equals("PerimeterFrom")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.PerimeterFrom= Integer.parseInt(j.toString());							
						}else if (obj instanceof Integer){
							this.PerimeterFrom = (Integer) obj;
						}
					}					
				}else if (info.name.equals("PerimeterTo")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;							
							if (j.toString()!=null)
								this.PerimeterTo= Integer.parseInt(j.toString());							
						}else if (obj instanceof Integer){
							this.PerimeterTo = (Integer) obj;
						}
					}					
				}else if (info.name.equals("PreferentialGender")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.PreferentialGender= j.toString();
						}else if (obj instanceof String){
							this.PreferentialGender = (String) obj;
						}
					}					
				}else if (info.name.equals("RelationshipType")) {
					// RelationshipType is kept as the raw integer received; no range is checked
					// here.
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.RelationshipType = Integer.parseInt(j.toString());
						}else if (obj instanceof Integer){
							this.RelationshipType = (Integer) obj;
						}
					}
				}else if (info.name.equals("FirstDateText")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.FirstDateText= j.toString();
						}else if (obj instanceof String){
							this.FirstDateText = (String) obj;
						}
					}
				}else if (info.name.equals("IsAdmin")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.IsAdmin = new Boolean(j.toString());
						}else if (obj instanceof Boolean){
							this.IsAdmin = (Boolean) obj;
						}
					}
				}else if (info.name.equals("IsPromoUser")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.IsPromoUser = new Boolean(j.toString());
						}else if (obj instanceof Boolean){
							this.IsPromoUser = (Boolean) obj;
						}
					}
				}else if (info.name.equals("ConfigCompleted")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.ConfigCompleted = new Boolean(j.toString());
						}else if (obj instanceof Boolean){
							this.ConfigCompleted = (Boolean) obj;
						}
					}
				}else if (info.name.equals("IOSPremiumUser")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.IOSPremiumUser = new Boolean(j.toString());
						}else if (obj instanceof Boolean){
							this.IOSPremiumUser = (Boolean) obj;
						}
					}
				}else if (info.name.equals("IOSPremiumUserTimestap")) {
					if (obj!=null) {
						if (obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if (j.toString()!=null)
								this.IOSPremiumUserTimestap= j.toString();
						}else if (obj instanceof String){
							this.IOSPremiumUserTimestap = (String) obj;
						}
					}
				}else{
					// The whole PropertyInfo is kept, not just its value, so its name, namespace
					// and type are available when getPropertyInfo reports it again.
					this.any.add(info);
				}				
			}
		}
	}
	
	/**
	 * Returns the value ksoap2 writes for each index. A null text field maps to
	 * SoapPrimitive.NullSkip, which ksoap2 takes as a signal to leave the element out, while a
	 * null LastPasswordRequest maps to NullNilElement, so that element is still written but marked
	 * nil. Indices from 26 upward read any.get(index - 26): with two extra entries, index 27
	 * returns the second one's value; indices past 25 + any.size() or below 0 return null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		return propertyIndex==0?this.UserID:
			   propertyIndex==1?(this.Email!=null?this.Email:SoapPrimitive.NullSkip):
		       propertyIndex==2?(this.Firstname!=null?this.Firstname:SoapPrimitive.NullSkip):
			   propertyIndex==3?(this.Lastname!=null?this.Lastname:SoapPrimitive.NullSkip):
			   propertyIndex==4?(this.Gender!=null?this.Gender:SoapPrimitive.NullSkip):
			   propertyIndex==5?(this.ProfileImageSmall!=null?this.ProfileImageSmall:SoapPrimitive.NullSkip):
			   propertyIndex==6?(this.ProfileImageMedium!=null?this.ProfileImageMedium:SoapPrimitive.NullSkip):
			   propertyIndex==7?(this.ProfileImageBig!=null?this.ProfileImageBig:SoapPrimitive.NullSkip):			   
			   propertyIndex==8?(this.Birthday!=null?this.Birthday:SoapPrimitive.NullSkip):			   
			   propertyIndex==9?this.IsActivated:
			   propertyIndex==10?this.IsFacebookUser:			   
			   propertyIndex==11?(this.FacebookId!=null?this.FacebookId:SoapPrimitive.NullSkip):			   
			   propertyIndex==12?
					   (this.LastPasswordRequest!=null?TTCHelper.getDateTimeFormat().format(this.LastPasswordRequest):SoapPrimitive.NullNilElement):
			   propertyIndex==13?(this.Countdown!=null?this.Countdown:SoapPrimitive.NullSkip):				   			   
			   propertyIndex==14?this.AgeFrom:			   			   
			   propertyIndex==15?this.AgeTo:			   
			   propertyIndex==16?this.PerimeterFrom:
			   propertyIndex==17?this.PerimeterTo:
			   propertyIndex==18?(this.PreferentialGender!=null?this.PreferentialGender:SoapPrimitive.NullSkip):
			   propertyIndex==19?this.RelationshipType:
			   propertyIndex==20?(this.FirstDateText!=null?this.FirstDateText:SoapPrimitive.NullSkip):
			   propertyIndex==21?this.IsAdmin:
			   propertyIndex==22?this.IsPromoUser:
			   propertyIndex==23?this.ConfigCompleted:
			   propertyIndex==24?this.IOSPremiumUser:
			   propertyIndex==25?(this.IOSPremiumUserTimestap!=null?this.IOSPremiumUserTimestap:SoapPrimitive.NullSkip):			   			   
			   (propertyIndex >=26 && propertyIndex<26+any.size())?any.get(propertyIndex-26).getValue():null;
	}

	/**
	 * 26 counts indices 0 to 25; adding a named field means raising this constant here and the
	 * matching bounds in getProperty and getPropertyInfo together. With three extra entries the
	 * count is 29.
	 */
	@Override
	public int getPropertyCount() {
		return 26+any.size();
	}

	/**
	 * Fills the caller's PropertyInfo in place with type, name and namespace for one index; the
	 * Hashtable argument is not read. Every branch uses the same namespace string, and an index
	 * that matches no branch leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		if(propertyIndex==0){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UserID";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Email";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Firstname";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==3){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Lastname";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==4){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Gender";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==5){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProfileImageSmall";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==6){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProfileImageMedium";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==7){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProfileImageBig";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==8){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Birthday";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==9){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsActivated";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==10){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsFacebookUser";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==11){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FacebookId";
			info.namespace= "http://service.example/";
		}
		// Declared as a string type because getProperty sends this field as formatted text, not as
		// a Date object.
		if(propertyIndex==12){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LastPasswordRequest";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==13){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Countdown";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==14){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "AgeFrom";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==15){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "AgeTo";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==16){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PerimeterFrom";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==17){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PerimeterTo";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==18){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PreferentialGender";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==19){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "RelationshipType";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==20){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FirstDateText";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==21){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsAdmin";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==22){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsPromoUser";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==23){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ConfigCompleted";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==24){
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IOSPremiumUser";
			info.namespace= "http://service.example/";
		}
		if(propertyIndex==25){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "IOSPremiumUserTimestap";
			info.namespace= "http://service.example/";
		}		
		// Extra entries report the type, name and namespace they arrived with, so ksoap2 writes
		// each one back under its original element name and index 26 lines up with the first entry
		// getProperty returns.
		if(propertyIndex>=26 && propertyIndex<26+any.size()){
			PropertyInfo pi=(PropertyInfo)any.get(propertyIndex-26);
			info.type=pi.type;
			info.name=pi.name;
			info.namespace=pi.namespace;
		}		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
