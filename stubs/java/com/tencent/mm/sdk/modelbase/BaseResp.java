/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. A response: the messenger sends it back in the extras of an Intent to the app's
 * wxapi.WXEntryActivity (toBundle writes those extras).
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
	}

	static final String KEY_ERRCODE = "mmsdk.errcode";
	static final String KEY_ERRSTR = "mmsdk.errstr";

	public int errCode;
	public String errStr;
	public String transaction;

	public abstract int getType();

	public boolean checkArgs() {
		return true;
	}

	public void toBundle(Bundle b) {
		b.putInt(BaseReq.KEY_TYPE, getType());
		b.putString(BaseReq.KEY_TRANSACTION, transaction);
		b.putInt(KEY_ERRCODE, errCode);
		b.putString(KEY_ERRSTR, errStr);
	}

	public void fromBundle(Bundle b) {
		transaction = b.getString(BaseReq.KEY_TRANSACTION);
		errCode = b.getInt(KEY_ERRCODE);
		errStr = b.getString(KEY_ERRSTR);
	}
}
