package com.jalrinor.gui.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.jalrinor.gui.R;

/**
 * An AsyncTask that shows a progress dialog while it runs. Built with a context alone it starts
 * itself; built with (context, false) it waits for execute.
 */
public abstract class BaseProgressTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private static final String TAG = "BaseProgressTask";

	private final Context progressContext;
	private ProgressDialog progressDialog;

	public BaseProgressTask(Context context) {
		this(context, true);
	}

	@SuppressWarnings("unchecked")
	public BaseProgressTask(Context context, boolean start) {
		progressContext = context;
		if (start) {
			execute((Params[]) null);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (progressContext instanceof Activity && !((Activity) progressContext).isFinishing()) {
			String message = progressContext.getString(R.string.material_progress_message);
			progressDialog = ProgressDialog.show(progressContext, null, message, true, false);
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		dismissProgress();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		dismissProgress();
	}

	private void dismissProgress() {
		if (progressDialog != null) {
			// The activity may have been finished by the task, which leaves the dialog detached.
			try {
				progressDialog.dismiss();
			} catch (RuntimeException e) {
				Log.d(TAG, e.getMessage(), e);
			}
			progressDialog = null;
		}
	}
}
