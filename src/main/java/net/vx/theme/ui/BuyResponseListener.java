/*
 * Handles the server's reply to a purchase request. An error with errno 5006 opens the
 * not-enough-coins dialog, and every other error becomes message -2 for MessageHandler. A success
 * deducts the cost from the local balances and then sends message 2.
 */
package net.vx.theme.ui;

import android.os.Message;
import android.text.TextUtils;

import net.vx.theme.common.Env;
import net.vx.theme.manager.WXAPIHelper;

import org.json.JSONException;
import org.json.JSONObject;

class BuyResponseListener implements WXAPIHelper.OnResponseListener {

	BuyResponseListener(ThemeInfo themeInfo1) {
		themeInfo = themeInfo1;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onCache(String data) {
	}

	@Override
	public void onError(String err) {
		// An error body that is empty, is not JSON, lacks errno or has any other errno falls
		// through to the failure message below.
		if (err != null && !TextUtils.isEmpty(err)) {
			try {
				JSONObject jo = new JSONObject(err);
				if (jo.getInt("errno") == 5006) {
					themeInfo.showCoinsUnenoughTips();
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Message msg = themeInfo.mHandler.obtainMessage();
		msg.what = -2; // buying failed
		themeInfo.mHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(String jsonStr) {
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject jo = new JSONObject(jsonStr);
				// If cost, time or version is missing, a JSONException is thrown before any
				// balance changes, and no message is sent.
				int cost = jo.getInt("cost");
				String time = jo.getString("time");
				String version = jo.getString("version");
				// Example: balance 50, coupon 20 and cost 30 give 40 here, and the coupon balance
				// then becomes 0.
				int nowBalance = Env.get().getBalance() + Env.get().getCouponBalance();
				nowBalance = nowBalance - cost;
				// The rest of both balances is kept as balance, so the coupon is used up.
				Env.get().setBalance(nowBalance);
				Env.get().setCouponBalance(0);
				// The balances are already updated above, so an empty time or version only skips
				// the success message.
				if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(version)) {
					Message msg = themeInfo.mHandler.obtainMessage();
					msg.what = 2; // bought successfully
					themeInfo.mHandler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
