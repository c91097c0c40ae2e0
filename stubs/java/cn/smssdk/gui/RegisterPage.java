// Stand-in for the SMS verification SDK's phone registration page (cn.smssdk.gui), which can't
// be had: no code is sent and nothing is verified, so this page never reports a result by
// itself. It only tells the user that verification is unavailable and keeps the page shown last,
// so that a result delivered from outside (a test) reaches the registered callback.
package cn.smssdk.gui;

import android.content.Context;
import android.widget.Toast;

import cn.smssdk.EventHandler;

public class RegisterPage {
	private static RegisterPage shown;

	private EventHandler callback;

	public void setRegisterCallback(EventHandler callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		shown = this;
		Toast.makeText(context, "SMS verification is not available", Toast.LENGTH_SHORT).show();
	}

	/**
	 * The callback of the page shown last, or null when none was shown.
	 */
	public static EventHandler getShownCallback() {
		return shown == null ? null : shown.callback;
	}
}
