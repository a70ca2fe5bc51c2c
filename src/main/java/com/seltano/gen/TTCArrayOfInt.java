/*
 * Reads a SOAP array of integers into a list of Integer and writes it back out as repeated int
 * elements under the service namespace. Each child that is an AttributeContainer is parsed from
 * its text form, and any other child is dropped.
 */
package com.seltano.gen;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class TTCArrayOfInt  extends Vector<Integer>  implements KvmSerializable  {
    
    public TTCArrayOfInt() {
    }
    
    public TTCArrayOfInt(Object inObj , TTCExtendedSoapSerializationEnvelope envelope) {
    	if (inObj != null) { 
    		AttributeContainer container;
	    SoapObject rootElement = (SoapObject) inObj;
	    int size = rootElement.getPropertyCount();
	    for (int i0=0;i0< size;i0++) 
	    {
	    	Object obj = rootElement.getProperty(i0);
		    if (obj!= null && obj instanceof AttributeContainer) {
		    	container = (AttributeContainer)rootElement.getProperty(i0);
		    	// Parsing uses the child's toString text. A child whose text is not a decimal
		    	// integer, such as "7.5", throws NumberFormatException and aborts the whole
		    	// constructor.
		    	Integer objInt = Integer.parseInt(container.toString()); 	    	
			    add(objInt);
		    }
	    	
	    }
	    
	    }
	     
    }
    
    @Override
    public Object getProperty(int arg0) {
        return get(arg0) != null ? get(arg0) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {        
        // Every index reports the same element name and the library's integer type, since array
        // items share one type.
        info.name = "int";
	    info.type = PropertyInfo.INTEGER_CLASS;
	    info.namespace = "http://www.seltano.com/";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
      
    }

   
}
