/*
 * Posted by AppDownLoadResponse when the download dialog reports an error, it shows the fixed
 * install-failure tip on the detail screen.
 */
package net.vx.theme.ui;

class AppDownLoadErrorRunnable implements Runnable {
	
	AppDownLoadErrorRunnable(AppDownLoadResponse listener) {
		this.listener = listener;
	}

	private final AppDownLoadResponse listener;

	@Override
	public void run() {
		listener.themeInfo.showTips("安装失败");
	}
	
}
