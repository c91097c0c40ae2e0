/*
 * Positive button of the buy confirmation dialog; it starts the purchase, and BuyResponseListener
 * receives the result.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;

class BuyConfirmListener implements DialogInterface.OnClickListener {

	BuyConfirmListener(ThemeInfo themeInfo) {
		this.themeInfo = themeInfo;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		themeInfo.buyTheme();
	}
}
