/*
 * Holds the application context in one process-wide instance and passes each download request
 * unchanged to FileDownloader.
 */
package com.torberio.fontsdk.net;

import android.content.Context;

import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.download.FileDownloader;

/**
 * 云字库文件的下载，交给 FileDownloader
 */
public final class CipherUtil {
	private static CipherUtil instance;

	private Context context;

	private CipherUtil(Context context) {
		this.context = context;
	}

	public static synchronized CipherUtil getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used, and only its application context; later
			// contexts are ignored.
			instance = new CipherUtil(context.getApplicationContext());
		}
		return instance;
	}

	public final void download(String url, String path, FileDownloadCallBack callBack) {
		FileDownloader.getInstance(context).download(url, path, callBack);
	}
}
