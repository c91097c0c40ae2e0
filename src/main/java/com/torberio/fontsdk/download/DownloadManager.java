/*
 * A synchronized, process-wide registry from font key to FontDownloadTask. createTask builds the
 * task's file path and registers it. startTask attaches a callback and starts the worker only if
 * the task has not started yet. removeTask drops every entry whose task holds the given
 * DownloadInfo.
 */
package com.torberio.fontsdk.download;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.SdkConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 下载任务登记表：按字体key保存进行中的任务，任务结束（完成、取消、出错）后移除
 */
public final class DownloadManager {
	private static DownloadManager instance;

	private Map<String, FontDownloadTask> tasks = new HashMap<String, FontDownloadTask>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * 分段保存后调用；任务只保存在内存中，没有需要重新读取的内容
	 */
	static void refresh() {
	}

	public final synchronized FontDownloadTask getTask(String key) {
		return tasks.get(key);
	}

	/**
	 * 新建任务，下载文件为 根目录 + md5(url) + "." + 下载类型，FontFileUtils.unzip 从这里解压
	 */
	public final synchronized FontDownloadTask createTask(String key, String url) {
		// The same URL and download type always give the same file name under rootDir.
		FontDownloadTask task = new FontDownloadTask(url, SdkConfig.rootDir
				+ FontDownloadTask.getMD5Pass(url) + "."
				+ FontCenter.getInstance().getDownloadFontTypeString());
		// put overwrites, so any task already registered under this key is replaced.
		tasks.put(key, task);
		return task;
	}

	final synchronized void removeTask(DownloadInfo info) {
		Iterator<FontDownloadTask> it = tasks.values().iterator();
		while (it.hasNext()) {
			// Compares by identity, so only a task holding this exact DownloadInfo object is
			// removed.
			if (it.next().getDownloadInfo() == info) {
				it.remove();
			}
		}
	}

	/**
	 * 加入回调并开始下载；已开始的任务只加入回调
	 */
	public final void startTask(FontDownloadTask task, DownloadCallback callback) {
		task.addListener(callback);
		if (!task.started) {
			FontDownloadTask.startWorkerTask(task, callback);
		}
	}
}
