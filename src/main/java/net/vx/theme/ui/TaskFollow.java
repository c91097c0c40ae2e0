/*
 * Shows a follow task with two tips and copies a coupon code for the user. onCreate binds two tip
 * texts and two images, scales the images through UIManager, and wires the open button. On the
 * first resume it asks WXAPIHelper for a coupon code. The success callback reads the "code" field,
 * and setCode stores it and reformats the second tip on the UI thread. A click on the button
 * copies the stored code, shows a toast, calls AppManager.openWechat and logs an event.
 */
package net.vx.theme.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.manager.AppManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskFollow extends Base implements View.OnClickListener {
	
	Button btn_open;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_task);
		btn_open = (Button) findViewById(R.id.btn_open);
		tv_fir_tips = (TextView) findViewById(R.id.tv_fir_tips);
		tv_sec_tips = (TextView) findViewById(R.id.tv_sec_tips);
		
		iv_fir_tips = (ImageView) findViewById(R.id.iv_fir_task_tips);
		iv_sec_tips = (ImageView) findViewById(R.id.iv_sec_task_tips);
		
		tv_fir_tips.setText(getString(R.string.follow_task_first_tips));
		// code is still "" at this point, so the tip shows an empty code until setCode replaces
		// it.
		tv_sec_tips.setText(getString(R.string.follow_task_second_tips, code));
		
		UIManager.get().setViewScaleLength(iv_fir_tips, 400, 128);
		UIManager.get().setViewScaleLength(iv_sec_tips, 400, 190);
		
		btn_open.setOnClickListener(this);
	}
	
	ImageView iv_fir_tips, iv_sec_tips;
	TextView tv_fir_tips, tv_sec_tips;
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag keeps the action bar setup and the coupon request to one run per instance, so
		// later resumes do not request the code again.
		if (!isInit) {
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
			getCouponcode();
		}
	}
	
	boolean isInit;
	
	String code = "";
	
	void setCode(String code) {
		this.code = code;
		// The listener's thread is not guaranteed here, so the text update is posted to the UI
		// thread before the view is touched.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tv_sec_tips.setText(getString(R.string.follow_task_second_tips, code));
			}
		});
	}
	
	void getCouponcode() {
		WXAPIHelper.get().getCouponcode(new OnResponseListener() {

			@Override
			public void onSuccess(String json) {
				JSONObject object;
				try {
					object = new JSONObject(json);
					setCode(object.getString("code"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(String error) {
			}

			@Override
			public void onCache(String json) {
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_open) {
			// If the coupon request has not succeeded yet, this copies an empty string.
			AppManager.get().copyText(this, code);
			Toast.makeText(this, R.string.follow_task_copy_success, Toast.LENGTH_SHORT).show();
			AppManager.get().openWechat(this);
			UmengManager.get().onEvent("TouchCopyAndOpenWechat");
		}
	}
}
