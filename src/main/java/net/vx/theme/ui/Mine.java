/*
 * An Android screen for the user's account. It shows whether the user has bound a phone, QQ or
 * WeChat account, offers binding and logout, shows the cache size with a clear action, app and
 * WeChat version info, and a server-supplied list of recommended apps. onCreate finds the views,
 * makes this activity their shared click listener and calls initLogin. The first onResume fetches
 * recommendations, may show the bind tips and measures the cache. Every bind flow shows a loading
 * indicator and, on success, calls initLogin again, which reads Env to pick the visible panel.
 */
package net.vx.theme.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import net.vx.theme.manager.PhoneManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.qqzone.QQBindCallBack;
import net.vx.theme.wechat.WechatActionListener;
import net.vx.theme.wechat.WechatManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class Mine extends Base implements View.OnClickListener {

	/**
	 * Set on the first onResume so the setup there runs once per activity instance; it is not
	 * saved, so a recreated activity runs that setup again.
	 */
	boolean isInit;
	
	/**
	 * Either this panel or view_binded is shown, never both; initLogin picks one from the binding
	 * state in Env.
	 */
	View view_bind;
	View view_binded;

	View view_vip;
	View view_pay_record;

	View view_theme_self;
	View view_theme_default;
	View view_cache;
	View view_help;
	View view_debug;
	Button btn_bind;
	Button btn_logout;

	/**
	 * Filled by setRecApps with one card and one divider per recommended app.
	 */
	ViewGroup view_rec_apps;

	TextView tv_account;
	TextView tv_cache;
	TextView tv_app_info;
	TextView tv_wechat_info;

	/**
	 * Kept so onActivityResult can pass QQ's answer back to it; stays null until qqLogin runs with
	 * QQ installed.
	 */
	QQBindCallBack qqLoginListener;

	/**
	 * Builds "channel version label+userId"; for example channel "c1" and version "1.0" give "c1
	 * 1.0 " followed by the user-id label and the id. A null id becomes a single space so
	 * StringBuffer does not append the text "null".
	 */
	final String getAppInfo() {
		String userId = Env.get().getUserId();
		if (userId == null) {
			userId = " ";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(AppManager.get().getChannel()).append(" ");
		sb.append(AppManager.get().getVersionName()).append(" ");
		sb.append(getString(R.string.str_userid)).append(userId);
		return sb.toString();
	}

	/**
	 * Joins the WeChat version label with the version name that AppManager reports for the package
	 * com.tencent.mm.
	 */
	private String getWechatInfo() {
		StringBuffer sb = new StringBuffer();

		final String wechatlabel = getString(R.string.str_wechat_version);
		final String version = AppManager.get().getAppVersionName(App.getApp(),
				"com.tencent.mm");
		sb.append(wechatlabel).append(version);
		return sb.toString();
	}

	/**
	 * Asks the server to bind the number. On success the indicator is hidden and the panels are
	 * refreshed on the UI thread. On error a failure toast is shown, and cached responses are
	 * ignored.
	 */
	void bindMobile(String phoneNum) {

		ProgressManager.showLoading(this, getString(R.string.str_txt_loading));
		WXAPIHelper.get().bindMobile(phoneNum, new OnResponseListener() {

			@Override
			public void onSuccess(String responseJson) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ProgressManager.hideLoading();
						initLogin();
					}
				});
			}

			@Override
			public void onError(String responseJson) {
				ProgressManager.hideLoading();
				Toast.makeText(Mine.this, R.string.str_verify_failed, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCache(String responseJson) {

			}
		});
	}

	/**
	 * Only a non-empty success body reaches setRecApps, on the UI thread. Errors and cached
	 * responses leave the list as it was.
	 */
	void getAppRecommendList() {
		WXAPIHelper.get().getAppRecommend(new OnResponseListener() {

			@Override
			public void onSuccess(final String responseJson) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (!TextUtils.isEmpty(responseJson)) {
							setRecApps(responseJson);
						}
					}
				});
			}

			@Override
			public void onError(String responseJson) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});
			}

			@Override
			public void onCache(String responseJson) {

			}
		});
	}

	/**
	 * Any one of the three bindings counts as logged in. The account label prefers the phone
	 * number, then the QQ name, then the WeChat name. The app info line is always rebuilt because
	 * binding or logout can change the user id.
	 */
	void initLogin() {

		if (Env.get().isBindPhoneNum()||Env.get().isQQBinded()||Env.get().isWechatBinded()) {
			view_bind.setVisibility(View.GONE);
			view_binded.setVisibility(View.VISIBLE);
			btn_logout.setVisibility(View.VISIBLE);
			if(Env.get().isBindPhoneNum()){
				tv_account.setText(Env.get().getPhoneNum());
			}else if(Env.get().isQQBinded()){
				tv_account.setText(Env.get().getQQname());
			}else if(Env.get().isWechatBinded()){
				tv_account.setText(Env.get().getWechatName());
			}
		} else {
			view_bind.setVisibility(View.VISIBLE);
			view_binded.setVisibility(View.GONE);
			btn_logout.setVisibility(View.GONE);
		}

		tv_app_info.setText(getAppInfo());
	}

	/**
	 * Opens the SMS verification page. Only RESULT_COMPLETE continues: data is cast to a map and
	 * its "phone" entry goes to bindMobile. Any other result is dropped without a message.
	 */
	void loginMobile() {
		RegisterPage registerPage = new RegisterPage();
		registerPage.setRegisterCallback(new EventHandler() {
			public void afterEvent(int event, int result, Object data) {

				if (result == SMSSDK.RESULT_COMPLETE) {
					HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
					String phoneNum = (String) phoneMap.get("phone");
					ProgressManager
							.showLoading(Mine.this, getString(R.string.str_txt_loading));
					bindMobile(phoneNum);
				}
			}
		});
		registerPage.show(Mine.this);
	}

	void qqLogin() {
		// The loading indicator appears only when the QQ app is installed. Otherwise only a toast
		// is shown. QQBindCallBack binds QQ (QQ answers in onActivityResult); every outcome ends in
		// qqLoginEnd, which hides the indicator.
		if (PhoneManager.checkAPPExist(Mine.this, "com.tencent.mobileqq")) {
			ProgressManager.showLoading(this, getString(R.string.str_txt_loading));
			qqLoginListener = new QQBindCallBack(this) {

				@Override
				protected void onBindEnd(boolean bound) {
					qqLoginEnd(bound);
				}
			};
			qqLoginListener.start();
		} else {
			Toast.makeText(this, R.string.str_bind_noqq, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posted to the UI thread because the bind result may arrive from another thread. True
	 * refreshes the panels, false shows the failure toast.
	 */
	void qqLoginEnd(final boolean bound) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ProgressManager.hideLoading();
				if (bound) {
					initLogin();
				} else {
					Toast.makeText(Mine.this, R.string.str_verify_failed, Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * Error and cancel both hide the indicator and show the same failure toast. Completion only
	 * refreshes the panels; the response text and the intent are not used.
	 */
	void wechatLogin() {
		ProgressManager.showLoading(this, getString(R.string.str_txt_loading));
		WechatManager.get().doWechatLogin(new WechatActionListener() {

			@Override
			public void onError() {
				ProgressManager.hideLoading();
				Toast.makeText(Mine.this, R.string.str_verify_failed, Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onComplete(String responseJson, Intent data) {
				ProgressManager.hideLoading();
				initLogin();
			}

			@Override
			public void onCancel() {

				ProgressManager.hideLoading();
				Toast.makeText(Mine.this, R.string.str_verify_failed, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	/**
	 * One dispatcher for the fixed views and the recommendation cards. Cards have no matching id
	 * and are recognised by their URL tag. That check comes before the debug id, so the debug view
	 * is handled only if it carries no tag.
	 */
	@Override
	public void onClick(View v) {

		// Shared by the branches that start an activity. The cache, bind and logout branches never
		// use it.
		Intent i = new Intent();
		if (v.getId() == R.id.view_vip) {

			i.setClass(Mine.this, Vip.class);
			startActivity(i);
		} else if (v.getId() == R.id.view_pay_record) {

			i.setClass(Mine.this, Bill.class);
			startActivity(i);
		} else if (v.getId() == R.id.view_theme_self) {

			UmengManager.get().onEvent("TouchUserBtn");

			i.setClass(Mine.this, Self.class);
			startActivity(i);
		} else if (v.getId() == R.id.view_theme_default) {

			i.setClass(Mine.this, ThemeDefault.class);
			startActivity(i);
		} else if (v.getId() == R.id.view_cache) {

			UmengManager.get().onEvent("TouchClearCache");

			// The label is blanked before the folder is removed. It is only measured again in the
			// first onResume of a new instance.
			tv_cache.setText("");
			FileManager.get().cleanUserFolder();
		} else if (v.getId() == R.id.view_help) {

			UmengManager.get().onEvent("TouchHelp");

			i.setClass(Mine.this, MyWebView.class);
			// The help page address comes from the online parameter "help_url", with a built-in
			// default when it is absent.
			String url = OnlineParamsManager.get().getOpVal("help_url",
					"http://help.example/help.html");
			i.putExtra("url", url);
			startActivity(i);
		} else if (v.getId() == R.id.btn_bind) {

			// Binding needs a device id. If the id is null or empty, a warning replaces the list
			// of bind choices.
			if (TextUtils.isEmpty(PhoneManager.get().getDeviceId())) {
				showNoDeviceidDialog();
			} else {
				showLoginDialog();
			}
		} else if (v.getId() == R.id.btn_logout) {

			// Env is cleared first, so initLogin shows the unbound panel. Then a new signup runs,
			// and its success refreshes the info line with the new user id.
			Env.get().logout();
			initLogin();
			WXAPIHelper.get().signup(new OnResponseListener() {

				@Override
				public void onSuccess(String responseJson) {
					tv_app_info.setText(getAppInfo());
				}

				@Override
				public void onError(String responseJson) {
				}

				@Override
				public void onCache(String responseJson) {

				}
			});
		} else if (v.getTag() != null) {

			UmengManager.get().onEvent("TouchApp");

			// setRecApps stores each card's "url" field here. ACTION_VIEW lets the system choose
			// the app that handles that URI.
			String appUrl = (String) v.getTag();
			i.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(appUrl);
			i.setData(content_url);

			startActivity(i);
		} else if (v.getId() == R.id.view_debug) {

			// With no debug link in the online parameters, the click does nothing.
			if (OnlineParamsManager.get().getDebugLink() != null) {
				Intent intent = new Intent(this, MyWebView.class);
				intent.putExtra("url", OnlineParamsManager.get().getDebugLink());
				startActivity(intent);
			}

		}

	}

	/**
	 * Existing children are removed first, so repeated calls don't stack duplicates. Each element
	 * needs "icon", "name", "description" and "url", and getString throws for a missing key.
	 * Example: with three entries and the second missing "url", only the first card and its
	 * divider stay, and the container is not made visible by this call. An empty array adds
	 * nothing and leaves the visibility unchanged.
	 */
	void setRecApps(String jsonStr) {
		try {
			view_rec_apps.removeAllViews();
			JSONArray array = new JSONArray(jsonStr);
			if(array.length()>0){
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					View thisView = LayoutInflater.from(this).inflate(R.layout.card_app_recommand, null);
					NetworkImageView img = (NetworkImageView) thisView.findViewById(R.id.img_rec);
					// Makes the icon square, passing 90 as the side length to UIManager.
					UIManager.get().setViewSquareScaleLength(img, 90);
					img.setDefaultImageResId(R.drawable.bg_default_pic);
					String imgUrl = object.getString("icon");
					img.setImageUrl(imgUrl, ImageManager.get().getImageLoader());
					TextView tv_title = (TextView) thisView.findViewById(R.id.tv_title);
					tv_title.setText(object.getString("name"));
					TextView tv_decri = (TextView) thisView.findViewById(R.id.tv_decription);
					tv_decri.setText(object.getString("description"));
					String url = object.getString("url");
					thisView.setTag(url);
					thisView.setOnClickListener(this);
					// A full-width divider one pixel high goes after every card, the last one
					// included.
					View splitLine = new View(this);
					splitLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
					splitLine.setBackgroundColor(getResources().getColor(R.color.light_gray));
					view_rec_apps.addView(thisView);
					view_rec_apps.addView(splitLine);
				}
				view_rec_apps.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pressing OK leads straight to the choice of bind method.
	 */
	void showBindTips() {
		showDialog(
				getString(R.string.str_tip),
				getString(R.string.str_binds_tip),
				getString(R.string.str_ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showLoginDialog();
					}
				});
	}

	/**
	 * The chosen index follows the order of R.array.bind_way: 0 is phone, 1 is QQ and 2 is WeChat.
	 * Any other index does nothing.
	 */
	void showLoginDialog() {
		final String[] items = getResources().getStringArray(R.array.bind_way);
		Dialog typeDialog = new AlertDialog.Builder(this).setTitle(R.string.str_bind_tips).setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which == 0){
					loginMobile();	
				}else if(which == 1){
					qqLogin();
				}else if(which == 2){
					wechatLogin();
				}
			}
		}).create();
		typeDialog.setCanceledOnTouchOutside(true);
		typeDialog.show();
	}

	/**
	 * No click handler is given, so the button only closes the warning.
	 */
	void showNoDeviceidDialog() {
		showDialog(
				getString(R.string.str_warnning),
				getString(R.string.str_binds_nodevice),
				getString(R.string.str_engine_install_ok), null);
	}

	/**
	 * Every view must be looked up before initLogin runs at the end, because initLogin writes to
	 * these fields. Recommendation cards get their listener later, in setRecApps.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me);

		view_bind = findViewById(R.id.view_bind);
		view_binded = findViewById(R.id.view_binded);
		view_vip = findViewById(R.id.view_vip);
		view_pay_record = findViewById(R.id.view_pay_record);
		view_theme_self = findViewById(R.id.view_theme_self);
		view_theme_default = findViewById(R.id.view_theme_default);
		view_cache = findViewById(R.id.view_cache);
		view_help = findViewById(R.id.view_help);
		view_debug = findViewById(R.id.view_debug);
		view_rec_apps = (ViewGroup) findViewById(R.id.view_rec_apps);

		tv_account = (TextView) findViewById(R.id.tv_account);
		tv_cache = (TextView) findViewById(R.id.tv_cache);
		tv_app_info = (TextView) findViewById(R.id.tv_app_info);
		tv_wechat_info = (TextView) findViewById(R.id.tv_wechat_info);

		btn_bind = (Button) findViewById(R.id.btn_bind);
		btn_logout = (Button) findViewById(R.id.btn_logout);

		view_vip.setOnClickListener(this);
		view_pay_record.setOnClickListener(this);
		view_theme_self.setOnClickListener(this);
		view_theme_default.setOnClickListener(this);
		view_cache.setOnClickListener(this);
		view_help.setOnClickListener(this);
		view_debug.setOnClickListener(this);
		btn_bind.setOnClickListener(this);
		btn_logout.setOnClickListener(this);

		tv_wechat_info.setText(getWechatInfo());

		initLogin();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// QQ hands its login answer back to the activity that started the login.
		if (qqLoginListener != null) {
			qqLoginListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		if (!isInit) {
			isInit = true;

			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL,
					ENUM_TYPE.TYPE_NULL);

			getAppRecommendList();

			// Shown at most once across launches: the flag is set before the dialog opens, so
			// dismissing it still counts. The condition checks only the phone and QQ bindings.
			if (!Env.get().isBindPhoneNum() && !Env.get().isQQBinded() && !Env.get().isShowBindTips()) {
				Env.get().setShowBindTips();
				showBindTips();
			}

			File folderImage = new File(FileManager.get().getImageFolder());
			File folderTheme = new File(FileManager.get().getThemeFolder());
			File folderTemp = new File(FileManager.get().getTempFolder());

			// Adds up the theme, temp and image folders into one display string, measured once per
			// instance.
			String folderTotal = FileManager.get().getFolderSizeStr(folderTheme, folderTemp, folderImage);

			tv_cache.setText(folderTotal);
		}
	}

}
