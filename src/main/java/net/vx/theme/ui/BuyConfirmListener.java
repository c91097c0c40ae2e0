package net.vx.theme.ui;

import android.content.DialogInterface;

class BuyConfirmListener implements DialogInterface.OnClickListener {

	BuyConfirmListener(ThemeInfo themeInfo1) {
		themeInfo = themeInfo1;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		themeInfo.buyTheme();
	}
}
