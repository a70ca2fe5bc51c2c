package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCUpdateSearchDataResponse extends AttributeContainer implements KvmSerializable {
    public TTCUpdateSearchDataResponse()
    {
    }

    public TTCSettingsValidationElement UpdateSearchDataResult;

    /**
     * Without input, or when the input is an AttributeContainer but not a SoapObject,
     * UpdateSearchDataResult stays null; a non-AttributeContainer throws ClassCastException.
     */
    public TTCUpdateSearchDataResponse(Object _o, TTCExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("UpdateSearchDataResult")) {
                    // The cast requires the envelope to hand back a TTCSettingsValidationElement
                    // or null; if the element appears twice, the last one wins.
                    UpdateSearchDataResult = (TTCSettingsValidationElement) __envelope.get(obj, TTCSettingsValidationElement.class);
                }
                else {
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
        if (propertyIndex==0)
        {
            // A null result becomes SoapPrimitive.NullSkip. For example, with two extras the count
            // is 3, index 2 yields the value of any.get(1), and index 3 yields null.
            return UpdateSearchDataResult != null ? UpdateSearchDataResult : SoapPrimitive.NullSkip;
        }

        if (propertyIndex>0 && propertyIndex<any.size()+1){
            return  any.get(propertyIndex-1).getValue();
        }


        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1+any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        // This layout must agree with getProperty and getPropertyCount; indexes outside it leave
        // info untouched.
        if (propertyIndex==0)
        {
            info.type = TTCSettingsValidationElement.class;
            info.name = "UpdateSearchDataResult";
            info.namespace= "http://www.seltano.com/";
        }

        if (propertyIndex>=1 && propertyIndex<any.size()+1) {
            PropertyInfo curProp=any.get(propertyIndex-1);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace = curProp.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
