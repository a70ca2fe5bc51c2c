/*
 * Holds the request for chat information as a ksoap2 KvmSerializable object: a session key, the
 * opposite user's ID, skip and take counts, a language and an auth token. The parsing constructor
 * fills these fields by element name from a received SoapObject. getPropertyCount, getProperty and
 * getPropertyInfo then expose them to the serializer by position: indexes 0 to 5 are the named
 * fields and 6 onward are the elements kept in any. getProperty and getPropertyInfo must keep the
 * same index order, because the serializer pairs each value with its name by index.
 */
package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCGetChatInformation extends AttributeContainer implements KvmSerializable
{
    
    public String sessionKey;
    
    /**
     * The three counters start at 0, so getProperty returns 0 rather than null when no value was
     * parsed or assigned.
     */
    public Integer oppositeUserID = Integer.valueOf(0);
    
    public Integer skip = Integer.valueOf(0);
    
    public Integer take = Integer.valueOf(0);
    
    public String currentLanguage;
    
    public String authToken;
    
    // Elements that are not mapped to one of the named properties
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    
    public TTCGetChatInformation ()
    {
    }
    
    /**
     * Walks the SoapObject's child properties in order and matches each name exactly and
     * case-sensitively, so a repeated element overwrites the earlier value. A null argument leaves
     * every field at its default. An AttributeContainer that is not a SoapObject is ignored, and
     * an argument of any other type throws ClassCastException at the cast.
     */
    public TTCGetChatInformation (Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope)
    {
        
        
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer)paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0 ;i0 < size ; i0 ++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("sessionKey"))
                {
                    // The exact-class test means a subclass of SoapPrimitive falls through to the
                    // String test. A value of any other type leaves the field unchanged.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        
                        if (j.toString() != null)
                        {
                            this.sessionKey = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        this.sessionKey = (String) obj;
                    }
                }
                else if (info.name.equals("oppositeUserID"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        
                        if (j.toString() != null)
                        {
                            // Integer.parseInt turns "25" into 25 but throws NumberFormatException
                            // on text such as "" or "12a", which propagates out of the
                            // constructor.
                            this.oppositeUserID = Integer.parseInt(j.toString()); 
                        }
                    }
                    else if (obj != null && obj instanceof Integer)
                    {
                        this.oppositeUserID = (Integer) obj;
                    }
                }
                else if (info.name.equals("skip"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        
                        if (j.toString() != null)
                        {
                            this.skip = Integer.parseInt(j.toString()); 
                        }
                    }
                    else if (obj != null && obj instanceof Integer)
                    {
                        this.skip = (Integer) obj;
                    }
                }
                else if (info.name.equals("take"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        
                        if (j.toString() != null)
                        {
                            this.take = Integer.parseInt(j.toString()); 
                        }
                    }
                    else if (obj != null && obj instanceof Integer)
                    {
                        this.take = (Integer) obj;
                    }
                }
                else if (info.name.equals("currentLanguage"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        
                        if (j.toString() != null)
                        {
                            this.currentLanguage = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        this.currentLanguage = (String) obj;
                    }
                }
                else if (info.name.equals("authToken"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        
                        if (j.toString() != null)
                        {
                            this.authToken = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        this.authToken = (String) obj;
                    }
                }
                else
                {
                    // An element matching none of the six names is kept whole, so it is written
                    // back after the named fields, at index 6 onward.
                    any.add(info);
                    
                }
            }
            
        }
    }
    
    /**
     * Maps a serializer index to a value. Indexes 0 to 5 are the named fields, and a null string
     * becomes the ksoap2 NullSkip marker so that element is left out. Indexes from 6 to 5 plus
     * any.size() return stored extra values. For example, with two extras index 7 returns
     * any.get(1).getValue() and index 8 returns null.
     */
    public Object getProperty (int propertyIndex)
    {
        
        
        if (propertyIndex==0)
        {
            return this.sessionKey!=null?this.sessionKey:SoapPrimitive.NullSkip;
        }
        if (propertyIndex==1)
        {
            return this.oppositeUserID;
        }
        if (propertyIndex==2)
        {
            return this.skip;
        }
        if (propertyIndex==3)
        {
            return this.take;
        }
        if (propertyIndex==4)
        {
            return this.currentLanguage!=null?this.currentLanguage:SoapPrimitive.NullSkip;
        }
        if (propertyIndex==5)
        {
            return this.authToken!=null?this.authToken:SoapPrimitive.NullSkip;
        }
        if (propertyIndex >= 6 && propertyIndex <any.size()+6)
        {
            return any.get(propertyIndex-6).getValue();
        }
        return null;
    }
    
    /**
     * Six fixed fields plus the extras; this count bounds the indexes that getProperty and
     * getPropertyInfo answer.
     */
    public int getPropertyCount ()
    {
        return 6+any.size();
    }
    
    /**
     * Ignores its arguments, so fields change only through the parsing constructor or direct
     * assignment.
     */
    public void setProperty (int arg0, Object arg1)
    {
        
        
        
    }
    
    /**
     * Describes each index in the same order as getProperty. The string fields report STRING_CLASS
     * and the three counters report INTEGER_CLASS. Extras copy their stored type, name and
     * namespace. An index past 5 plus any.size() leaves info untouched.
     */
    public void getPropertyInfo (int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        
        
        
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "sessionKey";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "oppositeUserID";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "skip";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "take";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "currentLanguage";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "authToken";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex >= 6 && propertyIndex <any.size()+6)
        {
            PropertyInfo j = any.get(propertyIndex-6);
            info.type = j.type;
            info.name = j.name;
            info.namespace= j.namespace;
        }
    }
    
}
