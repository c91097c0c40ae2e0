/*
 * Receives the three outcomes of the download dialog and posts a matching runnable to ThemeInfo's
 * handler. Each UI change therefore runs on that handler's looper thread, whatever thread the
 * dialog calls back on.
 */
package net.vx.theme.ui;

import net.vx.theme.ui.dialog.AppDownLoadDialog;

class AppDownLoadResponse implements AppDownLoadDialog.AppDialogResponse {

	AppDownLoadResponse(ThemeInfo themeInfo) {
		this.themeInfo=themeInfo;
	}

	final ThemeInfo themeInfo;

	@Override
	public void onError() {
		themeInfo.mHandler.post(new AppDownLoadErrorRunnable(this));
	}
	
	@Override
	public void onNotRoot() {
		themeInfo.mHandler.post(new AppDownLoadNotRootRunnable(this));

	}

	@Override
	public void onSucces() {
		themeInfo.mHandler.post(new AppDownLoadSuccessRunnable(this));

	}
	
}
