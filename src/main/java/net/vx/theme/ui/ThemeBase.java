/*
 * Shows the on-screen progress of applying a theme package matched to the installed WeChat
 * version, and reports how it ends. The public useTheme and useDIYTheme entry points show a
 * four-row mask and fetch the theme's packages through WXAPIHelper. They pick the first package
 * whose WeChat version equals the device's and hand it to WXThemeManager together with
 * mThemeListener, whose callbacks advance the mask row by row through step and end in a success
 * dialog or an error message. The fields isThemeWait and themeTaskId tell onBackPressed whether a
 * request or task is still running. viewMaskInit must run before any mask field is used, and both
 * entry points call it lazily.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.common.CC;
import net.vx.theme.common.Debug;
import net.vx.theme.manager.ErrorManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXThemeManager;
import net.vx.theme.model.MTheme;
import net.vx.theme.model.MThemePackage;
import net.vx.theme.ui.dialog.RootTips;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses need a layout containing view_mask and the tv_, cb_ and pb_ step views, since
 * viewMaskInit looks them up by id and the mask code uses them without null checks.
 */
public class ThemeBase extends Base {
	View view_mask;
	TextView tv_step1;
	TextView tv_step2;
	TextView tv_step3;
	TextView tv_step4;
	ProgressBar pb_step1;
	ProgressBar pb_step2;
	ProgressBar pb_step3;
	ProgressBar pb_step4;
	CheckBox cb_step1;
	CheckBox cb_step2;
	CheckBox cb_step3;
	CheckBox cb_step4;

	/**
	 * Set by viewMaskInit so the view lookups happen once, on the first theme request, rather than
	 * in onCreate.
	 */
	boolean is_theme_use_mask_init = false;
	/**
	 * True from the moment a package request is sent until its response is handled or the user
	 * cancels. Package responses are acted on only while it is still true, so a response arriving
	 * after the cancel dialog has cleared it is ignored.
	 */
	boolean isThemeWait = false;
	/**
	 * Id returned by WXThemeManager.theme for the running task, or -1 when there is none; reset to
	 * -1 when the task reports done or an error.
	 */
	int themeTaskId = -1;

	/**
	 * Versions match only on exact string equality, so "6.5" and "6.5.0" count as different; a
	 * null package version throws.
	 */
	private boolean check_wechat_version(String packageverion,
			String deviceversion) {
		return packageverion.equals(deviceversion);
	}

