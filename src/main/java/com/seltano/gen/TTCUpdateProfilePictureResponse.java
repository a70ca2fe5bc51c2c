package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCUpdateProfilePictureResponse extends AttributeContainer implements KvmSerializable {
    public TTCUpdateProfilePictureResponse()
    {
    }

    public TTCUpdateProfilePictureResponseData UpdateProfilePictureResult;

    /**
     * A null input, or an AttributeContainer that is not a SoapObject, leaves the result null; any
     * other type throws ClassCastException at the cast.
     */
    public TTCUpdateProfilePictureResponse(Object _o, TTCExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("UpdateProfilePictureResult")) {
                    // Whatever the envelope returns is cast to
                    // TTCUpdateProfilePictureResponseData, so another type would throw here; a
                    // later duplicate element replaces the earlier one.
                    UpdateProfilePictureResult = (TTCUpdateProfilePictureResponseData) __envelope.get(obj, TTCUpdateProfilePictureResponseData.class);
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
            return UpdateProfilePictureResult != null ? UpdateProfilePictureResult : SoapPrimitive.NullSkip;
        }

        // Index i from 1 maps to any.get(i - 1): with one extra the count is 2, index 1 returns
        // its value, and index 2 returns null.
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
        if (propertyIndex==0)
        {
            info.type = TTCUpdateProfilePictureResponseData.class;
            info.name = "UpdateProfilePictureResult";
            info.namespace= "http://www.seltano.com/";
        }

        // Extras report the type, name and namespace they arrived with; out-of-range indexes leave
        // the caller's info unchanged.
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
