// Stand-in for GCM's GoogleCloudMessaging: only the scope name that InstanceID tokens are asked for.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
	public static final String INSTANCE_ID_SCOPE = "GCM";
}
