/*
 * Shows one URL in a web page under a title bar; callers start it through the static loadUrl,
 * which packs the title and URL as intent extras. onCreate reads those extras and ends the
 * activity if the URL is missing. It then builds the web view, sets the title and binds the
 * title-bar buttons, in that order, because setupWebView finds the views the other two steps use.
 * Back navigation walks web history before closing, and the activity also hosts the page's
 * JavaScript bridge, where only window close and page reload do real work.
 */
package net.quavavel.gamewall.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.sdk.base.lib.web.js.JsHandlerResult;
import net.sdk.base.lib.web.js.download.DownloadCallback;
import net.sdk.base.lib.web.js.download.DownloadInfo;
import net.sdk.base.lib.web.js.handler.browser.BrowserJsHandler;
import net.sdk.base.lib.web.js.host.WebHost;
import net.sdk.base.lib.web.view.webview.SdkWebView;
import net.sdk.base.lib.web.view.webview.callback.SdkHandlerProxy;
import net.quavavel.gamewall.config.BrowserConfig;
import net.quavavel.gamewall.util.ResourceUtils;
import net.quavavel.gamewall.util.YmGameWallLog;

public class YmGameWallBrowser extends Activity implements BrowserJsHandler,
		WebHost, View.OnClickListener {

	private View backButton;
	private View closeButton;

	private SdkWebView webView;
	private LinearLayout contentLayout;
	private TextView titleView;

	/**
	 * Kept so the reload bridge call can load the same page again.
	 */
	private String url = null;
	private String title = null;

	/**
	 * Resolves the container and title-bar views by resource name, creates the SDK web view
	 * passing this activity in three arguments, adds its view to fill the container, then loads
	 * url.
	 */
	private void setupWebView() {
		contentLayout = (LinearLayout) findViewById(ResourceUtils
				.getResourceId(this, "id", "ymgamewall_webview_contentview"));
		backButton = findViewById(ResourceUtils.getResourceId(this, "id",
				"ymgamewall_titlebar_leftbtn"));
		closeButton = findViewById(ResourceUtils.getResourceId(this, "id",
				"ymgamewall_titlebar_rightbtn"));
		titleView = (TextView) findViewById(ResourceUtils.getResourceId(this,
				"id", "ymgamewall_titlebar_title"));

		BrowserConfig browserConfig = new BrowserConfig();

		webView = new SdkWebView(this, this, 1, this, null, null, 0,
				browserConfig);

		// Registers the no-op callback so page start, finish and error events are ignored.
		webView.setWebViewCallback(new EmptyWebCallback(this));

		webView.getCurrentView().setPadding(0, 0, 0, 0);

		contentLayout.addView(webView.getCurrentView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));

		// Cookies are enabled through the shared CookieManager before the first load.
		CookieManager.getInstance().setAcceptCookie(true);
		webView.loadUrl(url);
	}

	/**
	 * Buttons are null when their ids don't resolve, so only the found ones get this activity as
	 * listener; failures are logged rather than thrown.
	 */
	private void bindClickListeners() {
		try {
			if (backButton != null)
				backButton.setOnClickListener(this);
			if (closeButton != null)
				closeButton.setOnClickListener(this);
		} catch (Throwable e) {
			YmGameWallLog.logError(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtils.getResourceId(this, "layout",
				"ymgamewall_layout_webview"));

		// A missing intent or URL ends the activity before any view setup; the return is needed
		// because finish only schedules the close.
		Intent intent = getIntent();
		if (intent == null)
			finish();
		else {
			try {
				url = intent.getStringExtra("URL");
				if (url == null) {
					finish();
					return;
				}
				title = intent.getStringExtra("TITLE");
				// A null or empty title falls back to a fixed default title text.
				if (TextUtils.isEmpty(title))
					title = "浏览页";
			} catch (Throwable e) {
				YmGameWallLog.logError(e);
			}
			setupWebView();
			setWebTitle(title);
			bindClickListeners();
		}
	}

	@Override
	protected void onDestroy() {
		// webView is only set by setupWebView, so an activity closed for a missing URL skips this
		// cleanup.
		if (webView != null) {
			webView.release();
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// The back key walks page history first; with no history it falls through to the
			// default Activity key handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
					&& webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		} catch (Throwable e) {
			YmGameWallLog.logError(e);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setWebTitle(String title) {
		try {
			if (titleView != null)
				titleView.setText(title);
		} catch (Throwable e) {
			YmGameWallLog.logError(e);
		}
	}

	@Override
	public void onClick(View clickView) {
		// Back goes back in page history or closes when history is empty, and does nothing if the
		// web view was never created; the close check runs independently and always finishes.
		if (clickView.equals(backButton))
			if (webView != null) {
				if (webView.canGoBack())
					webView.goBack();
				else
					finish();
			}
		if (clickView.equals(closeButton))
			finish();
	}

	/**
	 * Analytics, download, log, visibility and extend-url bridge calls report UnSupport.
	 */
	public JsHandlerResult js_Sdk_Handler_TrackEvent(String category,
			String action, String label, long value) {
		return JsHandlerResult.UnSupport;
	}

	public JsHandlerResult js_Sdk_Handler_TrackView(String viewName) {
		return JsHandlerResult.UnSupport;
	}

	@Override
	public JsHandlerResult js_SDK_Handler_AsyncStartAppDownload(
			DownloadInfo downloadInfo,
			DownloadCallback downloadCallback) {
		return JsHandlerResult.UnSupport;
	}

	public JsHandlerResult js_SDK_Handler_AsyncResponseGwAppsLog(
			Context context, List<String> logs) {
		return JsHandlerResult.UnSupport;
	}

	@Override
	public JsHandlerResult js_SDK_Handler_CloseCurrentWindow() {
		// Reports Success after finishing; if finish throws, the stack trace is printed and
		// Exception is returned.
		try {
			finish();
			return JsHandlerResult.Success;
		} catch (Throwable t) {
			t.printStackTrace();
			return JsHandlerResult.Exception;
		}
	}

	@Override
	public JsHandlerResult js_SDK_Handler_ReloadPage() {
		// Loads the stored url again rather than the current page, so in-page navigation is lost;
		// with no web view the call reports UnSupport.
		try {
			if (webView != null) {
			    webView.loadUrl(url);
			    return JsHandlerResult.Success;
			}
			return JsHandlerResult.UnSupport;
		} catch (Throwable t) {
			t.printStackTrace();
			return JsHandlerResult.Exception;
		}
	}

	public JsHandlerResult js_Sdk_Handler_SetVisibility(int visibility) {
		return JsHandlerResult.UnSupport;
	}

	public JsHandlerResult js_Sdk_Handler_SetVisibilityandPicType(int visibility,
			int picType, float scale) {
		return JsHandlerResult.UnSupport;
	}
	
	public String js_SDK_Handler_GetGwExtendUrl_RandomKey(String extendUrl, String versionStr) {
		return null;
	}
	
	/**
	 * Fixed bridge answers: version 1, id 0, target SDK version 0.
	 */
	@Override
	public int js_SDK_Handler_GetSdkVersion() {
		return 1;
	}
	
	@Override
	public int js_SDK_Handler_GetSdkID() {
		return 0;
	}
	
	@Override
	public int js_SDK_Handler_GetTargetSdkVersion() {
		return 0;
	}
	
	@Override
	public Activity getActivity() {
		return this;
	}
	
	/**
	 * Starts this activity with the TITLE and URL keys onCreate reads; a failed start, such as
	 * from a non-activity context without a new-task flag, is logged instead of thrown.
	 */
	public static void loadUrl(Context context, String title, String url) {
		try{
			Intent intent = new Intent(context, YmGameWallBrowser.class);
			intent.putExtra("TITLE", title);
			intent.putExtra("URL", url);
			context.startActivity(intent);
		}catch(Throwable t) {
			YmGameWallLog.logError(t);
		}
	}

	/**
	 * Accepts a proxy but keeps nothing.
	 */
	public void setSdkHandlerProxy(SdkHandlerProxy sdkHandlerProxy) {
	}


	public String getWebAssetsRootPathUri() {
		return null;
	}
	
	/**
	 * Shows or hides the title text; ignored until titleView is resolved.
	 */
	public void setTitleViewVisibility(int visibility) {
		try{
			if (titleView != null)
				titleView.setVisibility(visibility);
		}catch(Throwable t) {
			YmGameWallLog.logError(t);
		}
	}
}
