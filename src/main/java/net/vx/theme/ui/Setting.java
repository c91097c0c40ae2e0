/*
 * Settings screen that shows app and user info, the QQ and phone binding state, the cache size and
 * a list of recommended apps loaded from the network. Network results are moved onto the main
 * thread, either through runOnUiThread or as messages to mHandler, before any view is touched.
 * After any bind or logout, bindStyle redraws both binding rows and the info line from Env.
 * onCreate finds the views and starts the app-list request, the first onResume computes the cache
 * size, and onClick dispatches on the id of the clicked view.
 */
package net.vx.theme.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.android.volley.toolbox.NetworkImageView;

import java.io.File;
import java.util.HashMap;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.AppManager;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.qqzone.QQBindCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Setting extends Base implements View.OnClickListener,
		WXAPIHelper.LoginCallback {
	/**
	 * Message codes for mHandler: negative values are failures and positive values are successes.
	 * The APPLIST codes come from getAppRecommendList and the BINDQQ codes come from qqLogin's
	 * onBindEnd.
	 */
	private static final int RESPONSE_APPLIST_FAIL = -1;
	private static final int RESPONSE_BINDQQ_FAIL = -2;

	private static final int RESPONSE_APPLIST_SUCCESS = 1;
	private static final int RESPONSE_BINDQQ_SUCCESS = 2;

	/**
	 * Whenever the exit button is shown or hidden, its click listener is set or cleared with it,
	 * so a hidden button never reacts to clicks.
	 */
	Button btn_exit;
	
	private RelativeLayout rl_clean;
	private LinearLayout ll_app;
	private TextView tv_new, tv_cache, tv_wechat_info, tv_root;
	TextView tv_app_info;
	private TextView tv_bind_phone, tv_bind_qq;
	private Button btn_bind_phone, btn_bind_qq;
	
	/**
	 * Makes onResume run its action bar setup and cache-size computation only on the first resume
	 * of this activity instance.
	 */
	boolean isInitialize;

	/**
	 * Kept in a field so onActivityResult can forward QQ's answer to it. It is null until qqLogin
	 * first runs, and each later qqLogin replaces it.
	 */
	private QQBindCallBack qqLoginListener;

	
	/**
	 * Created with no Looper argument on the thread that builds the activity, so handleMessage
	 * runs on the main thread and may update views.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case RESPONSE_APPLIST_FAIL:

				break;
			case RESPONSE_APPLIST_SUCCESS:
				String jsonStr = (String) msg.obj;
				// TextUtils.isEmpty is also true for null, so an empty body adds no rows and the
				// app list stays as it was.
				if (jsonStr != null && !TextUtils.isEmpty(jsonStr)) {
					getAppItemViews(jsonStr);
				}

				break;
			case RESPONSE_BINDQQ_FAIL:
				ProgressManager.hideLoading();
				String failMsg = getString(R.string.bind_user_unsuccessfully);
				Toast.makeText(Setting.this, failMsg, Toast.LENGTH_SHORT).show();
				break;
			case RESPONSE_BINDQQ_SUCCESS:
				ProgressManager.hideLoading();
				// bindStyle redraws both rows from Env. The exit button is shown because an
				// account is now bound.
				bindStyle();
				btn_exit.setVisibility(View.VISIBLE);
				btn_exit.setOnClickListener(Setting.this);
				break;
			}
		}
	};

	/**
	 * Shows the loading overlay and sends the number through WXAPIHelper. Both success and error
	 * hide the overlay on the UI thread, and only success redraws the rows and shows the exit
	 * button. onCache does nothing, so the overlay stays up until success or error arrives.
	 */
	final void bindMobile(String mob) {
		ProgressManager.showLoading(this, getString(R.string.bind_user));

		WXAPIHelper.get().bindMobile(mob,
				new WXAPIHelper.OnResponseListener() {

					@Override
					public void onSuccess(String json) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								ProgressManager.hideLoading();

								String successMsg = getString(R.string.bind_user_successfully);
								Toast.makeText(Setting.this, successMsg,
										Toast.LENGTH_SHORT).show();
								bindStyle();
								btn_exit.setVisibility(View.VISIBLE);
								btn_exit.setOnClickListener(Setting.this);
							}

						});

					}

					@Override
					public void onCache(String json) {
						// nothing to do

					}

					@Override
					public void onError(String error) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								ProgressManager.hideLoading();
								String failMsg = getString(R.string.bind_user_unsuccessfully);
								Toast.makeText(Setting.this, failMsg,
										Toast.LENGTH_SHORT).show();

							}

						});

					}

				});
	}

	/**
	 * Redraws only the QQ row. When QQ is bound, the row shows the QQ name on a plain white button
	 * with no click listener, so it cannot be bound again. When QQ is not bound, the row shows a
	 * bind button wired to onClick. callback() uses this method.
	 */
	final void bindQQStyle() {
		if (Env.get().isQQBinded()) {
			tv_bind_qq.setText(Env.get().getQQname());
			tv_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

			btn_bind_qq.setBackgroundResource(R.drawable.color_white);
			btn_bind_qq.setText(getString(R.string.name_bind_qq));
			btn_bind_qq.setTextColor(getResources()
					.getColor(R.color.text_color));
			btn_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			btn_bind_qq.setGravity(Gravity.CENTER);
			btn_bind_qq.setShadowLayer(1, 0, 1, Color.parseColor("#a3a3a3"));
			btn_bind_qq.setOnClickListener(null);
		} else {
			tv_bind_qq.setText(R.string.none);
			tv_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

			btn_bind_qq.setBackgroundResource(R.drawable.ok_bt);
			btn_bind_qq.setText(R.string.bind);
			btn_bind_qq.setTextColor(getResources().getColor(R.color.white));
			btn_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			btn_bind_qq.setGravity(Gravity.CENTER);
			btn_bind_qq.setShadowLayer(0, 0, 0, Color.parseColor("#a3a3a3"));
			btn_bind_qq.setOnClickListener(this);
		}
	}

	/**
	 * Draws the QQ row exactly as bindQQStyle does, then draws the phone row with the same two
	 * states. It then resets the info line so that the ID shown matches Env after a bind or a
	 * logout.
	 */
	final void bindStyle() {
		if (Env.get().isQQBinded()) {
			tv_bind_qq.setText(Env.get().getQQname());
			tv_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

			btn_bind_qq.setBackgroundResource(R.drawable.color_white);
			btn_bind_qq.setText(getString(R.string.name_bind_qq));
			btn_bind_qq.setTextColor(getResources()
					.getColor(R.color.text_color));
			btn_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			btn_bind_qq.setGravity(Gravity.CENTER);
			btn_bind_qq.setShadowLayer(1, 0, 1, Color.parseColor("#a3a3a3"));
			btn_bind_qq.setOnClickListener(null);
		} else {
			tv_bind_qq.setText(R.string.none);
			tv_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

			btn_bind_qq.setBackgroundResource(R.drawable.ok_bt);
			btn_bind_qq.setText(R.string.bind);
			btn_bind_qq.setTextColor(getResources().getColor(R.color.white));
			btn_bind_qq.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			btn_bind_qq.setGravity(Gravity.CENTER);
			btn_bind_qq.setShadowLayer(0, 0, 0, Color.parseColor("#a3a3a3"));
			btn_bind_qq.setOnClickListener(this);
		}

		// A bound phone shows the number and a button that cannot be clicked. An unbound phone
		// shows a bind button that leads to the SMS verification page in onClick.
		if (Env.get().isBindPhoneNum()) {
			tv_bind_phone.setText(Env.get().getPhoneNum());
			tv_bind_phone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

			btn_bind_phone.setBackgroundResource(R.drawable.color_white);
			btn_bind_phone.setText(getString(R.string.name_bind_qq));
			btn_bind_phone.setTextColor(getResources().getColor(
					R.color.text_color));
			btn_bind_phone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			btn_bind_phone.setGravity(Gravity.CENTER);
			btn_bind_phone
					.setShadowLayer(1, 0, 1, Color.parseColor("#a3a3a3"));
			btn_bind_phone.setOnClickListener(null);
		} else {
			tv_bind_phone.setText(R.string.bind_phone_none);
			tv_bind_phone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

			btn_bind_phone.setBackgroundResource(R.drawable.ok_bt);
			btn_bind_phone.setText(R.string.bind);
			btn_bind_phone.setTextColor(getResources().getColor(R.color.white));
			btn_bind_phone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			btn_bind_phone.setGravity(Gravity.CENTER);
			btn_bind_phone
					.setShadowLayer(0, 0, 0, Color.parseColor("#a3a3a3"));
			btn_bind_phone.setOnClickListener(this);
		}
		tv_app_info.setText(getAppInfo());
	}

	/**
	 * Joins channel, version name and user id with spaces. For example, channel "c", version "1.0"
	 * and id 42 give "c 1.0 ID:42".
	 */
	final String getAppInfo() {
		StringBuffer sb = new StringBuffer();
		sb.append(AppManager.get().getChannel());
		sb.append(" ");
		sb.append(AppManager.get().getVersionName());
		sb.append(" ");
		sb.append("ID:").append(Env.get().getUserId());
		return sb.toString();
	}

	/**
	 * Each element of the JSON array must have "icon", "name", "description" and "url". A missing
	 * key throws JSONException, which is caught below. Rows added before the bad element stay in
	 * ll_app, but the call to make ll_app visible is skipped.
	 */
	final void getAppItemViews(String jsonStr) {

		try {
			JSONArray array = new JSONArray(jsonStr);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					LayoutInflater mInflater = LayoutInflater.from(this);
					View appItem = mInflater.inflate(R.layout.app_item, null);
					NetworkImageView imageView = (NetworkImageView) appItem
							.findViewById(R.id.iv_app_icon);
					UIManager.get().setViewSquareScaleLength(imageView, 90);
					imageView.setDefaultImageResId(R.drawable.default_app);
					imageView.setImageUrl(obj.getString("icon"), ImageManager
							.get().getImageLoader());

					TextView tv_app_name = (TextView) appItem
							.findViewById(R.id.tv_app_name);
					tv_app_name.setText(obj.getString("name"));

					TextView tv_app_desc = (TextView) appItem
							.findViewById(R.id.tv_app_desc);
					tv_app_desc.setText(obj.getString("description"));

					// onClick reads this URL back, and matches the row by the id
					// tag_app_container, which the root view of the inflated row must carry.
					appItem.setTag(obj.getString("url"));

					appItem.setOnClickListener(this);

					// A divider 1 pixel high, spanning the full width, placed after each row.
					View v = new View(this);
					v.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, 1));
					v.setBackgroundColor(getResources().getColor(
							R.color.item_line));

					ll_app.addView(appItem);
					ll_app.addView(v);
				}
				ll_app.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Both outcomes are posted to mHandler instead of touching views from the callback. The
	 * failure message reaches a case that does nothing, and cached responses are ignored.
	 */
	private void getAppRecommendList() {
		WXAPIHelper.get().getAppRecommend(
				new WXAPIHelper.OnResponseListener() {

					@Override
					public void onSuccess(String json) {
						Message msg = mHandler.obtainMessage();
						msg.what = RESPONSE_APPLIST_SUCCESS;
						msg.obj = json;
						mHandler.sendMessage(msg);
					}

					@Override
					public void onCache(String json) {
						// nothing to do
					}

					@Override
					public void onError(String error) {
						Message msg = mHandler.obtainMessage();
						msg.what = RESPONSE_APPLIST_FAIL;
						mHandler.sendMessage(msg);

					}

				});
	}

	/**
	 * A fixed label followed by the installed version name of the package named here, as reported
	 * by AppManager.
	 */
	private String getWechatInfo() {
		StringBuffer sb = new StringBuffer();
		sb.append("微信版本:");
		sb.append(AppManager.get().getAppVersionName(App.getApp(),
				"com.tencent.mm"));
		return sb.toString();
	}

	/**
	 * Binds QQ through QQBindCallBack (QQ's answer comes back in onActivityResult). Every outcome
	 * ends in one of the RESPONSE_BINDQQ_* cases in mHandler, which hide the progress overlay.
	 */
	private void qqLogin() {
		ProgressManager.showLoading(this, getString(R.string.bind_user));
		qqLoginListener = new QQBindCallBack(this) {

			@Override
			protected void onBindEnd(boolean bound) {
				mHandler.sendEmptyMessage(bound ? RESPONSE_BINDQQ_SUCCESS : RESPONSE_BINDQQ_FAIL);
			}
		};
		qqLoginListener.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// QQ hands its login answer back to the activity that started the login.
		if (qqLoginListener != null) {
			qqLoginListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * LoginCallback hook. It redraws only the QQ row, on the main thread.
	 */
	@Override
	public void callback() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				bindQQStyle();

			}

		});
	}

	@Override
	public void fail() {
		ProgressManager.hideLoading();
	}

	/**
	 * Each id check is a separate if, not an else-if. A click therefore runs every branch whose id
	 * matches; the app-row branch also needs a non-null tag.
	 */
	@Override
	public void onClick(View v) {
		// The help and root entries both open MyWebView with a URL from online params. If the
		// online param is not set, the built-in default URL is used.
		if (v.getId() == R.id.tv_new) {
			UmengManager.get().onEvent("TouchHelp");
			Intent intent = new Intent();
			intent.setClass(this, MyWebView.class);
			intent.putExtra("url",
					OnlineParamsManager.get().getOpVal("help_url",
							"http://docs.example/help.html"));
			startActivity(intent);
		}

		if (v.getId() == R.id.rl_clean) {
			UmengManager.get().onEvent("TouchClearCache");
			// The size label is blanked before the user folder is cleaned, and it is not
			// recomputed here.
			tv_cache.setText("");
			FileManager.get().cleanUserFolder();
		}

		// The tag is the "url" string that getAppItemViews stored on the row. It is opened with a
		// VIEW intent.
		if (v.getId() == R.id.tag_app_container && v.getTag() != null) {
			UmengManager.get().onEvent("TouchApp");
			String url = (String) v.getTag();
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}

		if (v.getId() == R.id.tv_root) {
			UmengManager.get().onEvent("TouchRoot");
			Intent intent = new Intent();
			intent.setClass(this, MyWebView.class);
			intent.putExtra("url",
					OnlineParamsManager.get().getOpVal("root_url",
							"http://docs.example/root.html"));
			startActivity(intent);
		}

		// Opens the SMS verification page. Only a result of RESULT_COMPLETE goes on to bind, and
		// it reads the number from the "phone" key of the result map.
		if (v.getId() == R.id.btn_bind_phone) {
			RegisterPage registerPage = new RegisterPage();
			registerPage.setRegisterCallback(new EventHandler() {

				@Override
				public void afterEvent(int event, int result, Object data) {
					if (result == SMSSDK.RESULT_COMPLETE) {
						HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
						String phone = (String) phoneMap.get("phone"); // 手机号码

						ProgressManager.showLoading(Setting.this,
								getString(R.string.bind_user));
						bindMobile(phone);
					}
				}
			});
			registerPage.show(this);
		}

		if (v.getId() == R.id.btn_bind_qq) {
			UmengManager.get().onEvent("TouchUserBind");
			qqLogin();
		}

		// Logs out and redraws both rows as unbound, then hides the exit button. It then calls
		// WXAPIHelper.signup; on success it refreshes only the info line, and on error it does
		// nothing.
		if (v.getId() == R.id.btn_exit) {
			Env.get().logout();
			bindStyle();
			btn_exit.setVisibility(View.GONE);
			btn_exit.setOnClickListener(null);

			WXAPIHelper.get().signup(new WXAPIHelper.OnResponseListener() {

				@Override
				public void onSuccess(String json) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_app_info.setText(getAppInfo());

						}

					});

				}

				@Override
				public void onCache(String json) {
					// nothing to do

				}

				@Override
				public void onError(String error) {
					// nothing to do

				}

			});
		}
	}

	/**
	 * The bind buttons get listeners here, but bindStyle below replaces them according to the
	 * binding state. The exit button is shown only if QQ or the phone is bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting);

		/* get widget */
		tv_new = (TextView) findViewById(R.id.tv_new);
		tv_cache = (TextView) findViewById(R.id.tv_cache);
		rl_clean = (RelativeLayout) findViewById(R.id.rl_clean);
		ll_app = (LinearLayout) findViewById(R.id.ll_app);
		tv_app_info = (TextView) findViewById(R.id.tv_app_info);
		tv_wechat_info = (TextView) findViewById(R.id.tv_wechat_info);

		tv_bind_phone = (TextView) findViewById(R.id.tv_bind_phone);
		tv_bind_qq = (TextView) findViewById(R.id.tv_bind_qq);

		btn_bind_phone = (Button) findViewById(R.id.btn_bind_phone);
		btn_bind_qq = (Button) findViewById(R.id.btn_bind_qq);

		btn_exit = (Button) findViewById(R.id.btn_exit);

		tv_root = (TextView) findViewById(R.id.tv_root);

		/* set click listener */
		tv_new.setOnClickListener(this);
		rl_clean.setOnClickListener(this);
		tv_root.setOnClickListener(this);

		btn_bind_phone.setOnClickListener(this);
		btn_bind_qq.setOnClickListener(this);

		/* function */
		getAppRecommendList();

		tv_app_info.setText(getAppInfo());
		tv_wechat_info.setText(getWechatInfo());
		bindStyle();
		if (!Env.get().isQQBinded() && !Env.get().isBindPhoneNum()) {
			btn_exit.setVisibility(View.GONE);
			btn_exit.setOnClickListener(null);
		} else {
			btn_exit.setVisibility(View.VISIBLE);
			btn_exit.setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
	
		super.onResume();
		
		if(!isInitialize){
			isInitialize=true;
			
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
			// The folder strings are joined directly to the username, so they must end in a path
			// separator for the per-user folders to be inside them. The size shown covers all
			// three folders together.
			final File folderImg = new File(FileManager.get().getImageFolder());
			final File folderMyTheme = new File(FileManager.get().getThemeFolder() + Env.get().getUsername());
			final File tmpMyTheme = new File(FileManager.get().getTempFolder() + Env.get().getUsername());
			tv_cache.setText(FileManager.get().getFolderSizeStr(folderMyTheme, tmpMyTheme, folderImg));
		}

		
	}

}
