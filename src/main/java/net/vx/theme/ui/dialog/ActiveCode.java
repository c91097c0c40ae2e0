/*
 * A dialog asks the user for a code, sends it with WXThemeApi.activeUser, and closes only when the
 * JSON reply carries a nonzero result. Any other outcome shows an error toast and leaves it open.
 * It also shows an image whose address comes from OnlineParamsManager; tapping that image opens
 * MyWebView on a URL from the same source. Back opens an ExitTips dialog instead of the default
 * handling, and touches outside do not cancel it.
 */
package net.vx.theme.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.ImageLoaderManager;

import net.vx.theme.R;
import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.api.WXThemeApi;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.ui.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveCode extends Base {
	
	Activity mContext;
	private ImageView image_notic;
	
	public ActiveCode(Activity activity) {
		super(activity, R.style.style_all_in_one_activity_dialog);
		setContentView(R.layout.active_code_dialog);
		this.mContext = activity;
		setCanceledOnTouchOutside(false);
		View cancle = findViewById(R.id.slate_dialog_t);
		image_notic = (ImageView) findViewById(R.id.dialog_text);
		// Must run after image_notic is looked up, because init loads the image into that view and
		// attaches its click listener.
		init();
		cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Surrounding whitespace is trimmed, so input of only spaces counts as empty and
				// gets the active_null toast without any request.
				String text = ((EditText) findViewById(R.id.et_deletgroup_groupname)).getText().toString().trim();
				if(!TextUtils.isEmpty(text)){
					WXThemeApi.activeUser(text, new WXBaseAPI.RequestListener<String>() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Toast.makeText(mContext, R.string.active_error, Toast.LENGTH_LONG).show();
						}
						@Override
						public void onResponse(String response) {
							try {
								JSONObject json = new JSONObject(response);
								// A missing result key counts as 0, so a reply of {} is reported
								// as an error and the dialog stays open.
								if(json.optInt("result",0) == 0){
									Toast.makeText(mContext, R.string.active_error, Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(mContext, R.string.active_success, Toast.LENGTH_LONG).show();
									dismiss();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(mContext, R.string.active_error, Toast.LENGTH_LONG).show();
							}
						}
					});
				} else {
					Toast.makeText(mContext, R.string.active_null, Toast.LENGTH_LONG).show();
				}
				
			}
		});
	}

	private void init(){
		final String activeimg = OnlineParamsManager.get().getActiveImg();
		ImageLoaderManager.get().displayImage(activeimg, image_notic);
		
		image_notic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(mContext, MyWebView.class);
				// The URL is read each time the image is tapped, not once when the dialog is
				// built.
				it.putExtra("url",OnlineParamsManager.get().getActiveUrl());
				mContext.startActivity(it);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		new ExitTips(mContext).show();
	}

	@Override
	protected void onStop() {
		dismiss();
		super.onStop();
	}

}
