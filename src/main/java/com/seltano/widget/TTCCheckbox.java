/*
 * Checkbox that can show a validation error. markError tints the box with the error colour, and
 * unmark restores the normal colour. Every checked change calls unmark, so the error clears as
 * soon as the user toggles the box. On Lollipop and later the button tint list is swapped; on
 * older versions a colour filter is applied to the tracked button drawable, which
 * setButtonDrawable(Drawable) and verifyDrawable keep up to date.
 */
package com.seltano.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalrinor.gui.utils.ApplicationUtils;
import com.seltano.R;

import java.util.Arrays;

public class TTCCheckbox extends CheckBox {
	private static final String TAG = "TTCCheckbox";
	private Drawable drawable;

	public TTCCheckbox(Context context) {
		super(context);
		init();
	}

	public TTCCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TTCCheckbox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Refreshes the drawable state and jumps past any state animation, so the initial checked
		// look shows at once.
		drawableStateChanged();
		jumpDrawablesToCurrentState();

		// This is the view's only checked-change listener. A caller that sets its own listener
		// replaces it, and the error mark then no longer clears on toggle.
		this.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				unmark();
			}
		});
	}

	@SuppressLint("NewApi")
	public void markError() {
		Context context = getContext();
		if(ApplicationUtils.hasLollipop()){
			ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.checkbox_color_error);
			setButtonTintList(tintList);
		} else {
			// Before any drawable has been recorded the field is null, so on pre-Lollipop devices
			// nothing is tinted.
			if(drawable != null){
			    int color = ContextCompat.getColor(context, R.color.ttc_error);
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	
				drawableStateChanged();
			}
		}
		this.invalidate();
		if(ApplicationUtils.hasLollipop()){
			// invalidateOutline exists only from Lollipop, hence the second version check.
			invalidateOutline();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void unmark() {
		if(ApplicationUtils.hasLollipop()){
			Context context = getContext();
			ColorStateList tintList = context.getResources().getColorStateList(R.color.checkbox_color);
			setButtonTintList(tintList);
		} else {
			if(drawable != null){
				int color = ContextCompat.getColor(this.getContext(), R.color.ttc_accent);
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	
				drawableStateChanged();
			}
		}
		this.invalidate();
		if(ApplicationUtils.hasLollipop()){
			invalidateOutline();
		}
	}

	/**
	 * Does not record the drawable itself; the field is updated whenever verifyDrawable runs for a
	 * drawable other than the background or a compound drawable.
	 */
	public void setButtonDrawable(int resid) {
		super.setButtonDrawable(resid);
	}

	/**
	 * Recording the drawable here gives the pre-Lollipop path in markError and unmark something to
	 * colour-filter.
	 */
	public void setButtonDrawable(Drawable d) {
		super.setButtonDrawable(d);
		this.drawable = d;
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		// The superclass returns true only for drawables this view owns. Excluding the background
		// and the compound drawables leaves the other owned drawables, such as the button image,
		// to be recorded for tinting.
		boolean verified = super.verifyDrawable(who);
		if (verified && who != getBackground() && !Arrays.asList(getCompoundDrawables()).contains(who)) {
			this.drawable = who;
		}
		return verified;
	}

}
