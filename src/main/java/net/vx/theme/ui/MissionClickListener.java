/*
 * Confirm button of the not-enough-coins dialog; it opens MissionActivity from the detail screen
 * and then dismisses the dialog.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;
import android.content.Intent;

import net.vx.theme.newui.MissionActivity;

class MissionClickListener implements DialogInterface.OnClickListener {

	MissionClickListener(ThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(themeInfo, MissionActivity.class);
		themeInfo.startActivity(intent);
		dialog.dismiss();
	}
}
