/*
 * Wraps PayConnect in static calls. init registers the app ids with PayConnect, Pay starts a
 * payment from a PayBean and reports the result to a two-method callback, and Destory closes the
 * connection.
 */
package com.waps.wanpay;

import android.content.Context;

import com.torsaria.pay.PayConnect;
import com.torsaria.pay.PayResultListener;

public class PayTools {
	static String APP_ID;
	static String APP_PID;
	static Context mContext;

	public static void init(String app_id, String pid, Context context) {
		APP_ID = app_id;
		APP_PID = pid;
		PayConnect.getInstance(APP_ID, APP_PID, context);
	}

	public static void Pay(PayBean bean, Context context, final PayCallBack callBack) {
		// Stored statically and read inside the result listener. A later Pay call replaces the
		// context that an earlier pending payment will use.
		mContext = context;
		try {
			PayConnect.getInstance(context).pay(context, bean.getOrderId(),
					bean.getUserid(), bean.getPrice(), bean.getGoodsName(),
					bean.getGoodsDesc(), bean.getNotifyUrl(),
					new PayResultListener() {

						@Override
						public void onPayFinish(Context payContext, String orderId,
								int resultCode, String resultString, int payType, float amount,
								String goodsName) {// 0就是成功,其他就是失败
							if (resultCode == 0) {
								// On success, the pay view is closed and the order confirmed with
								// its pay type before onSuccess runs.
								PayConnect.getInstance(mContext).closePayView(payContext);
								PayConnect.getInstance(mContext).confirm(orderId, payType);
								callBack.onSuccess();
							} else {
								callBack.onError();
							}
						}
					});
		} catch (NumberFormatException e) {
			e.printStackTrace();
			callBack.onError();
		}
	}

	public static void Destory(Context context) {
		PayConnect.getInstance(context).close();
	}


	public interface PayCallBack{
		void onSuccess();
		void onError();
	}
}
