/*
 * Extends the generated SOAP client with two behaviours. Each operation call is timed around the
 * superclass execute, and any call taking 10 ms or more is logged and sent to analytics under
 * category "SOAP" with the operation name and duration. When a fault arrives, one with a detail
 * node becomes a NotAuthenticatedException, and any other fault goes to the superclass conversion.
 * The stored Context is used only to set up the analytics tracker.
 */
package com.seltano.soap;

import android.content.Context;

import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;
import com.jalrinor.basic.utils.LogHelper;
import com.jalrinor.gui.analytics.AnalyticsManager;
import com.seltano.gen.TTCExtendedSoapSerializationEnvelope;
import com.seltano.gen.TTCTTCSoap;

import org.ksoap2.SoapFault;
import org.kxml2.kdom.Node;

public class SeltaNoSoap extends TTCTTCSoap {
	private static final String TAG = LogHelper.makeLogTag(SeltaNoSoap.class);
	private Context context;
	
	public SeltaNoSoap(Context context, String url){
		super(url);
		this.context = context;
	}
	
	@Override
	protected Object execute(TTCIWcfMethod method, String operationMethodName, WS_Profile profile) throws Exception{
		Object result;
		
		long startTime, endTime;
		long duration;				
		
		startTime = System.currentTimeMillis();	/*required for GoogleAnalytics*/
		
		// If the superclass throws, the exception propagates before the end time is taken, so
		// failed calls are never timed or reported.
		result = super.execute(method, operationMethodName, profile);

		endTime = System.currentTimeMillis();
		duration = (endTime - startTime);
		
		//report SOAP requests that took at least 10ms to Analytics
		if( duration >= 10 ){
			LogHelper.d(TAG, "Query '" + operationMethodName + "' took about " + duration +	"ms");
			// The tracker is initialised on every slow call, just before sending, using the
			// application context so the event does not depend on the lifetime of the Context
			// passed in.
			AnalyticsManager.initializeAnalyticsTracker(context.getApplicationContext());
			AnalyticsManager.sendEvent("SOAP", operationMethodName, null, duration);
		}
		
		return result;
	}
	
	@Override
	protected Exception convertToException(SoapFault fault, TTCExtendedSoapSerializationEnvelope envelope){
	
		Exception exception;

		String faultString = fault.faultstring;
		String faultCode = fault.faultcode;
		String faultActor = fault.faultactor;
		Node detail = fault.detail;
		
		// Any detail node counts, whatever its content. Such a fault is reported to analytics and
		// turned into NotAuthenticatedException, whose message is the fault string.
		if(detail != null){
			String message = fault.getMessage();
			AnalyticsManager.sendEvent("SOAP Fault", "NotAuthenticated", message, 0L);
			exception = new NotAuthenticatedException(faultString);			
		} else {
			exception = super.convertToException(fault, envelope);
		}
		return exception;
	}


}
