/*
 * Applies a font loaded from the app's assets to spanned text in both the measuring and the
 * drawing pass. Each loaded typeface is kept in a map shared by every instance and keyed by asset
 * name, so each font file is read only once.
 */
package com.seltano.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the spanned text in a font from the app's assets, e.g. "inglobal.ttf".
 */
public class TypefaceSpan extends MetricAffectingSpan {

	/**
	 * Guarded by synchronizing on itself. Entries are never removed, so the map grows by one for
	 * each distinct font name.
	 */
	private static final Map<String, Typeface> sTypefaces = new HashMap<String, Typeface>();

	private final Typeface typeface;

	public TypefaceSpan(Context context, String fontName) {
		// The lookup and the put run under one lock, so two spans created at once for the same
		// name still load it only once.
		synchronized (sTypefaces) {
			Typeface cached = sTypefaces.get(fontName);
			if (cached == null) {
				// Only the application context's assets are read here; the context itself is not
				// stored.
				cached = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontName);
				sTypefaces.put(fontName, cached);
			}
			typeface = cached;
		}
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		// Measuring and drawing set the same typeface; if only drawing did, widths would be
		// measured with a different font than the one drawn.
		apply(paint);
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		apply(paint);
	}

	private void apply(TextPaint paint) {
		paint.setTypeface(typeface);
		// ORs the flag in, so the paint's other flags stay set.
		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
