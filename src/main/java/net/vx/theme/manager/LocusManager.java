/*
 * Runs a pattern lock for the app opened through openWechat, keeping its settings in UserManager's
 * user info JSON and comparing MD5 hashes of the pattern and the security answers. Wrong patterns
 * are counted, and at LOCK_ERROR_COUNT_MAX input is blocked by a one-second countdown on a
 * main-looper Handler that reports each tick to an OnLockListen. leaveWechat starts a second
 * counter of seconds away. openWechat compares that counter with the chosen timeout and then
 * either shows the LocusWechat screen or records an open. onLocusComplete resets the failure count
 * and the time away, so a successful unlock must call it.
 */
package net.vx.theme.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import net.vx.theme.App;
import net.vx.theme.common.Env;
import net.vx.theme.common.MD5;
import net.vx.theme.db.DatabaseHelper;
import net.vx.theme.model.MPush;
import net.vx.theme.model.MWechatTimes;
import net.vx.theme.service.LockService;
import net.vx.theme.ui.lock.LocusWechat;

import org.json.JSONException;
import org.json.JSONObject;

public class LocusManager {

	public interface OnLockListen {
		public void onLock(int secound);
	}

	static LocusManager mLocusManager;

	private LocusManager() {
		super();
	}

	public static LocusManager get() {
		if (mLocusManager == null) {
			mLocusManager = new LocusManager();
		}
		return mLocusManager;
	}

	public int getLockErrorCount() {
		// Attempts left before the lockout, e.g. after two wrong patterns 5 - 2 = 3.
		return LOCK_ERROR_COUNT_MAX - lockErrorCount;
	}

	public List<MPush> getLoclSimulatePush() {
		return DatabaseHelper.get().getSimulatePush();
	}

	public String getLocusMode(int[] datas, String[] showDatas) {
		int index = getLocusModeIndex(datas);
		// Falls back to the first label when the stored seconds match no entry, including when
		// none are stored; e.g. datas {30,60,300} with lps 60 gives showDatas[1].
		return showDatas[index];
	}

	public int getLocusModeIndex(int[] datas) {
		int current = getLocusModeSec();
		int index = 0;
		for (int i = 0; i < datas.length; i++) {
			if (current == datas[i]) {
				index = i;
				break;
			}
		}
		return index;
	}

