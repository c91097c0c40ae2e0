package net.vx.theme.manager;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app. A second showLoading replaces the first, and hideLoading
 * with nothing shown does nothing.
 */
public class ProgressManager {
	static ProgressDialog mDialog;

	public static void showLoading(Activity activity, String message) {
		showLoading(activity, message, true);
	}

	public static void showLoading(Activity activity, String message,
			boolean cancelable) {
		hideLoading();
		// A finishing activity can no longer host a dialog.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		mDialog = new ProgressDialog(activity);
		mDialog.setMessage(message);
		mDialog.setCancelable(cancelable);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
	}

	public static void hideLoading() {
		if (mDialog != null) {
			try {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// the dialog's window is already gone with its activity
			}
			mDialog = null;
		}
	}
}
