package net.vx.theme.wechat;

import android.content.Intent;

/**
 * 微信操作的回调. WechatManager keeps the listener of the last request (share, login, pay) and
 * WXEntryActivity calls it when the messenger's answer arrives.
 */
public abstract class WechatActionListener {

	private String actionType;

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * Completion without response data: the recorded action type is passed as the key.
	 */
	public void onComplete() {
		onComplete(actionType, null);
	}

	public abstract void onComplete(String key, Intent data);

	public abstract void onCancel();

	public abstract void onError();
}
