/*
 * Builds a list of TTCFoundUser from a SOAP array node and hands it back to ksoap2 as positional
 * properties when serializing. Children are read in order. Null or non-AttributeContainer children
 * are dropped, and the envelope converts each remaining child into a user before it is appended.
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
public class TTCArrayOfFoundUser  extends Vector<TTCFoundUser>  implements KvmSerializable  {
    
    public TTCArrayOfFoundUser() {
    }
    
    public TTCArrayOfFoundUser(Object inObj , TTCExtendedSoapSerializationEnvelope envelope) {
    	if (inObj != null) { 
    		AttributeContainer container;
	    SoapObject rootElement = (SoapObject) inObj;
	    int size = rootElement.getPropertyCount();
	    for (int i0=0;i0< size;i0++) 
	    {
	    	Object obj = rootElement.getProperty(i0);
		    // Skipped children leave no gap, so the list can be shorter than the source property
		    // count. For example, three children with one null yield two users at positions 0 and
		    // 1.
		    if (obj!= null && obj instanceof AttributeContainer) {
		    	container = (AttributeContainer)rootElement.getProperty(i0);
		    	com.seltano.gen.TTCFoundUser objFoundUser = (com.seltano.gen.TTCFoundUser) envelope.get(container,com.seltano.gen.TTCFoundUser.class);		    	
			    add(objFoundUser);
		    }
	    	
	    }
	    
	    }
	     
    }
    
    @Override
    public Object getProperty(int arg0) {
        // Out-of-range indexes throw from Vector.get rather than returning a marker. A null slot
        // is returned as the library's nil-element marker instead of being skipped.
        return get(arg0) != null ? get(arg0) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {        
        info.name = "FoundUser";
	    info.type = TTCFoundUser.class;
	    info.namespace = "http://www.seltano.com/";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
      
    }

   
}
