/*
 * Same verification flow as SecurityVerify, but the question and answer come from a Security
 * helper bound to the lock_security_old layout. onResume reads the action once and sets that
 * helper's tips and hint to match it. On save, the answer is checked with
 * LocusManager.isMatchSecurity against the helper's current question. On a match the screen opens
 * LocusSet or SecuritySet with the same action and finishes; on a mismatch it shows an error
 * toast.
 */
package net.vx.theme.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.ui.Base;

public class SecurityVerifyOld extends Base implements OnClickListener {
	boolean isInit;

	String action;
	Security mSecurity;
	View view_root;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_save:
			String answer = mSecurity.getAnswer();
			
			if (TextUtils.isEmpty(answer)) {
				Toast.makeText(this, R.string.tips_answer_empty,
						Toast.LENGTH_SHORT).show();
			}else{
				// action is set in onResume, so it is null until then; for any other action a
				// non-empty answer does nothing.
				if ("net.tr.wxtheme.action.wechatresetlocus".equals(action)) {
					if (LocusManager.get().isMatchSecurity(
							mSecurity.getQuestion(), answer)) {
						Intent _intent = new Intent(this, LocusSet.class);
						_intent.setAction("net.tr.wxtheme.action.wechatresetlocus");
						
						startActivity(_intent);
						finish();
					} else {
						Toast.makeText(this, R.string.tips_answer_error,
								Toast.LENGTH_SHORT).show();
					}
				} else if ("net.tr.wxtheme.action.wechatresetsecurity".equals(action)) {
					if (LocusManager.get().isMatchSecurity(
							mSecurity.getQuestion(), answer)) {
						Intent _intent = new Intent(this, SecuritySet.class);
						_intent.setAction("net.tr.wxtheme.action.wechatresetsecurity");
						
						startActivity(_intent);
						finish();
					} else {
						Toast.makeText(this, R.string.tips_answer_error,
								Toast.LENGTH_SHORT).show();
					}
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
			
			// Tips and hint change only for the two reset actions; any other action keeps the
			// layout defaults.
			if ("net.tr.wxtheme.action.wechatresetlocus".equals(action)){
				mSecurity.setTips(R.string.tips_security_verify_locus);
				mSecurity.setEditHint(R.string.tips_answer_empty);
			}else if ("net.tr.wxtheme.action.wechatresetsecurity".equals(action)){
				mSecurity.setTips(R.string.tips_security_verify_set);
				mSecurity.setEditHint(R.string.tips_answer_empty);
			}
		}
	}

}
