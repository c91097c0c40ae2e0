/*
 * Keeps one full-screen pattern-lock overlay and adds or removes it through the window manager.
 * init builds the view and window params and registers for pattern and lock callbacks. show and
 * hide flip isShow under the lock and post the real work to the main-thread handler. A matching
 * pattern hides the overlay, while a wrong one records an error.
 */
package net.vx.theme.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sytetec.widget.locuspsw.LocusPassword.OnLocusCompleteListener;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.LocusManager.OnLockListen;
import net.vx.theme.ui.lock.Locus;

public class LocusWindow implements OnLocusCompleteListener,OnLockListen {

	static LocusWindow mLocusWindow;

	/**
	 * Creates the single instance lazily, but init(Context) must still run before show or hide,
	 * because the runnables use wm, view and mLocus.
	 */
	public static LocusWindow get() {
		if (mLocusWindow == null)
			mLocusWindow = new LocusWindow();
		return mLocusWindow;
	}

	private LocusWindow() {

	}

	WindowManager wm;

	WindowManager.LayoutParams wparams;

	View view_locus;

	ViewGroup view;

	Locus mLocus;

	Context mContext;

	public void init(Context context) {
		mContext = context;
		wm = (WindowManager) context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		wparams = new WindowManager.LayoutParams();
		wparams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
		// Not focusable and not touch-modal, so the overlay takes no key focus and touches outside
		// it go to the windows behind.
		wparams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		wparams.width = WindowManager.LayoutParams.MATCH_PARENT;
		wparams.height = WindowManager.LayoutParams.MATCH_PARENT;
		wparams.format = PixelFormat.TRANSPARENT; // 不设置这个弹出框的透明遮罩显示为黑色
		view = new FrameLayout(context);
		view_locus = LayoutInflater.from(context.getApplicationContext())
				.inflate(R.layout.act_lock, null);
		view.addView(view_locus);
		mLocus = new Locus(context);
		mLocus.init(view_locus);
		mLocus.setTag(R.string.wm_lock_tag_init);
		mLocus.showLeftButton();
		mLocus.showRightButton();
		mLocus.setOnLocusCompleteListener(this);
		LocusManager.get().setOnLockListen(this);
	}

	boolean isShow;
	
	/**
	 * Bound to the main looper, so adding, animating and removing the overlay run on the UI thread
	 * whichever thread calls show or hide.
	 */
	Handler mHandler=new Handler(Looper.getMainLooper());

	/**
	 * The flag changes at once, while the fade and removal happen later. A show() during the fade
	 * is picked up by RemoveLocusRunnable.
	 */
	public synchronized void hide() {
		if (!isShow)
			return;
		isShow = false;
		mHandler.post(new HideLocusRunnable(this));
	}

	public synchronized void show() {
		if (isShow)
			return;
		isShow = true;
		mHandler.post(new ShowLocusRunnable(this));
	}

	@Override
	public void onLocusStart() {
		// The tag stays at the error string while a pattern is drawn and returns to init after it
		// completes or fails.
		mLocus.setTag(R.string.wm_lock_tag_error);
	}

	@Override
	public void onLocusComplete(String locus) {
		if (LocusManager.get().isMatchLocus(locus)) {
			hide();
			LocusManager.get().onLocusComplete();
			LocusManager.get().setWechatOpenTimes();
		} else {
			LocusManager.get().setLocusError();
			mLocus.error(mContext.getString(R.string.wm_lock_tag_error_text,
					LocusManager.get().getLockErrorCount()));
		}
		tagInit();
	}

	@Override
	public void onLocusError(int errorCode) {
		LocusManager.get().setLocusError();
		mLocus.error(mContext.getString(R.string.wm_lock_tag_error_text,
				LocusManager.get().getLockErrorCount()));
		tagInit();
	}

	void tagInit() {
		mLocus.setTag(R.string.wm_lock_tag_init);
	}

	@Override
	public void onLock(int seconds) {
		mLocus.setLocusLock(seconds);
	}
}
