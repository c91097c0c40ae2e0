package com.sytetec.utils.task;

import android.os.Handler;
import android.os.Looper;

/**
 * A task of a TaskQueue; runInBackground runs on a thread of its own, with the queue's
 * arguments. With auto finish (the default) the task ends when runInBackground returns, ok
 * unless it throws. Without it the task ends when finish is called, or fails once the timeout
 * (in minutes, if set) has passed.
 */
public abstract class MultiTask<Params, Progress, Result> {

	boolean autoFinish = true;
	int timeout;
	boolean finished;
	boolean ok;
	TaskQueue queue;
	Handler handler;
	Runnable onTimeout;

	protected abstract Result runInBackground(Params... params);

	public void setAutoFinish(boolean autoFinish) {
		this.autoFinish = autoFinish;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Ends the task, ok or failed; only the first call counts.
	 */
	public void finish(boolean ok) {
		synchronized (this) {
			if (finished) {
				return;
			}
			finished = true;
			this.ok = ok;
		}
		if (onTimeout != null) {
			handler.removeCallbacks(onTimeout);
		}
		if (queue != null) {
			queue.onTaskFinish(this);
		}
	}

	@SuppressWarnings("unchecked")
	void start(final Object[] params) {
		if (!autoFinish && timeout > 0) {
			handler = new Handler(Looper.getMainLooper());
			onTimeout = new Runnable() {
				@Override
				public void run() {
					finish(false);
				}
			};
			handler.postDelayed(onTimeout, timeout * 60 * 1000L);
		}
		new Thread() {
			@Override
			public void run() {
				try {
					runInBackground((Params[]) params);
					if (autoFinish) {
						finish(true);
					}
				} catch (Throwable e) {
					e.printStackTrace();
					finish(false);
				}
			}
		}.start();
	}
}
