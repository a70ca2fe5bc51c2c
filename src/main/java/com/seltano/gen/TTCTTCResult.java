/*
 * Converts a SOAP result carrying error codes and a success flag between a ksoap2 SoapObject and
 * typed fields. The parsing constructor walks the incoming properties once, fills ErrorCodes and
 * Successful by element name and keeps all others in any. The indexed KvmSerializable methods then
 * expose the same data, with the two named fields at indexes 0 and 1 and the kept extras after
 * them.
 */
package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCTTCResult extends AttributeContainer implements KvmSerializable {
    public TTCTTCResult()
    {
    }

    public TTCArrayOfInt ErrorCodes = new TTCArrayOfInt();
    public Boolean Successful = false;

    /**
     * A null input keeps the defaults, an empty ErrorCodes and false, and so does an
     * AttributeContainer that is not a SoapObject; any other type throws ClassCastException at the
     * cast.
     */
    public TTCTTCResult(Object _o, TTCExtendedSoapSerializationEnvelope __envelope) {
        if (_o == null)
            return;
        AttributeContainer inObj=(AttributeContainer)_o;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount() ;
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);

                Object obj = info.getValue();
                // Names match exactly, and a repeated element overwrites the earlier one.
                if (info.name.equals("ErrorCodes")) {
                    ErrorCodes = new TTCArrayOfInt(obj, __envelope);
                }
                else
                if (info.name.equals("Successful")) {
                    // new Boolean(String) is true only for "true" in any letter case, so "True"
                    // gives true and "1" gives false; a null value keeps false.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString()!=null)
                            Successful = new Boolean(j.toString());

                    }else if (obj != null && obj instanceof Boolean){
                        Successful = (Boolean)obj;
                    }
                }
                else {
                    // any's initializer has already run, so the list exists here; extras keep
                    // their arrival order, duplicates included.
                    any.add(info);
                }

            }
        }
    }


    /// <summary>
    ///   The array of undeclared content elements
    /// </summary>
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    @Override
    public Object getProperty(int propertyIndex) {
        // With three extras the count is 5, index 4 returns the value of any.get(2), and higher
        // indexes return null.
        if (propertyIndex==0)
        {
            return ErrorCodes != null ? ErrorCodes : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==1)
        {
            return Successful;
        }

        if (propertyIndex>1 && propertyIndex<any.size()+2){
            return  any.get(propertyIndex-2).getValue();
        }


        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2+any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        // This must use the same layout as getProperty; an out-of-range index leaves info
        // unchanged.
        if (propertyIndex==0)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ErrorCodes";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex==1)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Successful";
            info.namespace= "http://www.seltano.com/";
        }

        if (propertyIndex>=2 && propertyIndex<any.size()+2) {
            PropertyInfo curProp=any.get(propertyIndex-2);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace = curProp.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
