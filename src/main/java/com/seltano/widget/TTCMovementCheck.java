/*
 * Link movement method that catches any exception raised while handling a touch on a link and
 * shows a long toast with an error string instead of letting the exception escape.
 */
package com.seltano.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.seltano.R;

public class TTCMovementCheck extends LinkMovementMethod {
	private Activity context;
	
	/**
	 * An Activity is kept so that both the string lookup and the toast have a context.
	 */
	public TTCMovementCheck(Activity context){
		this.context = context;
	}
	
	  @Override
	  public boolean onTouchEvent(TextView widget,Spannable buffer, MotionEvent event) {
	    try {
	      return super.onTouchEvent(widget, buffer, event);
	    } catch (Exception e) {
	    	String toastMessage = context.getString(R.string.error_follow_link);
	    	Toast.makeText(context, toastMessage, Toast.LENGTH_LONG ).show();
	    }
	    // Reached only after a caught exception. Returning true reports the touch as handled, so
	    // it is not passed on.
	    return true;
	  }
}
