/*
 * Settings screen for the pattern lock: it shows whether the lock is on, its mode and the
 * wallpaper switch, and sends each menu row to another screen. Turning the lock on or off and
 * changing the mode both go through LocusVerify via startActivityForResult. onActivityResult acts
 * only when that screen returns RESULT_OK. State lives in LocusManager, and initLocusState,
 * initLocusMode and initLocusWallPaper read it and repaint the views, so they must run after
 * onCreate has bound the views and loaded the mode arrays. A LockHomeReceiver, registered in
 * onCreate and unregistered in onDestroy, repaints the wallpaper switch when its broadcast
 * arrives.
 */
package net.vx.theme.ui.lock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytetec.widget.switchbutton.SwitchButton.Slider;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.SystemModelManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.service.LockService;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.Base.ENUM_TYPE;
import net.vx.theme.ui.Home;
import net.vx.theme.ui.MyWebView;

public class LockHome extends Base implements View.OnClickListener {

	/**
	 * Request codes given to startActivityForResult with LocusVerify; onActivityResult switches on
	 * them to toggle the lock or to open the mode dialog.
	 */
	static final int RESULT_WECHAT_LOCK_SWITCH = 10001;

	static final int RESULT_SHOW_LOCUS_MODE = 10002;

	View view_mode, view_locus_reset, view_security_reset, view_wallpaper,
			view_wechattimes, view_help;
	ImageView iv_locus_state;
	ImageButton ibtn_locus_state;
	TextView tv_locus_state, tv_locus_mode;
	/**
	 * Parallel resource arrays: mode_secs[i] is the stored value and mode_items[i] is its label,
	 * so one dialog position indexes both.
	 */
	int[] mode_secs;
	String[] mode_items;
	LockHomeReceiver mLockHomeReceiver;
	/**
	 * Intent action captured on the first onResume; onBackPressed checks it for ACTION_VIEW.
	 */
	String action;
	/**
	 * Guards onResume so the action-bar setup and the launch-action handling run once per
	 * instance, not on every return to this screen.
	 */
	private boolean isInit;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled or failed verification leaves all lock state unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case RESULT_WECHAT_LOCK_SWITCH:
				if (data != null) {
					// Toggle the lock switch after the pattern was verified
					boolean state = LocusManager.get().isLocusWechatSwitchOpen();
					// state is read before toggling, so the reported value is the old switch
					// state.
					UmengManager.get().onTouchLocusSwitch(state);
					// Off becomes on and LockService is started; on becomes off and the service is
					// stopped, so the service runs only while the switch is open.
					if (!state) {
						LocusManager.get().setLocusWechatSwitchOpen();
						Intent intent = new Intent(this, LockService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startService(intent);
					} else {
						LocusManager.get().setLocusWechatSwitchClose();
						stopService(new Intent(this, LockService.class));
					}
					// Repaint the header from the newly stored state.
					initLocusState();
				}
				break;
			case RESULT_SHOW_LOCUS_MODE:
				showLockModeDialog();
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// When opened through a view intent, return to the home screen
		if (Intent.ACTION_VIEW.equals(action)) {
			Intent intent = new Intent(this, Home.class);
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			else
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		// The lock switch and mode rows need LocusVerify to succeed and continue in
		// onActivityResult; the reset rows open SecurityVerify with an action naming what to reset
		// and expect no result.
		if (v.getId() == R.id.ibtn_locus_state) {
			Intent intentPassword = new Intent(this, LocusVerify.class);
			intentPassword.setAction("net.tr.wxtheme.action.wechatlocusswitch");
			startActivityForResult(intentPassword, RESULT_WECHAT_LOCK_SWITCH);
		} else if (v.getId() == R.id.btn_switch) {
			// Until a wallpaper has been set up, the toggle opens LocusWallPaper instead of
			// flipping; after that it flips the stored flag and mirrors it in the button's
			// selected state.
			if (LocusManager.get().isLocusWallPaperInit()) {
				boolean state = !LocusManager.get().isLocusWallPaperSwitch();
				UmengManager.get().onTouchLocusWallPaperSwitch(state);
				LocusManager.get().setLocusWallPaperSwitch(state);
				v.setSelected(state);
			} else {
				startActivity(new Intent(this, LocusWallPaper.class));
			}
		} else if (v.getId() == R.id.btn_locus_mode) {
			Intent intentPassword = new Intent(this, LocusVerify.class);
			intentPassword.setAction("net.tr.wxtheme.action.wechatlocusmode");
			startActivityForResult(intentPassword, RESULT_SHOW_LOCUS_MODE);
		} else if (v.getId() == R.id.btn_locus_reset) {
			UmengManager.get().onEvent("TouchLocusReset");
			Intent resetIntent = new Intent(this, SecurityVerify.class);
			resetIntent.setAction("net.tr.wxtheme.action.wechatresetlocus");
			startActivity(resetIntent);
		} else if (v.getId() == R.id.btn_security_reset) {
			Intent resetIntent = new Intent(this, SecurityVerify.class);
			resetIntent.setAction("net.tr.wxtheme.action.wechatresetsecurity");
			startActivity(resetIntent);
		} else if (v.getId() == R.id.btn_wallpaper) {
			UmengManager.get().onEvent("TouchLocusWallPaper");
			startActivity(new Intent(this, LocusWallPaper.class));
		} else if (v.getId() == R.id.btn_wechattimes) {
			UmengManager.get().onEvent("TouchOpenWechatTimes");
			startActivity(new Intent(this, WechatTimes.class));
		} else if (v.getId() == R.id.btn_help) {
			UmengManager.get().onEvent("TouchLocusHelp");
			intent.setClass(this, MyWebView.class);
			intent.putExtra("url", OnlineParamsManager.get().getLocusHelpUrl());
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_home);
		view_mode = findViewById(R.id.btn_locus_mode);
		view_locus_reset = findViewById(R.id.btn_locus_reset);
		view_security_reset = findViewById(R.id.btn_security_reset);
		view_wallpaper = findViewById(R.id.btn_wallpaper);
		view_wechattimes = findViewById(R.id.btn_wechattimes);
		view_help = findViewById(R.id.btn_help);
		tv_locus_state = (TextView) findViewById(R.id.tv_locus_state);
		tv_locus_mode = (TextView) findViewById(R.id.tv_locus_mode);
		ibtn_locus_state = (ImageButton) findViewById(R.id.ibtn_locus_state);
		iv_locus_state = (ImageView) findViewById(R.id.iv_locus_state);
		((TextView) view_mode.findViewById(R.id.tv_menu_title)).setText(R.string.lock_info_switch_mode);
		view_mode.findViewById(R.id.isv_switch).setVisibility(View.VISIBLE);
		((TextView) view_locus_reset.findViewById(R.id.tv_menu_title)).setText(R.string.lock_info_switch_reset);
		view_locus_reset.findViewById(R.id.iv_menu_arrow).setVisibility(View.VISIBLE);
		((TextView) view_security_reset.findViewById(R.id.tv_menu_title)).setText(R.string.lock_info_switch_forget);
		view_security_reset.findViewById(R.id.iv_menu_arrow).setVisibility(View.VISIBLE);
		((TextView) view_wallpaper.findViewById(R.id.tv_menu_title)).setText(R.string.lock_info_switch_wallpaper);
		view_wallpaper.findViewById(R.id.btn_switch).setVisibility(View.VISIBLE);
		// The switch inside the wallpaper row gets its own listener, so its clicks reach the
		// btn_switch branch rather than the row's btn_wallpaper branch.
		view_wallpaper.findViewById(R.id.btn_switch).setOnClickListener(this);
		((TextView) view_wechattimes.findViewById(R.id.tv_menu_title)).setText(R.string.wechat_times_open);
		view_wechattimes.findViewById(R.id.iv_menu_arrow).setVisibility(View.VISIBLE);
		((TextView) view_help.findViewById(R.id.tv_menu_title)).setText(R.string.lock_info_switch_help);
		view_help.findViewById(R.id.iv_menu_arrow).setVisibility(View.VISIBLE);
		setTitleName(getString(R.string.lock_info_switch));
		ibtn_locus_state.setOnClickListener(this);
		view_mode.setOnClickListener(this);
		view_locus_reset.setOnClickListener(this);
		view_security_reset.setOnClickListener(this);
		view_wallpaper.setOnClickListener(this);
		view_wechattimes.setOnClickListener(this);
		view_help.setOnClickListener(this);
		// Loaded before initLocusMode, which needs both arrays.
		mode_secs = getResources().getIntArray(R.array.app_locus_mode_secs);
		mode_items = getResources().getStringArray(R.array.app_locus_mode_items);
		initLocusState();
		initLocusMode();
		initLocusWallPaper();
		// Paired with unregisterReceiver in onDestroy; registering here and skipping that call
		// would leak the receiver.
		mLockHomeReceiver = new LockHomeReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("net.tr.wxtheme.action.wallpapershot");
		registerReceiver(mLockHomeReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mLockHomeReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isInit) {
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
			action = getIntent().getAction();
			// When launched with the init action, offer the auto-start settings together with the
			// two coach screens, and fall back to the boot dialog when SystemModelManager returns
			// false.
			if ("net.tr.wxtheme.action.wechatlocusinit".equals(action)) {
				boolean open = SystemModelManager.get().openAutoStartManager(
						this,
						new Intent(this, LocusCoachMiui5.class),
						new Intent(this, LocusCoachMiui6.class));
				if (!open)
					showBootDialog();
			}
		}
	}

	/**
	 * The mode text is shown only while the lock is on; INVISIBLE keeps its layout space, so the
	 * header does not shift.
	 */
	void initLocusState() {
		if (LocusManager.get().isLocusWechatSwitchOpen()) {
			tv_locus_state.setText(R.string.lock_info_switch_on);
			ibtn_locus_state.setSelected(true);
			iv_locus_state.setSelected(true);
			tv_locus_mode.setVisibility(View.VISIBLE);
		} else {
			tv_locus_state.setText(R.string.lock_info_switch_off);
			ibtn_locus_state.setSelected(false);
			iv_locus_state.setSelected(false);
			tv_locus_mode.setVisibility(View.INVISIBLE);
		}
	}
	
	private void initSwitchBtn() {
	}

	private void setLockBtnState(Slider state) {
	}

	void initLocusMode() {
		// The same label is shown in the header and in the mode row's isv_switch text.
		String mode = LocusManager.get().getLocusMode(mode_secs, mode_items);
		tv_locus_mode.setText(mode);
		((TextView) view_mode.findViewById(R.id.isv_switch)).setText(mode);
	}

	void initLocusWallPaper() {
		view_wallpaper.findViewById(R.id.btn_switch).setSelected(LocusManager.get().isLocusWallPaperSwitch());
	}

	public void setListLockMode(String mode) {
	}

	void showBootDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_title_title)
				.setMessage(R.string.lock_message_opne_boot)
				.setPositiveButton(R.string.lock_btn_i_known, null).create();
		// The positive button has no listener, so it only dismisses the dialog; touching outside
		// the dialog does not dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	void showLockModeDialog() {
		// Preselects the stored mode's position. A tap saves mode_secs[which], repaints the
		// labels, closes the dialog and reports mode_items[which]. Because which indexes both
		// arrays, they must have the same length and order.
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.lockmode_info))
				.setSingleChoiceItems(mode_items,
						LocusManager.get().getLocusModeIndex(mode_secs),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								LocusManager.get().setLocusModeSec(mode_secs[which]);
								initLocusMode();
								dialog.dismiss();
								UmengManager.get().onTouchLocusMode(mode_items[which]);
							}
						}).create().show();

	}
}
