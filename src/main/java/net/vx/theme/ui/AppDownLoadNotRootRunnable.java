/*
 * Posted for the download dialog's not-root callback, it shows the manual-install tip, switches
 * the button to the use style and requests the purchase.
 */
package net.vx.theme.ui;

class AppDownLoadNotRootRunnable implements Runnable {
	
	AppDownLoadNotRootRunnable(AppDownLoadResponse listener) {
		this.listener = listener;
	}

	private final AppDownLoadResponse listener;

	@Override
	public void run() {
		listener.themeInfo.showTips("apk下载完毕~请安装");
		listener.themeInfo.setUseStyle();
		listener.themeInfo.buyTheme();
	}
	
}
