/*
 * Download button of the install dialog. It opens an AppDownLoadDialog for the entry's "url" and
 * "packagename" and reports the outcome to ThemeInfo.doloadResponse, which is an
 * AppDownLoadResponse.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;

import net.vx.theme.ui.dialog.AppDownLoadDialog;

import org.json.JSONObject;

class InstallDialogListener implements DialogInterface.OnClickListener {

	InstallDialogListener(ThemeInfo themeInfo, JSONObject jo) {
		this.themeInfo = themeInfo;
		this.object = jo;
	}

	final ThemeInfo themeInfo;

	private final JSONObject object;

	public void onClick(DialogInterface dialogInterface, int which) {
		// optString turns missing keys into empty strings rather than throwing.
		AppDownLoadDialog dialog = new AppDownLoadDialog(themeInfo,
				object.optString("url"),
				object.optString("packagename"), "下载中", themeInfo.doloadResponse);
		dialog.show();
	}
}
