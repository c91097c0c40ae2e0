/*
 * Resets the pattern and attaches the overlay, skipping both when the view is already attached.
 */
package net.vx.theme.window;

class ShowLocusRunnable implements Runnable {

	private final LocusWindow window;

	ShowLocusRunnable(LocusWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		if (window.view.getParent() == null) {
			window.mLocus.reset();
			window.wm.addView(window.view, window.wparams);
		}

	}

}
