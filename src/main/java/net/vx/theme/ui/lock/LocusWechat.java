package net.vx.theme.ui.lock;

import android.content.Intent;
import android.os.Bundle;

import com.sytetec.widget.locuspsw.LocusPassword.OnLocusCompleteListener;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.LocusManager.OnLockListen;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.Base;

/**
 * The lock shown over the messenger (LocusManager.showLocus). The right pattern counts the open and
 * closes it; a wrong one counts a miss, and the misses lock drawing as in LocusVerify.
 */
public class LocusWechat extends Base implements OnLocusCompleteListener, OnLockListen {

	Locus mLocus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lock);
		mLocus = new Locus(this);
		mLocus.init(findViewById(R.id.root));
		mLocus.setTag(R.string.wm_lock_tag_init);
		mLocus.showLeftButton();
		mLocus.showRightButton();
		mLocus.showLocusCover();
		mLocus.setOnLocusCompleteListener(this);
		UmengManager.get().onEvent("OpenLocusWechat");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LocusManager.get().setOnLockListen(this);
	}

	/**
	 * Back must not uncover the messenger: it goes to the home screen instead.
	 */
	@Override
	public void onBackPressed() {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(home);
		finish();
	}

	@Override
	public void onLock(int seconds) {
		mLocus.setLocusLock(seconds);
	}

	@Override
	public void onLocusStart() {
		mLocus.setTag(R.string.wm_lock_tag_error);
	}

	@Override
	public void onLocusComplete(String password) {
		if (LocusManager.get().isMatchLocus(password)) {
			LocusManager.get().onLocusComplete();
			LocusManager.get().setWechatOpenTimes();
			finish();
		} else {
			onLocusError(0);
		}
	}

	@Override
	public void onLocusError(int errorCode) {
		// The init tag is what a lockout shows again when it ends.
		mLocus.setTag(R.string.wm_lock_tag_init);
		LocusManager.get().setLocusError();
		mLocus.error(getString(R.string.wm_lock_tag_error_text,
				LocusManager.get().getLockErrorCount()));
	}
}
