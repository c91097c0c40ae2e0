package net.vx.theme.qqzone;

import android.app.Activity;
import android.content.Intent;

import com.tencent.tauth.UiError;

import net.vx.theme.R;
import net.vx.theme.common.Env;

import org.json.JSONObject;

/**
 * The QQ binding of Setting and Mine: logs in to QQ through QzoneManager, then reads the QQ
 * nickname and stores the binding in Env. QQ answers in the activity's onActivityResult, which
 * passes it on with onActivityResult here. Every outcome ends in onBindEnd.
 */
public abstract class QQBindCallBack extends QzoneCallBack {
	final Activity activity;
	final QzoneManager qzone;

	public QQBindCallBack(Activity activity) {
		this.activity = activity;
		qzone = QzoneManager.getInstance(activity.getApplication(),
				activity.getString(R.string.app_name));
	}

	/** Called once per binding: true when it was stored. */
	protected abstract void onBindEnd(boolean bound);

	public void start() {
		// login() does nothing while an earlier QQ session is still valid, so that session is
		// ended first.
		qzone.logout(activity, new QQZoneLogoutCallBack() {

			@Override
			public void DoSomeThingWhenBack() {
				qzone.login(activity, QQBindCallBack.this);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		qzone.onActivityResult(requestCode, resultCode, data, this);
	}

	@Override
	public void onComplete(Object response) {
		final String openId = ((JSONObject) response).optString("openid");
		qzone.get_user_info(activity, new QzoneCallBack() {

			@Override
			public void onComplete(Object info) {
				Env.get().setQQid(openId);
				Env.get().setQQname(((JSONObject) info).optString("nickname"));
				Env.get().setQQBinded(true);
				onBindEnd(true);
			}

			@Override
			public void onError(UiError error) {
				onBindEnd(false);
			}

			@Override
			public void onCancel() {
				onBindEnd(false);
			}
		});
	}

	@Override
	public void onError(UiError error) {
		onBindEnd(false);
	}

	@Override
	public void onCancel() {
		onBindEnd(false);
	}
}
