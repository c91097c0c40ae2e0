// Stand-in for the pay SDK's (com.torsaria.pay) result callback, which can't be had: the
// interface as com.waps.wanpay.PayTools implements it.
package com.torsaria.pay;

import android.content.Context;

public interface PayResultListener {
	/**
	 * resultCode 0 means paid; any other value is a failure.
	 */
	void onPayFinish(Context payContext, String orderId, int resultCode, String resultString,
			int payType, float amount, String goodsName);
}
