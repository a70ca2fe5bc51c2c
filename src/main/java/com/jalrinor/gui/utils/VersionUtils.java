package com.jalrinor.gui.utils;

import android.content.Context;

import com.jalrinor.basic.registry.InjectionRegistry;

/**
 * The app registers its subclass with InjectionRegistry; isProVersion answers through it. Without
 * a registration the answer is false.
 */
public class VersionUtils {

	public static boolean isProVersion(Context context) {
		VersionUtils utils = InjectionRegistry.get().getInstance(VersionUtils.class);
		return utils.isProVersionImpl(context);
	}

	public boolean isProVersionImpl(Context context) {
		return false;
	}
}
