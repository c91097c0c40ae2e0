/*
 * Activity that shows the settings_click_notify layout and runs WechatInfoManager initialisation
 * on a new background thread, logging before and after, so onCreate returns without waiting for
 * it.
 */
package net.vx.theme.test;

import android.os.Bundle;
import android.util.Log;

import net.vx.theme.R;
import net.vx.theme.manager.WechatInfoManager;
import net.vx.theme.ui.Base;

public class Test extends Base {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_click_notify);
		new Thread(){
			@Override
			public void run() {
				Log.e("Thread", "==============================start======================");
				WechatInfoManager.get().init(Test.this);
				Log.e("Thread", "==============================end======================");
			};
		}.start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
