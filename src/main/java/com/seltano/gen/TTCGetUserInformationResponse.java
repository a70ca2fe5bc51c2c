/*
 * Holds the reply to a user-information request as a ksoap2 KvmSerializable with one element,
 * GetUserInformationResult, plus other elements kept in any. The parsing constructor fills it from
 * a received SoapObject. The getters report the result at index 0 and the extras from index 1, and
 * getProperty and getPropertyInfo must list them in the same order.
 */
package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCGetUserInformationResponse extends AttributeContainer implements KvmSerializable
{
    
    /**
     * Null until a matching element is parsed; while null, getProperty gives NullSkip so the
     * element is left out.
     */
    public TTCUser GetUserInformationResult;
    
    // Elements that are not mapped to one of the named properties
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    
    public TTCGetUserInformationResponse ()
    {
    }
    
    public TTCGetUserInformationResponse (Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope)
    {
        
        
        if (paramObj == null)
            return;
        // A null argument returned above and leaves the result null. A non-SoapObject container is
        // skipped, and other types throw ClassCastException here.
        AttributeContainer inObj = (AttributeContainer)paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0 ;i0 < size ; i0 ++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("GetUserInformationResult"))
                {
                    // The envelope's get receives the raw value and TTCUser.class, and the outcome
                    // is cast to TTCUser. A second matching element overwrites the first.
                    this.GetUserInformationResult =(TTCUser)__envelope.get(obj,TTCUser.class);
                }
                else
                {
                    any.add(info);
                    
                }
            }
            
        }
    }
    
    /**
     * Index 0 is the user or NullSkip. Index 1 up to any.size() gives extras, and higher indexes
     * give null.
     */
    public Object getProperty (int propertyIndex)
    {
        
        
        if (propertyIndex==0)
        {
            return this.GetUserInformationResult!=null?this.GetUserInformationResult:SoapPrimitive.NullSkip;
        }
        if (propertyIndex >= 1 && propertyIndex <any.size()+1)
        {
            return any.get(propertyIndex-1).getValue();
        }
        return null;
    }
    
    public int getPropertyCount ()
    {
        return 1+any.size();
    }
    
    public void setProperty (int arg0, Object arg1)
    {
        
        
        
    }
    
    public void getPropertyInfo (int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        
        
        
        if (propertyIndex == 0)
        {
            // Reports the concrete TTCUser class as the type of the result element.
            info.type = TTCUser.class;
            info.name = "GetUserInformationResult";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex >= 1 && propertyIndex <any.size()+1)
        {
            PropertyInfo j = any.get(propertyIndex-1);
            info.type = j.type;
            info.name = j.name;
            info.namespace= j.namespace;
        }
    }
    
}
