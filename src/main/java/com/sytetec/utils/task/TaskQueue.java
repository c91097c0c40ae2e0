package com.sytetec.utils.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its tasks one after another with the arguments given to exe, then calls the finish
 * listener once, on the main thread. isOK tells whether every task ended ok.
 */
public class TaskQueue {

	public interface OnFinishListener {
		void onFinish();
	}

	public enum RunningMode {
		SERIAL
	}

	List<MultiTask<?, ?, ?>> tasks = new ArrayList<MultiTask<?, ?, ?>>();
	OnFinishListener onFinishListener;
	RunningMode runningMode = RunningMode.SERIAL;
	Object[] params;
	int next;
	boolean ok = true;
	Handler handler;

	public static TaskQueue create() {
		return new TaskQueue();
	}

	public void addTask(MultiTask<?, ?, ?> task) {
		task.queue = this;
		tasks.add(task);
	}

	public void setOnFinishListener(OnFinishListener listener) {
		onFinishListener = listener;
	}

	public void setRunningMode(RunningMode mode) {
		runningMode = mode;
	}

	public boolean isOK() {
		return ok;
	}

	public void exe(Object... params) {
		this.params = params;
		handler = new Handler(Looper.getMainLooper());
		next = 0;
		ok = true;
		startNext();
	}

	synchronized void onTaskFinish(MultiTask<?, ?, ?> task) {
		if (!task.ok) {
			ok = false;
		}
		startNext();
	}

	synchronized void startNext() {
		if (next < tasks.size()) {
			tasks.get(next++).start(params);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onFinishListener != null) {
						onFinishListener.onFinish();
					}
				}
			});
		}
	}
}
