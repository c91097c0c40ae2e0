/*
 * Lets the user store a security question and answer, then either finish or carry on into lock
 * setup. onResume reads the launch action and, outside the reset-security action, the "password"
 * extra, once per instance. It must run before the save click, because the click handler branches
 * on those fields. In reset-security mode saving only stores the answer and closes. Otherwise
 * saving also stores the password, turns the switch on, starts LockService and shows the lock-mode
 * dialog, whose dismissal opens LockHome.
 */
package net.vx.theme.ui.lock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;
import net.vx.theme.ui.Base;

public class SecuritySetOld extends Base implements OnClickListener {
	/**
	 * Guards the onResume setup so the intent is read and the tag is set only on the first resume,
	 * not after each return to the screen.
	 */
	boolean isInit;
	
	String action;
	/**
	 * Read only when the action is not reset-security, so it stays null in that mode, where it is
	 * never used.
	 */
	String password;
	View view_root;
	Security mSecurity;

	/**
	 * Names and mode values come from two parallel resource arrays matched by index: the checked
	 * row is the index LocusManager finds for the current mode, and picking row n stores
	 * arrModeType[n].
	 */
	void showLockModeDialog(){
		final int[] arrModeType = getResources().getIntArray(R.array.arr_mode_security);
		String[] arrModeName = getResources().getStringArray(R.array.arr_mode_name);	
		
		Dialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.select_lock_mode))
				.setSingleChoiceItems(arrModeName,
						LocusManager.get().getLocusModeIndex(arrModeType),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								LocusManager.get().setLocusModeSec(arrModeType[which]);
								dialog.dismiss();
							}
						}).create();
		// Dismiss fires after a pick and also when the dialog is cancelled, so LockHome opens and
		// this screen closes either way.
		dialog.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
		    	Intent _intent = new Intent(SecuritySetOld.this, LockHome.class);
		    	startActivity(_intent);
				finish();				
			}
		});

		dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_save:
			String answer = mSecurity.getAnswer();
			
			// A null or empty answer only shows a toast, so nothing is stored and the screen stays
			// open.
			if(TextUtils.isEmpty(answer)){
				Toast.makeText(this, R.string.tips_security_empty, Toast.LENGTH_SHORT).show();
			}else{
				LocusManager.get().setLocusSecurity(mSecurity.getQuestion(), answer);
				if ("net.tr.wxtheme.action.wechatresetsecurity".equals(action)){
					Toast.makeText(this, R.string.tips_answer_modified_success, Toast.LENGTH_SHORT).show();
					finish();
				}else{
			    	// First-time setup: the password and switch are stored and the service started
			    	// before the dialog appears, so they are saved even if the user never picks a
			    	// mode.
			    	LocusManager.get().setLocusPsw(password);
					LocusManager.get().setLocusWechatSwitchOpen();
					Intent mIntent = new Intent(this, LockService.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startService(mIntent);	
					
					showLockModeDialog();
				}							
			}			
			break;
		default:
			break;
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_security_old);
		
		view_root = findViewById(R.id.view_root);
		
		mSecurity = new Security(this);
		mSecurity.init(view_root);
		findViewById(R.id.ibtn_save).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (!isInit) {
			isInit = true;
			
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);	
			action = getIntent().getAction();
			
			// The reset-security action keeps the Security view's default tag; every other action
			// shows the add-title tag.
			if ("net.tr.wxtheme.action.wechatresetsecurity".equals(action)){

			}else{
				password = getIntent().getStringExtra("password");
				mSecurity.setTag(R.string.tips_security_add_title);
			}
		}
		
	}

}
