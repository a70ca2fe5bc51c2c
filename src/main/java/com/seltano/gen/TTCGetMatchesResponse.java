/*
 * Holds the reply to a match-list request as a ksoap2 KvmSerializable with one list element,
 * GetMatchesResult, plus unrecognised elements kept in any. The parsing constructor fills it from
 * a received SoapObject. The getters number the result 0 and the extras from 1, and getProperty
 * and getPropertyInfo share that order.
 */
package com.seltano.gen;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCGetMatchesResponse extends AttributeContainer implements KvmSerializable
{
    
    /**
     * Starts as a new TTCArrayOfMatch, so unless it is set to null, getProperty returns this
     * object rather than NullSkip even when nothing was parsed.
     */
    public TTCArrayOfMatch GetMatchesResult = new TTCArrayOfMatch();
    
    // Elements that are not mapped to one of the named properties
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    
    public TTCGetMatchesResponse ()
    {
    }
    
    public TTCGetMatchesResponse (Object paramObj, TTCExtendedSoapSerializationEnvelope __envelope)
    {
        
        
        if (paramObj == null)
            return;
        // A null argument returned above and keeps the default list. A container that is not a
        // SoapObject is skipped, and any other type throws ClassCastException here.
        AttributeContainer inObj = (AttributeContainer)paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0 ;i0 < size ; i0 ++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("GetMatchesResult"))
                {
                    // Builds a fresh list through its own parsing constructor, replacing the
                    // default instance. A repeated element replaces the earlier list.
                    this.GetMatchesResult = new TTCArrayOfMatch(obj, __envelope);
                }
                else
                {
                    any.add(info);
                    
                }
            }
            
        }
    }
    
    /**
     * Index 0 returns the list. Indexes from 1 to any.size() return extra values, and anything
     * beyond returns null.
     */
    public Object getProperty (int propertyIndex)
    {
        
        
        if (propertyIndex==0)
        {
            return this.GetMatchesResult!=null?this.GetMatchesResult:SoapPrimitive.NullSkip;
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
            // The list is described with the ksoap2 VECTOR_CLASS type rather than its own class.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "GetMatchesResult";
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
