/*
 * show() starts a background DownloadThread that saves the apk, checks for root and installs with
 * pm when it can. It then posts a Done runnable to the activity's UI thread carrying one of three
 * result codes. Done closes the dialog and turns the code into the matching response call. The
 * dialog can't be cancelled, so Done is what closes it.
 */
package net.vx.theme.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.vx.theme.R;
import net.vx.theme.manager.CommandHelper;
import net.vx.theme.utils.TaskCC;

/**
 * Downloads an app's apk to the temp folder as <package>.apk (where ThemeInfo.isInstall looks for
 * it) while showing the progress. With root the apk is installed silently (onSucces); without root
 * the system installer is opened (onNotRoot); a failed download or install gives onError. The
 * response is called on the UI thread after the dialog closes.
 */
public class AppDownLoadDialog extends Base {

	public interface AppDialogResponse {
		void onError();

		void onNotRoot();

		void onSucces();
	}

	/**
	 * Codes passed from DownloadThread to Done; any code but SUCCESS or NOT_ROOT reads as an
	 * error.
	 */
	private static final int RESULT_ERROR = 0;
	private static final int RESULT_NOT_ROOT = 1;
	private static final int RESULT_SUCCESS = 2;

	final Activity mContext;
	final String url;
	final String packageName;
	final AppDialogResponse response;
	final ProgressBar pb_download;

	public AppDownLoadDialog(Activity context, String url, String packageName, String title,
			AppDialogResponse response) {
		super(context, R.style.LiveDialog);
		this.mContext = context;
		this.url = url;
		this.packageName = packageName;
		this.response = response;
		setContentView(R.layout.dialog_download_myapp);
		((TextView) findViewById(R.id.tv_download_title)).setText(title);
		pb_download = (ProgressBar) findViewById(R.id.pb_download);
		// Only Done dismisses it, after the thread has finished.
		setCancelable(false);
	}

	@Override
	public void show() {
		// A finishing activity gets no dialog and no download, so no response call comes.
		if (mContext.isFinishing())
			return;
		super.show();
		new DownloadThread().start();
	}

	private class DownloadThread extends Thread {
		@Override
		public void run() {
			// For example, package com.example.app is saved as com.example.app.apk in the temp
			// folder, the same name on every download.
			File apk = new File(TaskCC.get().getTempFlder() + packageName + ".apk");
			int result;
			try {
				download(apk);
				// Root is checked only after a good download; without root the apk is kept for the
				// installer Done opens. With root, pm install -r replaces an installed copy, and a
				// failed command counts as an error.
				if (!CommandHelper.isRoot())
					result = RESULT_NOT_ROOT;
				else if (CommandHelper.exec("pm install -r '" + apk.getAbsolutePath() + "'"))
					result = RESULT_SUCCESS;
				else
					result = RESULT_ERROR;
			} catch (IOException e) {
				e.printStackTrace();
				result = RESULT_ERROR;
			}
			// Both the normal path and the IOException path end here, passing their result to the
			// UI thread.
			mContext.runOnUiThread(new Done(apk, result));
		}

		/**
		 * Written to a part file first, so an interrupted download leaves no apk behind.
		 */
		void download(File apk) throws IOException {
			apk.getParentFile().mkdirs();
			File part = new File(apk.getPath() + ".part");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
					throw new IOException("HTTP " + conn.getResponseCode());
				// This is -1 when the server sends no length; the bar then stays where it is.
				int length = conn.getContentLength();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(part);
				try {
					byte[] buf = new byte[8192];
					int n, done = 0;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						if (length > 0)
							pb_download.setProgress((int) (done * 100L / length));
					}
				} finally {
					// The streams close even when a read or write throws, and before the rename
					// below.
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
			// Only a complete body reaches the rename; after an error the .part file stays and the
			// next attempt writes over it.
			if (!part.renameTo(apk))
				throw new IOException("can't save " + apk);
		}
	}

	private class Done implements Runnable {
		final File apk;
		final int result;

		Done(File apk, int result) {
			this.apk = apk;
			this.result = result;
		}

		@Override
		public void run() {
			// Closed before the response, so the callbacks run with the dialog already gone.
			dismiss();
			if (result == RESULT_SUCCESS) {
				response.onSucces();
			} else if (result == RESULT_NOT_ROOT) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
				mContext.startActivity(intent);
				response.onNotRoot();
			} else {
				response.onError();
			}
		}
	}
}
