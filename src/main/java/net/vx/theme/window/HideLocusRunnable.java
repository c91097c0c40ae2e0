/*
 * Fades the lock view out over 500 ms, then posts its removal from the window after the same 500
 * ms.
 */
package net.vx.theme.window;

import net.vx.theme.manager.AnimManager;

class HideLocusRunnable implements Runnable {

	final LocusWindow window;

	HideLocusRunnable(LocusWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		window.view_locus.startAnimation(AnimManager.get()
				.getHideAlphaAnimation(500));
		window.mHandler.postDelayed(new RemoveLocusRunnable(this), 500);

	}

}
