package net.vx.theme.window;

class RemoveLocusRunnable implements Runnable {

	private final HideLocusRunnable hideRunnable;

	RemoveLocusRunnable(HideLocusRunnable hideRunnable) {
		this.hideRunnable = hideRunnable;
	}

	@Override
	public void run() {
		// Skips when already detached, since removeView on an unattached view throws.
		if (hideRunnable.window.wm != null && hideRunnable.window.view != null
				&& hideRunnable.window.view.getParent() != null)
			hideRunnable.window.wm.removeView(hideRunnable.window.view);
		// A show() during the fade found the view still attached and skipped it: it comes back now.
		if (hideRunnable.window.isShow)
			new ShowLocusRunnable(hideRunnable.window).run();
	}

}
