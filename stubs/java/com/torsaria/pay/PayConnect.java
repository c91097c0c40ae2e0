// Stand-in for the pay SDK's (com.torsaria.pay) entry point, which can't be had. It keeps the
// registered app id and channel, but its pay page (the SDK's own UI and payment channels) is
// missing: every payment finishes unpaid, with a failure code, and nothing is ever confirmed.
package com.torsaria.pay;

import android.content.Context;
import android.util.Log;

public class PayConnect {
	/** Result code of a payment that could not be made: the pay page is not available. */
	private static final int RESULT_UNAVAILABLE = -1;

	static PayConnect mPayConnect;

	String appId;
	String pid;

	private PayConnect(String appId, String pid) {
		this.appId = appId;
		this.pid = pid;
	}

	/**
	 * Registers the app id and channel; a later getInstance(Context) returns this instance.
	 */
	public static PayConnect getInstance(String appId, String pid, Context context) {
		mPayConnect = new PayConnect(appId, pid);
		return mPayConnect;
	}

	public static PayConnect getInstance(Context context) {
		if (mPayConnect == null) {
			mPayConnect = new PayConnect(null, null);
		}
		return mPayConnect;
	}

	/**
	 * The pay page can't be shown, so the order always finishes unpaid.
	 */
	public void pay(Context context, String orderId, String userId, float price, String goodsName,
			String goodsDesc, String notifyUrl, PayResultListener listener) {
		Log.w("PayConnect", "pay page unavailable, order " + orderId + " (app " + appId + ") not paid");
		listener.onPayFinish(context, orderId, RESULT_UNAVAILABLE, "pay page unavailable", 0, price,
				goodsName);
	}

	/**
	 * No pay page is ever open.
	 */
	public void closePayView(Context context) {
	}

	/**
	 * Only reached after a paid result, which this stand-in never gives.
	 */
	public void confirm(String orderId, int payType) {
	}

	public void close() {
		mPayConnect = null;
	}
}
