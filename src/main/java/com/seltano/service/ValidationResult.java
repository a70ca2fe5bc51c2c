/*
 * Holds a validity flag and a list of error codes. The setter for the codes is protected, so only
 * subclasses and this package can fill the list.
 */
package com.seltano.service;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;

import java.util.List;

public class ValidationResult {
	boolean valid;
	
	private List<Integer> errorCodes;

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}
	
	/**
	 * Returns the text followed by a newline, with a bullet span of a 15-pixel gap covering the
	 * text alone. Null or empty input yields an empty string.
	 */
	private static CharSequence createBullet(StringBuffer sb, String s) {
	
		if (!TextUtils.isEmpty(s))
		{
			boolean FEATURE_USEHTML = false;
			if (!FEATURE_USEHTML)
			{
				SpannableString bullet=new SpannableString(s+"\n");
				bullet.setSpan(new BulletSpan(15), 0, s.length(), 0);
				return bullet;
			}
			else
			{
				sb.append("&#8226; ");
				sb.append(s);
				sb.append("<br/> ");
			}
		}
		
		return "";
	}

	protected void setErrorCodes(List<Integer> errorCodes) {
		this.errorCodes = errorCodes;
	}

	public List<Integer> getErrorCodes() {
		return errorCodes;
	}


}
