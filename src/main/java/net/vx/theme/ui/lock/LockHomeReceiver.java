/*
 * Broadcast receiver that, on the wallpaper-shot action, repaints the owning LockHome's wallpaper
 * switch, and does so only while LocusManager reports that switch as on.
 */
package net.vx.theme.ui.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.vx.theme.manager.LocusManager;

class LockHomeReceiver extends BroadcastReceiver {
	
	final LockHome lockHome;

	LockHomeReceiver(LockHome lockHome) {
		this.lockHome = lockHome;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("net.tr.wxtheme.action.wallpapershot".equals(intent.getAction())) {
			if (LocusManager.get().isLocusWallPaperSwitch()) {
				lockHome.initLocusWallPaper();
			}
		}
	}
}
