/*
 * Converts a login record between ksoap2 SOAP objects and six public string fields. The
 * constructor reads an incoming SoapObject by property name and fills the matching fields. Any
 * property whose name matches none of them is kept in any. getProperty, getPropertyCount and
 * getPropertyInfo then expose the same data by index for serialization. Indices 0 to 5 are the
 * fixed fields, and index 6 onward walks any in the order those entries were read.
 */
package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCWriteLoginData extends AttributeContainer implements KvmSerializable
{
    
    public String sessionKey;
    
    public String lastLoginIp;
    
    public String lastLoginUserAgent;
    
    public String lastLoginLanguage;
    
    public String lastLoginBrowser;
    
    public String authToken;
    
    /**
     * Holds each incoming property whose name matched none of the six known fields, with its name,
     * namespace, type and value. These entries are written out again after the fixed fields,
     * starting at index 6.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    
    public TTCWriteLoginData()
    {
    }
    
    /**
     * A null paramObj leaves every field null and any empty. An AttributeContainer that is not a
     * SoapObject is ignored the same way. Any other type throws ClassCastException at the cast.
     */
    public TTCWriteLoginData(Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Names are compared exactly and case-sensitively. If a name repeats, the later value
            // overwrites the earlier one.
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("sessionKey"))
                {
                    // The class check is exact, so a SoapPrimitive subclass reaches the String
                    // test instead. A value that is neither type is dropped without going to any.
                    // A null value leaves the field unchanged.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null)
                        {
                            sessionKey = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        sessionKey = (String) obj;
                    }
                    // Skipping to the next property keeps recognised names from also being added
                    // to any.
                    continue;
                }
                if (info.name.equals("lastLoginIp"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null)
                        {
                            lastLoginIp = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        lastLoginIp = (String) obj;
                    }
                    continue;
                }
                if (info.name.equals("lastLoginUserAgent"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null)
                        {
                            lastLoginUserAgent = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        lastLoginUserAgent = (String) obj;
                    }
                    continue;
                }
                if (info.name.equals("lastLoginLanguage"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null)
                        {
                            lastLoginLanguage = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        lastLoginLanguage = (String) obj;
                    }
                    continue;
                }
                if (info.name.equals("lastLoginBrowser"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null)
                        {
                            lastLoginBrowser = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        lastLoginBrowser = (String) obj;
                    }
                    continue;
                }
                if (info.name.equals("authToken"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null)
                        {
                            authToken = j.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String)
                    {
                        authToken = (String) obj;
                    }
                    continue;
                }
                // The PropertyInfo is stored as it came. For example, the third unknown property
                // read becomes any index 2, which is property index 8.
                any.add(info);
            }
            
        }
    }
    
    /**
     * A null field returns the SoapPrimitive.NullSkip marker instead of null, and ksoap2 leaves
     * that element out of the output.
     */
    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return sessionKey != null ? sessionKey : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1)
        {
            return lastLoginIp != null ? lastLoginIp : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return lastLoginUserAgent != null ? lastLoginUserAgent : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3)
        {
            return lastLoginLanguage != null ? lastLoginLanguage : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4)
        {
            return lastLoginBrowser != null ? lastLoginBrowser : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 5)
        {
            return authToken != null ? authToken : SoapPrimitive.NullSkip;
        }
        // Index 6 + k maps to any.get(k). With two extras, index 7 returns the second entry's
        // value. Any index outside 0 to 7 falls through to null.
        if (propertyIndex >= 0 + 6 && propertyIndex < any.size() + 6)
        {
            return any.get(propertyIndex-(0 +6)).getValue();
        }
        return null;
    }
    
    @Override
    public int getPropertyCount()
    {
        // The six fixed fields are always counted, even when null, so indices 6 and up line up
        // with any.
        return 6 + any.size();
    }
    
    /**
     * Calls are ignored, so values only change through the public fields or the constructor.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
    
    /**
     * Fills the caller's info object in place, and the Hashtable argument is not read. An index
     * outside 0 to 5 + any.size() leaves info untouched.
     */
    @SuppressWarnings({"rawtypes", "unchecked"} )
    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "sessionKey";
            // All six fixed fields share this namespace, while extra properties keep their own.
            info.namespace = "http://www.seltano.com/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastLoginIp";
            info.namespace = "http://www.seltano.com/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastLoginUserAgent";
            info.namespace = "http://www.seltano.com/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastLoginLanguage";
            info.namespace = "http://www.seltano.com/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastLoginBrowser";
            info.namespace = "http://www.seltano.com/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "authToken";
            info.namespace = "http://www.seltano.com/";
        }
        if (propertyIndex >= 0 + 6 && propertyIndex < any.size() + 6)
        {
            // Only type, name and namespace are copied here; the value for this index comes from
            // getProperty.
            PropertyInfo theInfo = any.get(propertyIndex-(0 +6));
            info.type = theInfo.type;
            info.name = theInfo.name;
            info.namespace = theInfo.namespace;
        }
    }
}
