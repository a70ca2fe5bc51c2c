package com.seltano.gen;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TTCUpdateProfilePictureResponseData extends AttributeContainer implements KvmSerializable {
    public TTCUpdateProfilePictureResponseData()
    {
    }

    /**
     * These defaults hold whenever an element is absent: Success false, the picture strings null,
     * and ErrorCodes an empty list.
     */
    public Boolean Success = false;
    public String ProfilePictureSmall;
    public String ProfilePictureMedium;
    public String ProfilePictureBig;
    public TTCArrayOfInt ErrorCodes = new TTCArrayOfInt();

    /**
     * A null input, or an AttributeContainer that is not a SoapObject, leaves every default in
     * place; any other type throws ClassCastException at the cast.
     */
    public TTCUpdateProfilePictureResponseData(Object _o, TTCExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("Success")) {
                    // A SoapPrimitive is parsed with new Boolean(String), which is true only for
                    // "true" in any letter case, so "TRUE" gives true and "1" gives false. A
                    // Boolean is taken as is, and null or any other type keeps the current value.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString()!=null)
                            Success = new Boolean(j.toString());

                    }else if (obj != null && obj instanceof Boolean){
                        Success = (Boolean)obj;
                    }
                }
                else
                if (info.name.equals("ProfilePictureSmall")) {
                    // Each picture string accepts a SoapPrimitive's text or a plain String. Null
                    // or any other type leaves the field as it was, which is null unless an
                    // earlier element with the same name set it.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString()!=null)
                            ProfilePictureSmall = j.toString();

                    }else if (obj != null && obj instanceof String){
                        ProfilePictureSmall = (String)obj;
                    }
                }
                else
                if (info.name.equals("ProfilePictureMedium")) {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString()!=null)
                            ProfilePictureMedium = j.toString();

                    }else if (obj != null && obj instanceof String){
                        ProfilePictureMedium = (String)obj;
                    }
                }
                else
                if (info.name.equals("ProfilePictureBig")) {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString()!=null)
                            ProfilePictureBig = j.toString();

                    }else if (obj != null && obj instanceof String){
                        ProfilePictureBig = (String)obj;
                    }
                }
                else
                if (info.name.equals("ErrorCodes")) {
                    // ErrorCodes is rebuilt from the raw value through the TTCArrayOfInt
                    // constructor that takes the value and the envelope, replacing the default
                    // list.
                    ErrorCodes = new TTCArrayOfInt(obj, __envelope);
                }
                else {
                    // any is declared below, but its initializer runs before this constructor
                    // body, so the list already exists here; unknown elements are appended in
                    // arrival order.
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
            // Success is returned without a NullSkip check, while the other four fields report
            // SoapPrimitive.NullSkip when null.
            return Success;
        }
        if (propertyIndex==1)
        {
            return ProfilePictureSmall != null ? ProfilePictureSmall : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==2)
        {
            return ProfilePictureMedium != null ? ProfilePictureMedium : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==3)
        {
            return ProfilePictureBig != null ? ProfilePictureBig : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==4)
        {
            return ErrorCodes != null ? ErrorCodes : SoapPrimitive.NullSkip;
        }

        // Extras follow the five fields: with two extras the count is 7, index 6 returns the value
        // of any.get(1), and index 7 returns null.
        if (propertyIndex>4 && propertyIndex<any.size()+5){
            return  any.get(propertyIndex-5).getValue();
        }


        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5+any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex==0)
        {
            // The type given for each index must match what getProperty returns there: Boolean,
            // then String three times, then the error-code list as a vector.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Success";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProfilePictureSmall";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProfilePictureMedium";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProfilePictureBig";
            info.namespace= "http://www.seltano.com/";
        }
        if (propertyIndex==4)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ErrorCodes";
            info.namespace= "http://www.seltano.com/";
        }

        // An index beyond the extras leaves info unchanged.
        if (propertyIndex>=5 && propertyIndex<any.size()+5) {
            PropertyInfo curProp=any.get(propertyIndex-5);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace = curProp.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
