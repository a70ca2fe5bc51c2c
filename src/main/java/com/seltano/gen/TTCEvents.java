/*
 * Maps one SOAP Events element to typed public fields and back again for ksoap2 serialization. The
 * reading constructor walks the element's children by name. It converts primitive text into
 * integers, strings or a date via TTCHelper, builds a nested TTCLocations through the envelope,
 * and keeps unrecognised children in any. Writing relies on three methods that must agree:
 * getPropertyCount gives 11 plus the extra count, and getProperty and getPropertyInfo share one
 * index layout. In that layout, slots 0 to 10 hold the fixed fields in declaration order and slots
 * from 11 onward hold the kept extras. Adding a field means changing all three and shifting the
 * extras' base index.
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

public class TTCEvents extends AttributeContainer implements KvmSerializable   {
	
    /**
     * Starts at 0, so if the element is absent or arrives as neither a primitive nor an Integer,
     * the value written back is 0 rather than null.
     */
    public Integer ID = 0;
    /**
     * Follows the same default rule as ID: it stays 0 unless a LocationID child supplies a value.
     */
    public Integer LocationID = 0;
    /**
     * The string fields stay null when their element is absent, and getProperty then returns the
     * skip marker so they are left out of the output.
     */
    public String Name;
    public String SmallAdLink;
    public String SmallAdImage;
    public String SmallAdTooltip;
    public String BigAdLink;
    public String BigAdImage;
    public String BigAdTooltip;
    

	/**
	 * Parsed from the wire text by TTCHelper and written back through its date-time format. Unlike
	 * the string fields, a null date is emitted as a nil element rather than skipped.
	 */
	public java.util.Date EndDate;
    /**
     * A nested object built by the envelope from the Locations child. A null value is skipped on
     * output.
     */
    public TTCLocations Locations;
    
   
    // Elements not matched by a known field, kept so they serialize back out
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public TTCEvents () {
        
    }
    
    /**
     * Builds an event from a parsed SOAP node. The envelope is used only for the nested Locations
     * conversion.
     */
    public TTCEvents(Object inObj , TTCExtendedSoapSerializationEnvelope envelope) {   
    	       
        // A null input yields an event holding only the field defaults.
        if (inObj == null)
            return;
        // The input must be an AttributeContainer or the cast throws ClassCastException. A
        // container that is not a SoapObject is accepted but contributes no fields.
        AttributeContainer obj = (AttributeContainer)inObj;
        if( obj instanceof SoapObject){
            SoapObject rootSObj = (SoapObject)obj;
            int sz = rootSObj.getPropertyCount();
            for (int i = 0;i < sz;i++)
            {
                // Each child's PropertyInfo carries both its element name and its value, so
                // matching is by name rather than by position and children may arrive in any
                // order.
                PropertyInfo prop = rootSObj.getPropertyInfo(i);
                Object innerObj = prop.getValue();
                // Names compare case-sensitively. If a name repeats, each occurrence overwrites
                // the previous one, so the last one wins.
                if (prop.name.equals("ID"))
                {
                    // Primitive text such as "42" sets ID to 42. Non-numeric text throws
                    // NumberFormatException out of the constructor, and no event is returned to
                    // the caller.
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.ID = Integer.parseInt(j.toString());
                    }else if (innerObj != null && innerObj instanceof Integer) {
                        // This branch covers a value the parser has already converted to Integer,
                        // so either representation is accepted.
                        this.ID = (Integer)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("LocationID"))
                {
                    // Parsed the same way as ID, and a parse failure here likewise aborts
                    // construction.
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.LocationID = Integer.parseInt(j.toString());
                    }else if (innerObj != null && innerObj instanceof Integer) {
                        this.LocationID = (Integer)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("Name"))
                {
                    // String fields take the primitive's text as it is, with no trimming or
                    // conversion. A value already held as a String is taken directly, and the
                    // remaining string fields follow the same pattern.
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.Name = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.Name = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("SmallAdLink"))
                {
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.SmallAdLink = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.SmallAdLink = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("SmallAdImage"))
                {
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.SmallAdImage = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.SmallAdImage = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("SmallAdTooltip"))
                {
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.SmallAdTooltip = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.SmallAdTooltip = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("BigAdLink"))
                {
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.BigAdLink = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.BigAdLink = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("BigAdImage"))
                {
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.BigAdImage = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.BigAdImage = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("BigAdTooltip"))
                {
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.BigAdTooltip = j.toString();
                    }else if (innerObj != null && innerObj instanceof String) {
                        this.BigAdTooltip = (String)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("EndDate"))
                {
                    // The date text goes to TTCHelper.ConvertFromWebService and the result is cast
                    // to Date, so a helper result of any other type throws ClassCastException.
                    if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) innerObj;
                        if(j.toString() != null)
                            this.EndDate = (java.util.Date) TTCHelper.ConvertFromWebService(j.toString());
                    }else if (innerObj != null && innerObj instanceof java.util.Date) {
                        this.EndDate = (java.util.Date)innerObj;
                    }
                
                
                }
                else if (prop.name.equals("Locations"))
                {
                    // Unlike the other fields, the value is passed to the envelope without a null
                    // or type check, and the envelope's result is cast to TTCLocations.
                    innerObj = prop.getValue();
                    this.Locations = (TTCLocations) envelope.get(innerObj,com.seltano.gen.TTCLocations.class);
                
                
                }
                else
                {
                    // Children with no matching field are kept whole, with name, type and
                    // namespace, in arrival order. That order fixes their output positions from
                    // index 11 upward.
                    any.add(prop);
                }
            }
        }
    }
    
    /**
     * Returns the value to write for a slot. Null string and Locations slots return the skip
     * marker so the writer omits them.
     */
    @Override
    public Object getProperty(int propertyIndex) {
    	
        if (propertyIndex == 0)
        {
            // Slots 0 and 1 return the Integer fields directly with no null marker, relying on
            // their 0 defaults.
            return this.ID;
        }
        if (propertyIndex == 1)
        {
            return this.LocationID;
        }
        if (propertyIndex == 2)
        {
            return this.Name != null ? this.Name : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3)
        {
            return this.SmallAdLink != null ? this.SmallAdLink : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4)
        {
            return this.SmallAdImage != null ? this.SmallAdImage : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 5)
        {
            return this.SmallAdTooltip != null ? this.SmallAdTooltip : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 6)
        {
            return this.BigAdLink != null ? this.BigAdLink : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 7)
        {
            return this.BigAdImage != null ? this.BigAdImage : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 8)
        {
            return this.BigAdTooltip != null ? this.BigAdTooltip : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 9)
        {
            // EndDate is written as formatted text, which is why getPropertyInfo types slot 9 as a
            // string. A null date becomes a nil element.
            return EndDate != null ? TTCHelper.getDateTimeFormat().format(EndDate) : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 10)
        {
            return this.Locations != null ? this.Locations : SoapPrimitive.NullSkip;
        }
        // Extras follow the fixed slots. For example, with two kept extras, index 11 returns
        // any[0], index 12 returns any[1], and index 13 falls through to the final return.
        if (propertyIndex >=11 && propertyIndex < any.size()+ 11)
            return any.get(propertyIndex-11).getValue();
        // Negative indexes and indexes past the last extra return null.
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        // For example, an element read with one unknown child reports 12 properties.
        return 11 + any.size();
    }
    
    /**
     * Fills in the name, type and namespace the writer uses for each slot. The slot layout must
     * mirror getProperty exactly.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
    	
        if (propertyIndex == 0)
        {
            // Integer slots report the library's integer class so their values are written as
            // numbers.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ID";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LocationID";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SmallAdLink";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SmallAdImage";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SmallAdTooltip";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BigAdLink";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BigAdImage";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BigAdTooltip";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 9)
        {
            // Typed as a string because getProperty already formats the date into text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EndDate";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 10)
        {
            // Declared as TTCLocations so the writer serializes the nested object through its own
            // properties.
            info.type = com.seltano.gen.TTCLocations.class;
            info.name = "Locations";
            info.namespace= "http://www.seltano.com/";
        }
        
        // Extras reuse the name, type and namespace captured while reading, so they go back out
        // under their original element names. An index outside every range leaves info unchanged.
        if (propertyIndex >=11 && propertyIndex < any.size()+ 11)
        {
            PropertyInfo anyProps = any.get(propertyIndex -11);
            info.type = anyProps.type;
            info.name = anyProps.name;
            info.namespace = anyProps.namespace;
            
        }
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
}
