/*
 * Radio button that can show a validation error. It shares the checkbox colour resources:
 * markError applies the error colour, and unmark restores the normal colour. Each checked change
 * calls unmark, so the mark clears on selection. On Lollipop and later the button tint list is
 * replaced; earlier versions put a colour filter on the tracked drawable, which is kept by
 * setButtonDrawable(Drawable) and verifyDrawable.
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
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.jalrinor.gui.utils.ApplicationUtils;
import com.seltano.R;

import java.util.Arrays;

public class TTCRadioButton extends RadioButton {
	private Drawable drawable;

	public TTCRadioButton(Context context) {
		super(context);
		init();
	}

	public TTCRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TTCRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init(){
		// Refreshes the drawable state and skips state animations, so the initial look is shown
		// immediately.
		drawableStateChanged();
		jumpDrawablesToCurrentState();
		
		// This listener is replaced if a caller sets its own, and the error mark then stays after
		// the selection changes.
		this.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				unmark();
			}
		});
	}
	
	@SuppressLint("NewApi")
	public void markError() {
		
		if(ApplicationUtils.hasLollipop()){
			Context context = getContext();
			ColorStateList tintList = context.getResources().getColorStateList(R.color.checkbox_color_error);
			setButtonTintList(tintList);
		} else {
			if(drawable != null){
			    int color = ContextCompat.getColor(this.getContext(), R.color.ttc_error);
								
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	
				// Re-applies the drawable state after the filter is set, so the new colour is used
				// for the current checked state.
				drawableStateChanged();
			}
		}
		this.invalidate();
		// invalidateOutline exists only from Lollipop, so it needs its own version check.
		if(ApplicationUtils.hasLollipop()){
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
	 * Records nothing itself; the drawable field is only updated when verifyDrawable runs for a
	 * drawable other than the background or a compound drawable.
	 */
	public void setButtonDrawable(int resid) {
        super.setButtonDrawable(resid);
	}
	
	/**
	 * Recording the drawable here lets the pre-Lollipop branches of markError and unmark tint it.
	 */
	public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        this.drawable = d;
	}

	/**
	 * Remembers the drawable the framework last verified, skipping the background and compound
	 * drawables, so the filter targets the current button image.
	 */
	@Override
	protected boolean verifyDrawable(Drawable who) {
		boolean verified = super.verifyDrawable(who);
		if (verified && who != getBackground() && !Arrays.asList(getCompoundDrawables()).contains(who)) {
			this.drawable = who;
		}
		return verified;
	}
}
