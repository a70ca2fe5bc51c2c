/*
 * Registration input checks: a password is tested against a regex held in a string resource, and
 * two email entries are compared for equality.
 */
package com.seltano.util;

import android.content.Context;

import com.seltano.R;

public class TTCValidationUtils {
	
	public static boolean validatePassword(Context context, String password){
		String passwordRegex = context.getString(R.string.password_regex);
		
		if(password==null) return false;
		
		// String.matches needs the whole password to match the pattern, not just part of it.
		return password.matches(passwordRegex);
	}
	
	public static boolean validateEmails(String email1, String email2){
		if(email1 == null) return false;
		if(email2 == null) return false;
		
		String email1Trim = email1.trim();
		String email2Trim = email2.trim();
		
		return email1Trim.equals(email2Trim);
	}
}
