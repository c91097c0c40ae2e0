/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. The app's handle on the messenger (made by WXAPIFactory).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean sendResp(BaseResp resp);

	/** Reads what the messenger sent to the app and hands it to the handler. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
