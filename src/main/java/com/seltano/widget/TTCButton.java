/*
 * Button that, from every constructor, swaps its typeface for the application font that matches
 * its current style, taken from the shared cache in TTCFontUtils.
 */
package com.seltano.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.seltano.util.TTCFontUtils;

public class TTCButton extends AppCompatButton {

	public TTCButton(Context context) {
		super(context);
		prepareCustomFont(context);
	}
	
	public TTCButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepareCustomFont(context);
	}

	public TTCButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepareCustomFont(context);
	}

	protected void prepareCustomFont(Context context) {
		// Skipped in the layout editor preview, so the button renders there with its default font.
		if(!isInEditMode()){
			Typeface currTypeface;
			int currStyle;
			
			currTypeface = this.getTypeface();
			// Without a typeface the style defaults to NORMAL, which selects the regular font.
			currStyle = Typeface.NORMAL;
			if(currTypeface != null){
				currStyle = currTypeface.getStyle();
			}
	
			Typeface fromAsset = TTCFontUtils.getTypeFace(context, currStyle);
			this.setTypeface(fromAsset);
		}
	}
}
