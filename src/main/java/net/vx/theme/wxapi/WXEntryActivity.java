package net.vx.theme.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.vx.theme.wechat.WechatActionListener;
import net.vx.theme.wechat.WechatManager;

/**
 * WeChat answers the app here: a login code goes to WechatManager's bind flow, the result of a
 * share (or pay) to the listener of the last request, once, and WeChat's request for content to
 * WechatManager.callFromWX.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		if (!WXAPIFactory.createWXAPI(this, WechatManager.get().WECHAT_APPID, false).handleIntent(intent, this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		if (req instanceof GetMessageFromWX.Req) {
			WechatManager.get().callFromWX(this, getIntent());
		} else {
			finish();
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		WechatActionListener listener = WechatManager.get().getWechatActionListener();
		if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
			WechatManager.get().onWechatBindResponse(getIntent());
		} else if (listener != null) {
			// A listener answers only the request that set it: no later answer reaches it.
			WechatManager.get().setWechatActionListener(null);
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				listener.onComplete();
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				listener.onCancel();
			} else {
				listener.onError();
			}
		}
		finish();
	}
}
