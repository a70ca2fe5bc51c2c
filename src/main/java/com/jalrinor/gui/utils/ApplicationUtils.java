/*
 * Static helpers that check the running platform level and the app's own signing certificate.
 */
package com.jalrinor.gui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class ApplicationUtils {
	private static final String TAG = "ApplicationUtils";
	private static final String DEBUG_SUBJECT = "CN=Android Debug";

	/**
	 * Each hasX is true when SDK_INT is at or above that release, so newer releases also count.
	 */
	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean hasKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean hasLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * True when the app is signed with the Android debug certificate. Without a context, or when
	 * the signature cannot be read, the answer is false.
	 */
	public static boolean isDebugKeystore(Context context) {
		if (context == null) {
			return false;
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			// GET_SIGNATURES fills info.signatures with the certificates the package is signed
			// with.
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (info.signatures == null) {
				return false;
			}
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			// One debug-signed certificate is enough: the first match returns true.
			for (Signature signature : info.signatures) {
				X509Certificate certificate = (X509Certificate) factory
						.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				// RFC1779 renders a subject as "CN=Android Debug, O=Android, C=US", so the prefix
				// test matches when the CN comes first.
				if (certificate.getSubjectX500Principal().getName("RFC1779").startsWith(DEBUG_SUBJECT)) {
					return true;
				}
			}
		} catch (Exception e) {
			// Lookup, parsing or cast failures are logged and fall through to false.
			Log.d(TAG, e.getMessage(), e);
		}
		return false;
	}
}
