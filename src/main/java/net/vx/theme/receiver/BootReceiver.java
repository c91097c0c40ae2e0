/*
 * Starts LockService on a received broadcast, but only when LocusManager reports it is initialised
 * and its wechat switch is open; otherwise the broadcast is ignored.
 */
package net.vx.theme.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 启动service
		if (LocusManager.get().isLocusInit()) {
			if (LocusManager.get().isLocusWechatSwitchOpen()) {
				Intent mIntent = new Intent(context, LockService.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startService(mIntent);
			}
		}
	}
}
