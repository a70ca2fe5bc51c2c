/*
 * Text view that sets its link colour from a colour resource and then swaps its typeface for the
 * application font matching its current style, from each constructor.
 */
package com.seltano.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.seltano.R;
import com.seltano.util.TTCFontUtils;

public class TTCTextView extends AppCompatTextView{
	public TTCTextView(Context context) {
		super(context);
		prepareCustomFont(context);
	}

	public TTCTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepareCustomFont(context);
	}

	public TTCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepareCustomFont(context);
	}

	protected void prepareCustomFont(Context context) {
		// The link colour is set even in the layout editor preview; only the font swap below is
		// skipped there.
		int linkColor = ContextCompat.getColor(context, R.color.ttc_colorlink);
		
        this.setLinkTextColor(linkColor);
		
		if(!isInEditMode()){
			Typeface currTypeface;
			int currStyle;
			
			currTypeface = this.getTypeface();
			// A missing typeface is treated as NORMAL, which selects the regular application font
			// from the shared cache.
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
