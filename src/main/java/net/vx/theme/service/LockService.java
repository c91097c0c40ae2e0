package net.vx.theme.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

import net.vx.theme.manager.LocusManager;

/**
 * Runs while the messenger lock is switched on. Once a second it looks which app is in front:
 * the messenger coming to the front is an open (LocusManager.openWechat, which shows the lock when
 * due), leaving it starts the away time (leaveWechat). The app's own screens, the lock among
 * them, change nothing. Screen off marks the next open as one that needs the pattern.
 */
public class LockService extends Service {

	static final String WECHAT_PACKAGE = "com.tencent.mm";
	static final int CHECK_DELAY = 1000;

	boolean isWechatTop;
	Handler mHandler = new Handler(Looper.getMainLooper());

	Runnable checkTask = new Runnable() {

		@Override
		public void run() {
			check();
			mHandler.postDelayed(this, CHECK_DELAY);
		}
	};

	BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				LocusManager.get().setOpenAfterScreenOn();
				// The messenger still in front after the screen comes on counts as a new open.
				isWechatTop = false;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(mScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		mHandler.post(checkTask);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(checkTask);
		unregisterReceiver(mScreenReceiver);
	}

	void check() {
		String top = getTopPackage();
		if (top == null || top.equals(getPackageName()))
			return;
		boolean wechat = WECHAT_PACKAGE.equals(top);
		if (wechat != isWechatTop) {
			isWechatTop = wechat;
			if (wechat)
				LocusManager.get().openWechat();
			else
				LocusManager.get().leaveWechat();
		}
	}

	/**
	 * The package of the app in front, or null if unknown.
	 */
	protected String getTopPackage() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null)
			return tasks.get(0).topActivity.getPackageName();
		return null;
	}
}
