/*
 * Background task that switches the application's remote service online or offline, depending on
 * the single Boolean passed to execute.
 */
package com.seltano.task;

import android.content.Context;
import android.os.AsyncTask;

import com.seltano.SeltaNoApplication;
import com.seltano.service.ISeltaNoRemoteService;

public class OnlineStateTask extends AsyncTask<Boolean, Void , Void >{

	private Context context;
	
	public OnlineStateTask(Context context){
		this.context = context;
	}
	@Override
	protected Void doInBackground(Boolean... params) {
		// At least one argument is required: execute() with none throws
		// ArrayIndexOutOfBoundsException, and a null Boolean throws NullPointerException on
		// unboxing.
		boolean online = params[0];
		
		// The application object must be a SeltaNoApplication or this cast fails.
		SeltaNoApplication applicationContext = (SeltaNoApplication) context.getApplicationContext();
		ISeltaNoRemoteService remoteService = applicationContext.getRemoteService();
		
		if(online){
			remoteService.goOnline();
		} else {
			remoteService.goOffline();
		}
		
		return null;
	}

}
