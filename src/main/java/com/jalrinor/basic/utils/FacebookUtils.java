package com.jalrinor.basic.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

public class FacebookUtils {

	private static final String TAG = LogHelper.makeLogTag(FacebookUtils.class);

	/**
	 * The key hash Facebook asks for: Base64 of the SHA-1 of the app's signing certificate, or
	 * null when the signature cannot be read.
	 */
	public static String generateFacebookHashKey(Context context) {
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signatures != null && signatures.length > 0) {
				MessageDigest digest = MessageDigest.getInstance("SHA");
				digest.update(signatures[0].toByteArray());
				return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
			}
		} catch (Exception e) {
			Log.w(TAG, "Cannot compute the key hash", e);
		}
		return null;
	}
}
