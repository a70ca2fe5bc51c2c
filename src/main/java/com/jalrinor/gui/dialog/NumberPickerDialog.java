/*
 * Wraps a NumberPicker in an AlertDialog whose OK button reports the chosen value and whose Cancel
 * button only dismisses.
 */
package com.jalrinor.gui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * A dialog to pick a whole number within a range; OK hands the number to the listener.
 */
public class NumberPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	public interface OnNumberSetListener {
		void onNumberSet(int number);
	}

	private final OnNumberSetListener callback;
	private final NumberPicker numberPicker;

	public NumberPickerDialog(Context context, OnNumberSetListener callback, int number, int rangeMin, int rangeMax,
			int titleResId) {
		super(context);
		this.callback = callback;

		numberPicker = new NumberPicker(context);
		numberPicker.setMinValue(rangeMin);
		numberPicker.setMaxValue(rangeMax);
		// Clamps the start value into range; for example, 15 with a range of 1 to 10 starts at 10.
		numberPicker.setValue(Math.max(rangeMin, Math.min(rangeMax, number)));
		numberPicker.setWrapSelectorWheel(false);

		setTitle(titleResId);
		setView(numberPicker);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
		// A null listener makes Cancel only dismiss; the cast selects the listener overload of
		// setButton.
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null) {
			// Clearing focus commits a number typed into the picker's field, so getValue returns
			// it.
			numberPicker.clearFocus();
			callback.onNumberSet(numberPicker.getValue());
		}
	}
}
