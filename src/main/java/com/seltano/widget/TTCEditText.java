/*
 * Edit text that, from every constructor, swaps its typeface for the application font matching its
 * current style, taken from the shared cache in TTCFontUtils.
 */
package com.seltano.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.seltano.util.TTCFontUtils;

public class TTCEditText extends AppCompatEditText {

	public TTCEditText(Context context) {
		super(context);
		prepareCustomFont(context);
	}

	public TTCEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepareCustomFont(context);
	}

	public TTCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepareCustomFont(context);
	}

	protected void prepareCustomFont(Context context) {
		// Skipped in the layout editor preview, where the default font remains.
		if(!isInEditMode()){
			Typeface currTypeface;
			int currStyle;
			
			currTypeface = this.getTypeface();
			if(currTypeface != null){
				currStyle = currTypeface.getStyle();
				Typeface fromAsset = TTCFontUtils.getTypeFace(context, currStyle);
				this.setTypeface(fromAsset);
			} else {
				Typeface fromAsset = TTCFontUtils.getTypeFace(context, Typeface.NORMAL);
				this.setTypeface(fromAsset);
			}
		}
	}
}
