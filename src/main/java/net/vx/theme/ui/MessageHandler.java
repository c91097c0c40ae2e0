/*
 * Applies purchase results for the detail screen. ThemeInfo creates it as a field initializer, so
 * it handles messages on the looper of the thread that built the activity.
 */
package net.vx.theme.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.vx.theme.R;

class MessageHandler extends Handler {

	final ThemeInfo themeInfo;

	MessageHandler(ThemeInfo themeinfo){
		themeInfo=themeinfo;
		
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Codes 1 and 2 both switch the button to the bought look and set hadBuy, so the next
		// click applies the theme instead of buying it; any other code not listed is ignored.
		case 1: // already bought
		case 2: // bought successfully
			themeInfo.btn_use.setText(themeInfo.getString(R.string.theme_use_dialog_ok));
			themeInfo.btn_use.setBackgroundResource(R.drawable.btn_blue_bg);
			themeInfo.btn_use.setTextColor(themeInfo.getResources().getColor(R.color.black));
			themeInfo.hadBuy = true;
			break;
		case 3: // not enough coins
			themeInfo.showCoinsUnenoughTips();
			break;
		case -2: // buying failed
			Toast.makeText(themeInfo, themeInfo.getString(R.string.theme_buy_fail), Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
}
