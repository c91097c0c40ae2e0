/*
 * Downloads one URL to a file on a new thread for each call. onStart, progress, success and
 * failure are posted to the main looper. The single instance ignores the context it is given. On
 * any exception the worker deletes the file and posts onFailure.
 */
package com.torberio.fontsdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.callback.FileDownloadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 单个文件的下载：在后台线程中把地址的内容保存到指定路径，回调在主线程中进行
 */
public final class FileDownloader {
	private static FileDownloader instance;

	private Handler handler = new Handler(Looper.getMainLooper());

	private FileDownloader() {
	}

	public static synchronized FileDownloader getInstance(Context context) {
		if (instance == null) {
			instance = new FileDownloader();
		}
		return instance;
	}

	public final void download(final String url, final String path, final FileDownloadCallBack callBack) {
		// Posted rather than called, so onStart may run after the worker thread has begun reading.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		new Thread() {
			@Override
			public void run() {
				try {
					save(url, path, callBack);
					// Runs on the worker thread before onSuccess is posted; if it throws, the file
					// is deleted and onFailure is reported instead.
					callBack.handleFile(path);
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(path);
						}
					});
				} catch (final Exception e) {
					new File(path).delete();
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e);
						}
					});
				}
			}
		}.start();
	}

	private void save(String url, String path, final FileDownloadCallBack callBack) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(SdkConfig.connectTimeout);
		conn.setReadTimeout(SdkConfig.readTimeout);
		InputStream in = null;
		OutputStream out = null;
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			// getContentLength returns -1 when the server sends no length, and that -1 reaches
			// onLoading as the total.
			final long total = conn.getContentLength();
			File file = new File(path);
			// getParentFile is null for a path with no directory part, so path must contain one.
			file.getParentFile().mkdirs();
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[SdkConfig.bufferSize];
			long done = 0;
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
				done += length;
				final long current = done;
				// One Runnable is posted for each buffer read, each holding its own running total
				// in current.
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onLoading(total, current);
					}
				});
			}
		} finally {
			FontDownloadTask.closeQuietly(in);
			FontDownloadTask.closeQuietly(out);
			conn.disconnect();
		}
	}
}
