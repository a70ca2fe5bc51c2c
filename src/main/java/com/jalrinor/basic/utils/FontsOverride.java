package com.jalrinor.basic.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class FontsOverride {

	private static final String TAG = LogHelper.makeLogTag(FontsOverride.class);

	/**
	 * Loads the font from assets and puts it into the Typeface static field of that name (e.g.
	 * "DEFAULT"). A missing asset or a field that cannot be set is logged and leaves the font
	 * as it was.
	 */
	public static void setDefaultFont(Context context, String staticTypefaceFieldName,
			String fontAssetName) {
		try {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
			Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
			field.setAccessible(true);
			field.set(null, typeface);
		} catch (Exception e) {
			Log.w(TAG, "Cannot set font " + fontAssetName + " as " + staticTypefaceFieldName, e);
		}
	}
}
