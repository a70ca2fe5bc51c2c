package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCUpdateProfileDataResponse extends AttributeContainer implements KvmSerializable {
    public TTCUpdateProfileDataResponse()
    {
    }

    public TTCSettingsValidationElement UpdateProfileDataResult;

    /**
     * A null input, or an AttributeContainer that is not a SoapObject, leaves
     * UpdateProfileDataResult null; other types throw ClassCastException at the cast.
     */
    public TTCUpdateProfileDataResponse(Object _o, TTCExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("UpdateProfileDataResult")) {
                    // The envelope's result is cast to TTCSettingsValidationElement, so it must be
                    // that type or null; a repeated element overwrites the earlier one.
                    UpdateProfileDataResult = (TTCSettingsValidationElement) __envelope.get(obj, TTCSettingsValidationElement.class);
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
        // A null result is reported as SoapPrimitive.NullSkip. With two extras, index 2 returns
        // the value of any.get(1) and index 3 or above returns null.
        if (propertyIndex==0)
        {
            return UpdateProfileDataResult != null ? UpdateProfileDataResult : SoapPrimitive.NullSkip;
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
        // The type, name and namespace set here must describe what getProperty returns at the same
        // index; out-of-range indexes leave info unchanged.
        if (propertyIndex==0)
        {
            info.type = TTCSettingsValidationElement.class;
            info.name = "UpdateProfileDataResult";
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