	/**
	 * Resets the four rows to their initial labels with every spinner showing and no check mark,
	 * so a second request does not start from the previous run's finished state.
	 */
	private void maskValueInit() {
		tv_step1.setText(R.string.theme_use_import_info);
		tv_step2.setText(R.string.theme_use_install_download_check);
		tv_step3.setText(R.string.theme_use_install_extract);
		tv_step4.setText(R.string.theme_use_install_cover);
		
		cb_step1.setVisibility(View.INVISIBLE);
		cb_step2.setVisibility(View.INVISIBLE);
		cb_step3.setVisibility(View.INVISIBLE);
		cb_step4.setVisibility(View.INVISIBLE);
		
		pb_step1.setVisibility(View.VISIBLE);
		pb_step2.setVisibility(View.VISIBLE);
		pb_step3.setVisibility(View.VISIBLE);
		pb_step4.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Called from onThemeDone on the UI thread. The single button shows a short help toast and
	 * then calls CC.crb().
	 */
	final void showSuccess(){
		this.showDialog(getString(R.string.cryptobox_title), getString(R.string.theme_use_success_tips), getString(R.string.theme_use_success_button), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(ThemeBase.this, R.string.theme_use_success_tips_help, Toast.LENGTH_SHORT).show();
				CC.crb();
			}
		}, false);
	}
	
	/**
	 * Asks before abandoning a running request. The finishing button clears isThemeWait so a late
	 * package response is dropped, cancels the WXThemeManager task by themeTaskId, and closes the
	 * activity.
	 */
	private void showThemeCancelTips(){
		this.showDialog(getString(R.string.cryptobox_title), getString(R.string.theme_use_cancel_tips), getString(R.string.theme_use_cancel_cancel), null,  getString(R.string.theme_use_cancel_finish), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UmengManager.get().onEvent("UseThemeCancel");
				isThemeWait = false;
				WXThemeManager.get().themeCancel(themeTaskId);
				ThemeBase.this.finish();
			}
		});
	}
	/**
	 * The check box is shown and the spinner hidden for every row up to s, while later rows keep
	 * their spinner; for example step(2) ticks rows 1 and 2 and leaves spinners on rows 3 and 4.
	 * Unknown values change nothing. Must run on the UI thread, which is why the listener wraps
	 * each call in runOnUiThread.
	 */
	final void step(int s){
		switch(s){
		// Row 2 restarts at 0%, to be updated by onDownloadProgress.
		case STEP_THEME_INFO:{// 导入信息
			tv_step1.setText(R.string.theme_use_select_theme);
			tv_step2.setText(getString(R.string.theme_use_import_download,"0%"));
			tv_step3.setText(R.string.theme_use_install_extract);
			tv_step4.setText(R.string.theme_use_install_cover);
			
			cb_step1.setVisibility(View.VISIBLE);
			cb_step2.setVisibility(View.INVISIBLE);
			cb_step3.setVisibility(View.INVISIBLE);
			cb_step4.setVisibility(View.INVISIBLE);
			
			pb_step1.setVisibility(View.INVISIBLE);
			pb_step2.setVisibility(View.VISIBLE);
			pb_step3.setVisibility(View.VISIBLE);
			pb_step4.setVisibility(View.VISIBLE);
			break;
		}
		case STEP_DOWNLOAD:{// 下载主题
			tv_step1.setText(R.string.theme_use_select_theme);
			tv_step2.setText(R.string.theme_use_install_download_check);
			tv_step3.setText(R.string.theme_use_install_unpack);
			tv_step4.setText(R.string.theme_use_install_cover);
			
			cb_step1.setVisibility(View.VISIBLE);
			cb_step2.setVisibility(View.VISIBLE);
			cb_step3.setVisibility(View.INVISIBLE);
			cb_step4.setVisibility(View.INVISIBLE);
			
			pb_step1.setVisibility(View.INVISIBLE);
			pb_step2.setVisibility(View.INVISIBLE);
			pb_step3.setVisibility(View.VISIBLE);
			pb_step4.setVisibility(View.VISIBLE);
			break;
		}
		// Row 4 starts at 0%, to be updated by onThemeProgress.
		case STEP_CHECK:{// 检查环境
			tv_step1.setText(R.string.theme_use_select_theme);
			tv_step2.setText(R.string.theme_use_install_download_check);
			tv_step3.setText(R.string.theme_use_install_extract);
			tv_step4.setText(getString(R.string.theme_use_install_cover_download,"0%"));
			
			cb_step1.setVisibility(View.VISIBLE);
			cb_step2.setVisibility(View.VISIBLE);
			cb_step3.setVisibility(View.VISIBLE);
			cb_step4.setVisibility(View.INVISIBLE);
			
			pb_step1.setVisibility(View.INVISIBLE);
			pb_step2.setVisibility(View.INVISIBLE);
			pb_step3.setVisibility(View.INVISIBLE);
			pb_step4.setVisibility(View.VISIBLE);
			break;
		}
		// Final state: all four rows ticked and no spinner left.
		case STEP_THEME_USE:{// 正在覆盖
			tv_step1.setText(R.string.theme_use_select_theme);
			tv_step2.setText(R.string.theme_use_install_download_check);
			tv_step3.setText(R.string.theme_use_install_extract);
			tv_step4.setText(R.string.theme_use_install_cover);
			
			cb_step1.setVisibility(View.VISIBLE);
			cb_step2.setVisibility(View.VISIBLE);
			cb_step3.setVisibility(View.VISIBLE);
			cb_step4.setVisibility(View.VISIBLE);
			
			pb_step1.setVisibility(View.INVISIBLE);
			pb_step2.setVisibility(View.INVISIBLE);
			pb_step3.setVisibility(View.INVISIBLE);
			pb_step4.setVisibility(View.INVISIBLE);
			break;
		}
		default:break;
		}
	}
	
	/**
	 * These must stay compile-time constants (final with literal initialisers), because step uses
	 * them as case labels.
	 */
	private final int STEP_THEME_INFO = 1;
	private final int STEP_DOWNLOAD = 2;
	private final int STEP_CHECK = 3;
	private final int STEP_THEME_USE = 4;
	/**
	 * 使用DIY主题
	 */
	final void useDIYTheme(final MTheme theme, JSONArray tpkgs) throws JSONException {
		// 获取模板主题包(取成功的第一个)
		String wechatversion = WXThemeManager.get().getWechatVersionNameSimple();
		Debug.reportError("===Run step 4==="+wechatversion);
		
		// Collects, space-separated, the WeChat versions of rejected packages for the error
		// dialog; packages for "6.3" and "6.5" on a device reporting "6.6" give " 6.3 6.5".
		final StringBuffer sb = new StringBuffer();
		List<MThemePackage> ps = MThemePackage.parse(tpkgs);
		Debug.reportError("===Run step 5==="+ps.size());
		for (MThemePackage mThemePackage : ps) {
			// 检查包的微信版本号是否合理
			if (!check_wechat_version(mThemePackage.getWechatversion(), wechatversion)){
				sb.append(" ");
				sb.append(mThemePackage.getWechatversion());
				continue;
			}
			Debug.reportError("===Run step 6==="+mThemePackage.getBundle());
			step(STEP_THEME_INFO);
			// Marking the package as DIY and attaching the theme's zip file happen before it is
			// passed to WXThemeManager.theme.
			mThemePackage.setType(MThemePackage.ThemeTypes.DIY_THEME);
			mThemePackage.setDiyZipFile(theme.getDiyZipFile());
			themeTaskId = WXThemeManager.get().theme(theme, mThemePackage, mThemeListener);
			
			// Reported through WXAPIHelper.useDIYTheme with the DIY id once the local task has
			// been started, passing a null listener.
			WXAPIHelper.get().useDIYTheme(theme.getDiyId(), null);
			return;
		}
		final String wv = wechatversion; 
		// Reached only when no package matched. This can run on a callback thread, so the mask and
		// dialog are handled through runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view_mask.setVisibility(View.GONE);
				String showinfo = String.format(getString(R.string.theme_error_version_support), sb.toString(),wv);
				showDownloadWeChatTips(showinfo);
			}
		});
	}

	/**
	 * 使用主题
	 */
	final void useTheme(final MTheme theme, JSONArray pkgs) throws JSONException {
		// 获取主题包(取成功的第一个)
		String wechatversion = WXThemeManager.get()
				.getWechatVersionNameSimple();
		final StringBuffer sb = new StringBuffer();
		List<MThemePackage> ps = MThemePackage.parse(pkgs);
		for (MThemePackage mThemePackage : ps) {
			// 检查包的微信版本号是否合理
			if (!check_wechat_version(mThemePackage.getWechatversion(), wechatversion)){
				sb.append(" ");
				sb.append(mThemePackage.getWechatversion());
				continue;
			}
			// An exception while starting the task is printed and the method still returns, so the
			// remaining packages are not tried.
			try {
				step(STEP_THEME_INFO);
				themeTaskId = WXThemeManager.get().theme(theme, mThemePackage,
						mThemeListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		final String wv = wechatversion; 
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view_mask.setVisibility(View.GONE);
				String showinfo = String.format(getString(R.string.theme_error_version_support), sb.toString(),wv);
				showDownloadWeChatTips(showinfo);
			}
		});
	}

	/**
	 * Clears isThemeWait at once but hides the mask on the UI thread, so it can be called from
	 * network callbacks.
	 */
	void hideMask() {
		isThemeWait = false;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view_mask.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Does nothing here; subclasses can override it to react when a package request fails with
	 * errno 5002.
	 */
	protected void unpurchase() {
		
	}
	
	@Override
	public void onBackPressed() {
		// Back leaves normally only when WXThemeManager reports no task for themeTaskId and no
		// package request is pending; otherwise the cancel dialog is shown.
		if (!WXThemeManager.get().isDoTask(themeTaskId)&&!isThemeWait){
			super.onBackPressed();
		}else{
			showThemeCancelTips();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * 主题结束
	 */
	protected void themeDone(){
		
	}
	/**
	 * Each callback posts its view work to the UI thread. Download start maps to step 1, download
	 * finish and the environment check both to step 2, theme start to step 3 and done to step 4.
	 */
	WXThemeManager.ThemeListener mThemeListener = new WXThemeManager.ThemeListener() {
		@Override
		public void onDownloadStart() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					step(STEP_THEME_INFO);
				}
			});
		}

		@Override
		public void onDownloadProgress(final int ratio) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tv_step2.setText(String.format(getString(R.string.theme_use_import_download),ratio+"%"));
				}
			});
		}

		@Override
		public void onDownloadFinish() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					step(STEP_DOWNLOAD);
				}
			});
		}

		@Override
		public void onCheckEnvState() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					step(STEP_DOWNLOAD);
				}
			});
		}

		@Override
		public void onThemeStart() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					step(STEP_CHECK);
				}
			});
		}

		@Override
		public void onThemeDone() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					step(STEP_THEME_USE);
					view_mask.setVisibility(View.GONE);
					// Cleared before themeDone and the success dialog, so back navigation no
					// longer treats the task as running.
					themeTaskId = -1;
					
					// 主题结束
					themeDone();
					showSuccess();
					UmengManager.get().onEvent("UseThemeSuccess");
				}
			});
		}

		@Override
		public void onThemeProgress(final int ratio) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tv_step4.setText(String.format(
							getString(R.string.theme_use_install_cover_download),
							ratio + "%"));
				}
			});
		}

		@Override
		public void onError(final int errno, final String msg) {
			Debug.reportError("Import error: "+errno+"   "+msg);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Clearing the task id and hiding the mask happen before the isFinishing
					// check, so state is reset even when no message can be shown.
					themeTaskId = -1;
					view_mask.setVisibility(View.GONE);
					UmengManager.get().onThemeUseError(errno,msg);
					if (isFinishing())
						return;
					// 需要root
					if (errno == -901){
						new RootTips(ThemeBase.this).show();
					}else
					Toast.makeText(ThemeBase.this,
							ErrorManager.get().getMessage(errno),
							Toast.LENGTH_SHORT).show();
				}
			});
		}

	};

	/**
	 * 显示微信更新地址
	 */
	public void showDownloadWeChatTips(String version) {
		// The dialog text is the caller's message. Its button opens, with a VIEW intent, the URL
		// from the online parameter weixin_install_url, falling back to the default given here.
		showDialog(getString(R.string.cryptobox_title),
				version, getString(R.string.theme_error_version_tips), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						String url = OnlineParamsManager.get().getOpVal(
								"weixin_install_url",
								"http://d.example/wechat_update.html");
						intent.setData(Uri.parse(url));
						startActivity(intent);
						return;
					}
				});
	}
	
	/**
	 * 使用DIY主题
	 */
	public void useDIYTheme(final MTheme theme) {
		// The mask views are looked up on first use, and WeChat is checked before the mask is
		// shown, so a missing install leaves the screen unchanged apart from a toast.
		if (!is_theme_use_mask_init)
			viewMaskInit();
		// 检查微信是否安装
		if (!WXThemeManager.get().isWechatInstall()) {
			Toast.makeText(ThemeBase.this, R.string.theme_error_wechat,
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		view_mask.setVisibility(View.VISIBLE);
		// Request chain: isCanUseDIYTheme, then on a true result getDIYTemplatePackage, whose
		// listener passes the response's "package" array to useDIYTheme(theme, array).
		maskValueInit();
		// 标识主题正在拉起
		isThemeWait = true;
		// 获取模板包信息成功
		final WXAPIHelper.OnResponseListener themePkgListener = new WXAPIHelper.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				Debug.reportError("===Run step 2===" + "OK");
				try {
					JSONObject res = new JSONObject(response);
					// Skips the packages if the user cancelled while the request was in flight.
					if (isThemeWait) {
						isThemeWait = false;
						Debug.reportError("===Run step 3===");
						useDIYTheme(theme, res.getJSONArray("package"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					onError(e.getMessage());
				} finally {
					// Runs even on failure, so the waiting flag never survives a handled response.
					isThemeWait = false;
				}
			}
			@Override
			public void onError(String paramString) {
				Debug.reportError("===Run step 2===" + "Error"+paramString);
				hideMask();
				// A null or empty error only hides the mask; no toast is shown.
				if (paramString==null||TextUtils.isEmpty(paramString))return;
				try {
					JSONObject jerror = new JSONObject(paramString);
					int errorno = jerror.getInt("errno");
					// Error bodies that are JSON with errno 5002 give the purchase message and the
					// unpurchase hook; unparsable bodies and other codes fall through to the
					// generic loading toast.
					if (errorno==5002){// 未购买
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(
										ThemeBase.this,
										R.string.theme_error_purchase,
										Toast.LENGTH_SHORT).show();
								unpurchase();
							}
						});
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								ThemeBase.this,
								R.string.theme_error_loading,
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onCache(String response) {

			}
		};
		Debug.reportError("===Run step 1===");
		WXAPIHelper.get().isCanUseDIYTheme(
				new WXAPIHelper.OnResponseListener() {
					@Override
					public void onSuccess(String response) {
						Debug.reportError("===Run step 1===" + "OK");
						try {
							JSONObject result = new JSONObject(response);
							// A missing "result" key counts as false, which hides the mask and
							// shows the third-party DIY message instead of fetching the template.
							if (result.has("result")
									&& result.getBoolean("result")) {
								Debug.reportError("===Run step 2===");
								// 取得模板包信息
								WXAPIHelper.get().getDIYTemplatePackage(
										theme.getDiyId(), null, themePkgListener);
							} else {
								hideMask();
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(ThemeBase.this, R.string.theme_diy_thirdparty, Toast.LENGTH_LONG).show();
									}
								});
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// Parse failures reuse this listener's onError, hiding the mask and
							// showing the loading toast.
							onError(e.getMessage());
						}
					}

					@Override
					public void onError(String error) {
						Debug.reportError("===Run step 1===" + "Error");
						hideMask();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(ThemeBase.this,
										R.string.theme_error_loading,
										Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onCache(String response) {

					}
				});

	}

	/**
	 * 使用主题
	 */
	public void useTheme(final MTheme theme) {
		// Same guards as the DIY path, but one request is enough here: getThemePackage's response
		// is parsed directly as the JSON array of packages.
		if (!is_theme_use_mask_init)
			viewMaskInit();
		// 检查微信是否安装
		if (!WXThemeManager.get().isWechatInstall()) {
			Toast.makeText(ThemeBase.this, R.string.theme_error_wechat,
					Toast.LENGTH_SHORT).show();
			return;
		}

		view_mask.setVisibility(View.VISIBLE);
		maskValueInit();
		// 标识主题正在拉起
		isThemeWait = true;
		// 获取主题包信息成功
		WXAPIHelper.OnResponseListener themePkgListener = new WXAPIHelper.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONArray resarray = new JSONArray(response);
					if (isThemeWait) {
						isThemeWait = false;
						useTheme(theme, resarray);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Parse errors go through onError, which hides the mask.
					onError(e.getMessage());
				} finally {
					isThemeWait = false;
				}
			}

			@Override
			public void onError(String paramString) {
				isThemeWait = false;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						view_mask.setVisibility(View.GONE);
					}
				});
				// As in the DIY path, null or empty error text hides the mask without a message,
				// and errno 5002 triggers the purchase toast and unpurchase.
				if (paramString==null||TextUtils.isEmpty(paramString))return;
				try {
					JSONObject local = new JSONObject(paramString);
					int errorno = local.getInt("errno");
					if (errorno==5002){// 未购买
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(
										ThemeBase.this,
										R.string.theme_error_purchase,
										Toast.LENGTH_SHORT).show();
								unpurchase();
							}
						});
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								ThemeBase.this,
								R.string.theme_error_loading,
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onCache(String response) {
				
			}
		};
		// 取得主题信息
		WXAPIHelper.get().getThemePackage(
				theme.getId(), null, themePkgListener);
	}

	/**
	 * Must be called after the subclass has set its content view, since it finds all thirteen mask
	 * views by id.
	 */
	protected void viewMaskInit(){
		view_mask = this.findViewById(R.id.view_mask);
		tv_step1 = (TextView) this.findViewById(R.id.tv_step1);
		tv_step2 = (TextView) this.findViewById(R.id.tv_step2);
		tv_step3 = (TextView) this.findViewById(R.id.tv_step3);
		tv_step4 = (TextView) this.findViewById(R.id.tv_step4);

		cb_step1 = (CheckBox) this.findViewById(R.id.cb_step1);
		cb_step2 = (CheckBox) this.findViewById(R.id.cb_step2);
		cb_step3 = (CheckBox) this.findViewById(R.id.cb_step3);
		cb_step4 = (CheckBox) this.findViewById(R.id.cb_step4);

		pb_step1 = (ProgressBar) this.findViewById(R.id.pb_step1);
		pb_step2 = (ProgressBar) this.findViewById(R.id.pb_step2);
		pb_step3 = (ProgressBar) this.findViewById(R.id.pb_step3);
		pb_step4 = (ProgressBar) this.findViewById(R.id.pb_step4);

		// An empty click listener makes the mask consume taps, so controls underneath cannot be
		// used while a theme is being applied.
		view_mask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		is_theme_use_mask_init = true;
	}
}
