/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. It does the SDK's local part: keeps the registered app id, checks that the messenger
 * (com.tencent.mm) is installed, builds each request into the extras of an Intent to the messenger
 * and reads what the messenger sends back. It never answers for the messenger: a request completes
 * only when the messenger's Intent reaches the app's wxapi.WXEntryActivity.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
	public static final String MM_PACKAGE = "com.tencent.mm";
	public static final String ACTION_REQUEST = "com.tencent.mm.sdk.REQUEST";
	public static final String ACTION_RESPONSE = "com.tencent.mm.sdk.RESPONSE";
	public static final String KEY_APPID = "mmsdk.appid";
	public static final String KEY_CALLER = "mmsdk.caller";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new Api(context.getApplicationContext(), appId);
	}

	private static class Api implements IWXAPI {
		private final Context context;
		private String appId;

		Api(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		private boolean isInstalled() {
			try {
				context.getPackageManager().getPackageInfo(MM_PACKAGE, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean registerApp(String appId) {
			if (TextUtils.isEmpty(appId))
				return false;
			this.appId = appId;
			return isInstalled();
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (req == null || !req.checkArgs())
				return false;
			Bundle b = new Bundle();
			req.toBundle(b);
			return send(ACTION_REQUEST, b);
		}

		@Override
		public boolean sendResp(BaseResp resp) {
			if (resp == null || !resp.checkArgs())
				return false;
			Bundle b = new Bundle();
			resp.toBundle(b);
			return send(ACTION_RESPONSE, b);
		}

		private boolean send(String action, Bundle extras) {
			if (TextUtils.isEmpty(appId) || !isInstalled()) {
				Log.w("MMSDK", "not sent: app id missing or messenger not installed");
				return false;
			}
			Intent intent = new Intent(action);
			intent.setPackage(MM_PACKAGE);
			intent.putExtras(extras);
			intent.putExtra(KEY_APPID, appId);
			intent.putExtra(KEY_CALLER, context.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
				return true;
			} catch (ActivityNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			Bundle b = intent == null ? null : intent.getExtras();
			if (b == null || !b.containsKey(BaseReq.KEY_TYPE))
				return false;
			switch (b.getInt(BaseReq.KEY_TYPE)) {
			case ConstantsAPI.COMMAND_SENDAUTH:
				handler.onResp(new SendAuth.Resp(b));
				return true;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
				handler.onResp(new SendMessageToWX.Resp(b));
				return true;
			case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
				handler.onReq(new GetMessageFromWX.Req(b));
				return true;
			default:
				return false;
			}
		}
	}
}
