/*
 * Small static checks on the running app: the platform level, whether a location permission is
 * held, and whether the package is signed with the debug certificate. The last check parses each
 * signature as an X.509 certificate and compares its subject with the standard debug subject.
 */
package com.jalrinor.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class ApplicationUtils {

	private static final String TAG = LogHelper.makeLogTag(ApplicationUtils.class);

	/**
	 * The subject the Android tools give the debug signing certificate.
	 */
	private static final String DEBUG_SUBJECT = "CN=Android Debug,O=Android,C=US";

	public static boolean hasLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public static boolean hasLocationPermission(Context context) {
		// Either coarse or fine location is enough; one grant returns true.
		return ContextCompat.checkSelfPermission(context,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context,
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * True when the app is signed with the debug certificate.
	 */
	public static boolean isDebugKeystore(Context context) {
		if (context == null) {
			return false;
		}
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signatures == null) {
				return false;
			}
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			for (Signature signature : signatures) {
				X509Certificate certificate = (X509Certificate) factory
						.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				// RFC 2253 writes the subject with plain commas and no spaces, the same form as
				// DEBUG_SUBJECT, so equals can compare the two.
				if (DEBUG_SUBJECT.equals(certificate.getSubjectX500Principal().getName(
						javax.security.auth.x500.X500Principal.RFC2253))) {
					return true;
				}
			}
		} catch (Exception e) {
			// Any failure, such as an unknown package or an unparsable certificate, is logged and
			// gives false.
			Log.w(TAG, "Cannot read the signing certificate", e);
		}
		return false;
	}
}
