package com.jalrinor.gui.progress;

import android.content.Context;
import android.util.Log;

/**
 * Runs performProgress in the background behind a progress dialog, then performPostExecute on
 * the UI thread. A failure in performProgress is logged and gives a null result.
 */
public abstract class ProgressTask<T> extends BaseProgressTask<Void, Void, T> {
	private static final String TAG = "ProgressTask";

	public ProgressTask(Context context) {
		super(context);
	}

	public ProgressTask(Context context, boolean start) {
		super(context, start);
	}

	public abstract T performProgress() throws Throwable;

	@Override
	protected T doInBackground(Void... params) {
		try {
			return performProgress();
		} catch (Throwable t) {
			Log.e(TAG, t.getMessage(), t);
			return null;
		}
	}

	@Override
	protected void onPostExecute(T result) {
		super.onPostExecute(result);
		performPostExecute();
	}

	protected void performPostExecute() {
	}
}
