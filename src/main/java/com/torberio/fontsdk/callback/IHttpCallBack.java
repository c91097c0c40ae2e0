/*
 * A request ends in one of two forms: a result object or an error message.
 */
package com.torberio.fontsdk.callback;

/**
 * 网络请求的回调，在发起请求的线程中调用
 */
public interface IHttpCallBack {

	public void onSuccess(Object result);

	public void onErr(String message);
}