	public int getLocusModeSec() {
		// -1 means no timeout is stored or it could not be read as an int, and openWechat then
		// skips the time check. Values saved as strings by setLocusModeSec still read back,
		// because org.json's getInt converts numeric strings.
		int revalue = -1;
		JSONObject user = UserManager.get().getUserInfo();
		if (user != null && user.has("lps")) {
			try {
				revalue = user.getInt("lps");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return revalue;
	}

	public String getLocusWallPaper() {
		JSONObject jo = UserManager.get().getUserInfo();
		if(jo != null && jo.has("locuswallpaper")){
			try {
				return jo.getString("locuswallpaper");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public List<MWechatTimes> getPushWechatOpenTimeList() {
		return DatabaseHelper.get().getPushWechatOpenTimeList();
	}

	public void getSimulatePush() {
		WXAPIHelper.get().getSimulatePush();
	}

	/**
	 * 获取微信解锁屏幕的次数
	 */
	public int getWechatOpenTimes() {
		return DatabaseHelper.get().getWechatOpenTimes();
	}

	public List<MWechatTimes> gtWechatOpenTimeList() {
		return DatabaseHelper.get().getWechatOpenTimeList();
	}

	String username;

	public void init(String username) {
		// Acts only when the username changes. The error counters reset, and LockService is
		// started when a pattern is set and the switch is on; otherwise it is stopped.
		if (!username.equals(this.username)) {
			lockErrorCount = 0;
			lockErrorSec = LOCK_ERROR_SEC_MAX;
			this.username = username;
			if (get().isLocusInit() && get().isLocusWechatSwitchOpen()) {
				Intent lk = new Intent(App.getApp(), LockService.class);
				lk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				App.getApp().startService(lk);
			} else {
				App.getApp().stopService(
						new Intent(App.getApp(), LockService.class));
			}
		}
	}

	/**
	 * 是否因为锁会错误
	 */
	public boolean isLockError() {
		boolean reVal = false;
		// True only during the lockout countdown; lockTask resets the count once the seconds reach
		// zero.
		if (lockErrorCount >= LOCK_ERROR_COUNT_MAX && lockErrorSec > 0) {
			reVal = true;
		}
		return reVal;
	}

	/**
	 * 锁会引导
	 */
	public boolean isLocusGuideShow() {
		boolean reVal = false;
		// The guide shows only when pattern setup is incomplete and lpgs is not 1; an unreadable
		// lpgs also shows it.
		if (!isLocusInit()) {
			reVal = true;
			JSONObject user = UserManager.get().getUserInfo();
			if (user != null) {
				try {
					if (user.has("lpgs")) {
						if (user.getInt("lpgs") == 1) {
							reVal = false;
						}
					}
				} catch (JSONException e) {
					reVal = true;
					e.printStackTrace();
				}
			}
		}
		return reVal;
	}

	public boolean isLocusInit() {
		boolean reVal = false;
		JSONObject user = UserManager.get().getUserInfo();
		// Setup counts as done only when the pattern hash and both security hashes are present.
		if (user != null && user.has("lpk") && user.has("lpq")
				&& user.has("lpa")) {
			reVal = true;
		}
		return reVal;
	}

	public boolean isLocusWallPaperInit() {
		boolean reVal = false;
		String path = getLocusWallPaper();
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			// A stored path counts only if the file still exists.
			if (file.exists()) {
				reVal = true;
			}
		}
		return reVal;
	}

	/**
	 * 获取解锁界面显示壁纸的开关
	 */
	public boolean isLocusWallPaperSwitch() {
		boolean reVal = false;
		JSONObject jo = UserManager.get().getUserInfo();
		if(jo != null && jo.has("locuswallpaperswitch")){
			try {
				if(jo.getInt("locuswallpaperswitch") == 1){
					reVal = true;
				}
			} catch (JSONException e) {
				reVal = false;
				e.printStackTrace();
			}
		}
		return reVal;
	}

	public boolean isLocusWechatSwitchOpen() {
		boolean reVal = false;
		JSONObject user = UserManager.get().getUserInfo();
		if (user != null && user.has("lwxls")) {
			try {
				if (user.getInt("lwxls") == 1) {
					reVal = true;
				} else {
					reVal = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return reVal;
	}

	public boolean isMatchLocus(String locus) {
		boolean reVal = false;
		JSONObject user = UserManager.get().getUserInfo();
		if (user != null && user.has("lpk")) {
			try {
				String lpk = user.getString("lpk");
				// The input is hashed the same way setLocusPsw stores it, so only hashes are
				// compared; a missing lpk means no match.
				locus = MD5.md5(locus);
				if (locus.equals(lpk)) {
					reVal = true;
				} else {
					reVal = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return reVal;
	}

	public boolean isMatchSecurity(String q, String a) {
		boolean reVal = false;
		JSONObject user = UserManager.get().getUserInfo();
		if (user != null && user.has("lpq") && user.has("lpa")) {
			try {
				String lpq = user.getString("lpq");
				String lpa = user.getString("lpa");
				q = MD5.md5(q);
				a = MD5.md5(a);
				if (q.equals(lpq) && a.equals(lpa)) {
					reVal = true;
				} else {
					reVal = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return reVal;
	}

	/**
	 * 设为离开微信界面
	 */
	public void leaveWechat() {
		// Posting twice is harmless: each run removes pending copies of the task before
		// rescheduling, so only one per-second counter survives.
		mHandler.post(leaveWechatTimeTask);
	}

	public void onLocusComplete() {
		lockErrorCount = 0;
		// Clearing the time away keeps the next openWechat from asking for the pattern again.
		leaveWechatTime = 0;
		isOpenAfterScreenOn = false;
	}

	/**
	 * 设为进入微信界面
	 */
	public void openWechat() {
		// After setOpenAfterScreenOn the pattern is always asked for. Otherwise it is asked for
		// only when the seconds away reach the stored timeout. With lps 60, 75 seconds away shows
		// it, while 30 seconds resets the counter and records an open.
		if (isOpenAfterScreenOn) {// 屏幕打开后再启动的直接验证手势密码
			showLocus();
		} else {
			int time = getLocusModeSec();
			if (time == -1) {// 无手势密码时不需要判断时间
				leaveWechatTime = 0;
				setWechatOpenTimes();
			} else {// 超过锁会设定时间后启动则验证手势密码
				if (leaveWechatTime >= getLocusModeSec()) {
					showLocus();
				} else {
					leaveWechatTime = 0;
					setWechatOpenTimes();
				}
			}
		}
		// Stops the away counter in every branch; leaveWechatTime keeps its value until it is
		// reset here or by onLocusComplete.
		mHandler.removeCallbacks(leaveWechatTimeTask);
	}

	public void pushWechatOpenTimeList() {
		// Sent only for a signed-up user with a pattern set.
		if (Env.get().isSignup() && isLocusInit()) {
			WXAPIHelper.get().pushWechatOpenCount(getPushWechatOpenTimeList());
		}
	}

	public void setLocusError() {
		lockErrorCount++;
		// The fifth failure notifies the listener with the full lockout seconds and starts the
		// countdown.
		if (lockErrorCount >= LOCK_ERROR_COUNT_MAX) {
			if (mOnLockListen != null) {
				mOnLockListen.onLock(lockErrorSec);
			}
			mHandler.post(lockTask);
		}
	}

	public void setLocusGuidShowed() {
		UserManager.get().set("lpgs", "1");
	}

	public void setLocusModeSec(int sec) {
		UserManager.get().set("lps", sec + "");
	}

	public void setLocusPsw(String locus) {
		UserManager.get().set("lpk", MD5.md5(locus));
	}

	public void setLocusSecurity(String q, String a) {
		UserManager.get().set("lpq", MD5.md5(q));
		UserManager.get().set("lpa", MD5.md5(a));
	}

	public void setLocusWallPaper(String locuspath) {
		UserManager.get().set("locuswallpaper", locuspath);
		// Choosing a wallpaper also turns its display switch on.
		setLocusWallPaperSwitch(true);
	}

	/**
	 * 设置解锁界面显示壁纸的开关
	 * 
	 * @param locuswallpaperswitch
	 */
	public void setLocusWallPaperSwitch(boolean locuswallpaperswitch) {
		UserManager.get()
				.set("locuswallpaperswitch", locuswallpaperswitch ? "1" : "0");
	}

	public void setLocusWechatSwitchClose() {
		UserManager.get().set("lwxls", "0");
	}

	public void setLocusWechatSwitchOpen() {
		UserManager.get().set("lwxls", "1");
	}

	public void setOnLockListen(OnLockListen listen) {
		mOnLockListen = listen;
		if (mOnLockListen != null) {
			// Reports the current seconds right away, so a newly attached screen shows the lockout
			// state without waiting for a tick.
			mOnLockListen.onLock(lockErrorSec);
		}
	}

	/**
	 * 设置等屏幕打开后再打开微信
	 */
	public void setOpenAfterScreenOn() {
		isOpenAfterScreenOn = true;
	}

	public void setPushWechatOpenTimeList() {
		DatabaseHelper.get().setPushWechatOpenTimeList();
	}

	public void setSimulatePushShowed(MPush mp) {
		DatabaseHelper.get().setSimulatePushShowed(mp);
	}

	public void setWechatOpenTimes() {
		DatabaseHelper.get().setWechatOpenTimes();
	}

	public void showLocus() {
		Intent lk = new Intent();
		lk.setClass(App.getApp(), LocusWechat.class);
		lk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		lk.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		App.getApp().startActivity(lk);
	}

	public void showLocusForever() {
		Intent lk = new Intent();
		lk.setClass(App.getApp(), LocusWechat.class);
		// Opens the same screen as showLocus, with isForever set to true.
		lk.putExtra("isForever", true);
		lk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		lk.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		App.getApp().startActivity(lk);
	}

	boolean isOpenAfterScreenOn;
	static final int LOCK_ERROR_COUNT_MAX = 5;
	static final int LOCK_ERROR_SEC_MAX = 60;
	int lockErrorCount = 0;
	int lockErrorSec = LOCK_ERROR_SEC_MAX;
	OnLockListen mOnLockListen;
	int leaveWechatTime = 0;// 离开微信的时间 离开微信后此时间累加 解锁后置0

	boolean isShowLocus;

	/**
	 * Bound to the main looper, so both runnables and the counters they change run on the UI
	 * thread.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());

	Runnable lockTask = new Runnable() {

		@Override
		public void run() {
			// Removing pending copies first keeps a single countdown even if lockTask is posted
			// again during a lockout.
			mHandler.removeCallbacks(this);
			if (lockErrorCount >= LOCK_ERROR_COUNT_MAX) {
				if (lockErrorSec > 0) {
					lockErrorSec--;
					// At zero the count and the seconds reset, so the listener's last report is 60
					// rather than 0; the next run finds the count below the limit and stops.
					if (lockErrorSec == 0) {
						lockErrorCount = 0;
						lockErrorSec = LOCK_ERROR_SEC_MAX;
					}
					if (mOnLockListen != null) {
						mOnLockListen.onLock(lockErrorSec);
					}
					mHandler.postDelayed(this, 1000);
				}
			}
		}
	};

	Runnable leaveWechatTimeTask = new Runnable() {

		@Override
		public void run() {
			mHandler.removeCallbacks(this);
			leaveWechatTime++;
			mHandler.postDelayed(this, 1000);
		}
	};
}
