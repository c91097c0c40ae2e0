/*
 * Posted after a successful install, it switches the button to the use style, requests the
 * purchase through buyTheme and then shows the fixed success tip.
 */
package net.vx.theme.ui;

class AppDownLoadSuccessRunnable implements Runnable{
	
	AppDownLoadSuccessRunnable(AppDownLoadResponse appDownLoadResponse) {
		listener = appDownLoadResponse;
	}

	private final AppDownLoadResponse listener;
	
	@Override
	public void run() {
		listener.themeInfo.setUseStyle();
		listener.themeInfo.buyTheme();
		listener.themeInfo.showTips("安装成功");
	}
	
}
