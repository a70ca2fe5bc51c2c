package com.jalrinor.gui.fragments;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog opened on the given date (today without one). Context, callback and date
 * are set before show; a re-created one hands the date to its target fragment.
 */
public class DatePickerFragment extends DialogFragment {

	private Context context;
	private OnDateSetListener callback;
	private Date date;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setCallback(OnDateSetListener callback) {
		this.callback = callback;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		Context dialogContext = context != null ? context : getActivity();
		// Once re-created, the fields are empty: the target fragment takes the date.
		OnDateSetListener listener = callback != null ? callback : (OnDateSetListener) getTargetFragment();
		return new DatePickerDialog(dialogContext, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}
}
