package com.jalrinor.gui.material;

/**
 * A PermissionCallback that does nothing; override the answers that matter.
 */
public class PermissionCallbackAdapter implements PermissionCallback {

	@Override
	public void permissionGranted() {
	}

	@Override
	public void permissionDenied() {
	}
}
