package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCUploadFileResponse extends AttributeContainer implements KvmSerializable {
    public TTCUploadFileResponse()
    {
    }

    public TTCUploadFileResponseData UploadFileResult;

    /**
     * A null input or a non-SoapObject AttributeContainer leaves UploadFileResult null; an input
     * of any other type fails with ClassCastException.
     */
    public TTCUploadFileResponse(Object _o, TTCExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("UploadFileResult")) {
                    // The envelope's return value is cast to TTCUploadFileResponseData and must be
                    // of that type or null; a repeated element replaces the earlier value.
                    UploadFileResult = (TTCUploadFileResponseData) __envelope.get(obj, TTCUploadFileResponseData.class);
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
            // A missing result is returned as SoapPrimitive.NullSkip. With one extra, index 1
            // returns its value and index 2 returns null.
            return UploadFileResult != null ? UploadFileResult : SoapPrimitive.NullSkip;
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
        // Each index must describe the same value getProperty returns there; for indexes outside
        // the layout, info is left as the caller passed it.
        if (propertyIndex==0)
        {
            info.type = TTCUploadFileResponseData.class;
            info.name = "UploadFileResult";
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
