/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. A payment request (the order is prepared by the app's backend).
 */
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	@Override
	public int getType() {
		return ConstantsAPI.COMMAND_PAY_BY_WX;
	}

	@Override
	public boolean checkArgs() {
		return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId)
				&& !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(packageValue)
				&& !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp)
				&& !TextUtils.isEmpty(sign);
	}

	@Override
	public void toBundle(Bundle b) {
		super.toBundle(b);
		b.putString("mmsdk.pay.appid", appId);
		b.putString("mmsdk.pay.partnerid", partnerId);
		b.putString("mmsdk.pay.prepayid", prepayId);
		b.putString("mmsdk.pay.package", packageValue);
		b.putString("mmsdk.pay.noncestr", nonceStr);
		b.putString("mmsdk.pay.timestamp", timeStamp);
		b.putString("mmsdk.pay.sign", sign);
	}
}
