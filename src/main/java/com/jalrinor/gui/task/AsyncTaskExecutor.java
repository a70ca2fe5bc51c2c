package com.jalrinor.gui.task;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Runs AsyncTasks either side by side on the thread pool (parallel) or one after another.
 */
public class AsyncTaskExecutor<Params, Progress, Result> {

	private final boolean parallel;

	public AsyncTaskExecutor() {
		this(false);
	}

	public AsyncTaskExecutor(boolean parallel) {
		this.parallel = parallel;
	}

	@SafeVarargs
	public final AsyncTask<Params, Progress, Result> execute(AsyncTask<Params, Progress, Result> task, Params... params) {
		Executor executor = parallel ? AsyncTask.THREAD_POOL_EXECUTOR : AsyncTask.SERIAL_EXECUTOR;
		return task.executeOnExecutor(executor, params);
	}
}
