/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / connect / open), which no registry serves. See
 * README. Result of a request to QQ.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
