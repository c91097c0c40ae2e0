/*
 * Switches the detail screen's button to the update style; ThemePackageResponseListener runs it on
 * the UI thread.
 */
package net.vx.theme.ui;

class UpdateStyleRunnable implements Runnable {

	UpdateStyleRunnable(ThemePackageResponseListener listener) {
		this.listener = listener;
	}

	private final ThemePackageResponseListener listener;

	@Override
	public void run() {
		listener.themeInfo.setUpdateStyle();
	}
}
