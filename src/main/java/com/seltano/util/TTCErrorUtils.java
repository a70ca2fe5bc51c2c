/*
 * Turns lists of numeric error codes into user-facing text. Each code is looked up as a string
 * resource named "error_code_" followed by the number, and the unknown-error string is used when
 * no such resource exists. buildErrorMessage returns plain text with one line per code, while
 * buildBulletErrorMessage returns a styled CharSequence in which each line is a bullet built by
 * createBullet. The constants name the codes the server may send.
 */
package com.seltano.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;

import com.jalrinor.basic.utils.ListUtils;
import com.seltano.R;

import java.util.List;

public class TTCErrorUtils {
	public static final int INTERNAL_ERROR = 0; 
	
	//Profile issues
	public static final int PROFILE_FIRSTNAME = 1;
	public static final int PROFILE_LASTNAME = 2;
	public static final int PROFILE_EMAIL = 3;
	public static final int PROFILE_BIRTHDAY = 4;
	public static final int PROFILE_AGB = 5;
	public static final int PROFILE_IMAGE = 999;
	public static final int PROFILE_PROFILE_IMAGE = 12;
	public static final int PROFILE_GENDER = 11;
	public static final int PROFILE_COUNTDOWN = 13;
	
	
	//Registration/Login errors
	public static final int REGISTER_ALREADY_REGISTERED = 6;
	public static final int LOGIN_NOT_ACTIVATED = 7;
	public static final int LOGIN_IS_FACEBOOK_USER = 8;
	public static final int LOGIN_USER_DOESNT_EXIST = 9;
	public static final int LOGIN_WRONG_PASSWORD = 10;
	
	//Search issues
	public static final int SEARCH_PERIMETER = 14;
	public static final int SEARCH_AGE = 15;
	public static final int SEARCH_PREF_GENDER = 16;
	public static final int SEARCH_RELATION_TYPE = 17;
	public static final int SEARCH_FIRSTDATE = 18;
	
	
	/**
	 * One line is appended per code, each ending in "\n". For example, codes [3, 42] with no
	 * error_code_42 resource give the text of error_code_3, a newline, the unknown-error text and
	 * another newline. A null or empty list gives only the unknown-error text, with no trailing
	 * newline.
	 */
	public static String buildErrorMessage(Context context, List<Integer> errorCodes) {
		StringBuffer messageBuffer = new StringBuffer(); 
		
		if(!ListUtils.isNullOrEmpty(errorCodes)){
			for (Integer errorCode : errorCodes) {
				Resources resources = context.getResources();
				String errorText;
				// getIdentifier returns 0 when no string of that name exists in this package,
				// which selects the fallback below.
				int resId = resources.getIdentifier("error_code_" + errorCode, "string", context.getPackageName()); 
				if(resId == 0){
					errorText = context.getString(R.string.error_code_unknown);
				}  else {
					errorText = resources.getString(resId);
					
				}
				messageBuffer.append(errorText);
				messageBuffer.append("\n");
			}
		} else {
			messageBuffer.append(context.getString(R.string.error_code_unknown));
		}
		
		return messageBuffer.toString();
	}

	/**
	 * Resolves each code the same way as buildErrorMessage but wraps every text in its own bullet
	 * line. A null or empty list gives a single unknown-error bullet.
	 */
	public static CharSequence buildBulletErrorMessage(Context context, List<Integer> errorCodes) {
		CharSequence messages = "";
		
		if(!ListUtils.isNullOrEmpty(errorCodes)){
			for (Integer errorCode : errorCodes) {
				Resources resources = context.getResources();
				String errorText;
				int resId = resources.getIdentifier("error_code_" + errorCode, "string", context.getPackageName()); 
				if(resId == 0){
					errorText = context.getString(R.string.error_code_unknown);
				}  else {
					errorText = resources.getString(resId);
					
				}
				
				// TextUtils.concat keeps the BulletSpan of each piece, whereas building a String
				// would drop the styling.
				messages = TextUtils.concat(messages, createBullet(null, errorText));
			}
		} else {
			messages = TextUtils.concat(messages, createBullet(null, context.getString(R.string.error_code_unknown)));
		}
		
		return messages;
	}
	
    /**
     * Returns a SpannableString made of the error text plus "\n", with a bullet over the text
     * only. An empty or null error returns "" and adds nothing. Because isHtml is fixed at false,
     * the buffer branch is never reached.
     */
    private static CharSequence createBullet(StringBuffer buffer, String error){
        boolean isHtml = false;
        
        if (!TextUtils.isEmpty(error)){
            if( !isHtml  ){
                SpannableString spannableString = new SpannableString(error + "\n");
                // 15 is the gap width between bullet and text, in pixels. The span ends before the
                // newline so that the bullet belongs to this line only.
                spannableString.setSpan(new BulletSpan(15), 0, error.length(), 0);
                return spannableString;
            } else {
                buffer.append("&#8226; ");
                buffer.append(error);
                buffer.append("<br/> ");
            }   
        }
        
        return "";
    }
}
