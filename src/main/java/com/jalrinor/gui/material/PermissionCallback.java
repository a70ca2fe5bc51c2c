/*
 * Two answers to a permission request: granted or denied.
 */
package com.jalrinor.gui.material;

/**
 * Answer to MaterialActivity.requestPermission.
 */
public interface PermissionCallback {

	void permissionGranted();

	void permissionDenied();
}
