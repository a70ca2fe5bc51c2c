/*
 * Loads the application's fonts from assets and applies them to views. getTypeFace keeps one
 * Typeface per style in a static cache, so each font asset is read once per process for that
 * style. overrideFonts walks a view tree and gives every TextView the regular font; the Menu
 * overload runs the same walk over each item's action view.
 */
package com.seltano.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltano.R;

import java.util.Hashtable;

public class TTCFontUtils {
	private static final String TAG = "TTCFontUtils";
	/**
	 * Shared by every caller for the life of the process. Hashtable synchronises single get and
	 * put calls, but two threads missing at the same moment may both load the font, and the later
	 * put wins.
	 */
	private static Hashtable<Integer, Typeface> sTypeFaces = new Hashtable<Integer, Typeface>();
	
	public static Typeface getTypeFace(Context context, int currStyle) {
		Typeface typeface =  sTypeFaces.get(currStyle);
		
		if(typeface == null){
			AssetManager assets = context.getAssets();
			String fontName;

			if(currStyle == Typeface.BOLD ){
				fontName = context.getString(R.string.application_font_bold);
			} else if(currStyle == Typeface.ITALIC ){
				fontName = context.getString(R.string.application_font_italic);
			} else {
				fontName = context.getString(R.string.application_font);
			}
			typeface = Typeface.createFromAsset(assets, fontName );
			sTypeFaces.put(currStyle, typeface);
		} 
		
		return typeface;
	}
	
	public static void overrideFonts(final Context context, final Menu menu) {
	    for (int i = 0; i < menu.size(); i++) {
	        final MenuItem menuItem = menu.getItem(i);
	        // Items without an action view return null. Null is neither a ViewGroup nor a
	        // TextView, so the call below does nothing for them.
	        View actionView = menuItem.getActionView();
			overrideFonts(context, actionView);
	    }
	}
	
    public static void overrideFonts(final Context context, final View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    // Each child call has its own try block, so a failure in one subtree is logged
                    // without stopping its siblings.
                    overrideFonts(context, child);
                }
            } else if (view instanceof TextView) {
		        // Reads the regular font from assets again for every TextView, without going
		        // through the getTypeFace cache, and ignores the view's current style.
		        AssetManager assets = context.getAssets();
		        String fontName = context.getString(R.string.application_font);
		        Typeface fromAsset = Typeface.createFromAsset(assets, fontName);
                ((TextView) view).setTypeface(fromAsset);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

}
