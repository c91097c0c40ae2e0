/*
 * Shows a web page in a Tencent X5 WebView and links it to app screens. onCreate configures
 * scripting, zoom, caches and storage, and registers a MyJS bridge under the deep-link scheme
 * name. On the first onResume, the "url" extra gets user id, encoded username and device id
 * appended, then is either loaded (http/https) or dispatched as a "wxtheme" deep link before the
 * screen closes. The WebViewClient records each started page in pageUrl, which isOwnPage compares
 * with url to gate the bridge, and intercepts link clicks: deep links open app screens, .apk links
 * go to the system, and everything else reloads in this view.
 */
package net.vx.theme.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm;
import com.tencent.smtt.sdk.WebSettings.PluginState;
import com.tencent.smtt.sdk.WebSettings.RenderPriority;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.PhoneManager;
import net.vx.theme.newui.MissionActivity;

public class MyWebView extends Base {

    WebView mWebView;
    private boolean isInitialize;
    String url;
    /**
     * Written by onPageStarted and read by isOwnPage during bridge calls; volatile so the most
     * recent page URL is seen across threads.
     */
    volatile String pageUrl;

    /**
     * Serves as the deep-link scheme, the JavaScript interface name and part of the user-agent
     * suffix.
     */
    String SCHEMA_REQUEST_SCHEMA = "wxtheme";

    /** The bridge serves only the pages of the site this screen was opened on (same scheme, host and port). */
    boolean isOwnPage() {
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl), own = Uri.parse(url);
        return page.getAuthority() != null && page.getAuthority().equals(own.getAuthority())
                && own.getScheme().equals(page.getScheme());
    }

    public void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        String schema = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (SCHEMA_REQUEST_SCHEMA.equals(schema)) {
            if ("theme".equals(host)) {
                Intent intent = new Intent(this, ThemeInfo.class);
                if (!TextUtils.isEmpty(path)) {
                    intent.putExtra("themeId", path.replace("/", ""));
                }
                startActivity(intent);
            }
            if ("money".equals(host)) {
                startActivity(new Intent(this, MissionActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            Log.e("tag", "not is 0");
            setTitleName(title);
        } else {
            Log.e("tag", " is 0");
        }
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB app cache.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // App cache, web databases and geolocation data each go in their own private app
        // directory.
        mWebView.getSettings().setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        mWebView.getSettings().setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        mWebView.getSettings().setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        mWebView.getSettings().setPluginState(PluginState.ON_DEMAND);
        mWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
        // Pages reach the bridge as the global object "wxtheme", for example
        // wxtheme.shareText(title, true).
        mWebView.addJavascriptInterface(new MyJS(this), SCHEMA_REQUEST_SCHEMA);

        String userAgent = mWebView.getSettings().getUserAgentString();

        // Appending " wxtheme-browser" to the default user agent lets served pages detect that
        // they run inside this app.
        mWebView.getSettings().setUserAgentString(userAgent + " " + SCHEMA_REQUEST_SCHEMA + "-browser");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated before each page loads, so isOwnPage always judges the page that is
                // currently loading or shown.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link click is handled here and true is returned, so the WebView never
                // follows a link by itself; ordinary links are loaded again explicitly in this
                // same view.
                view.stopLoading();
                Uri uri = Uri.parse(url);
                String schema = uri.getScheme();
                if (SCHEMA_REQUEST_SCHEMA.equals(schema)) {
                    handleUrl(url);
                } else if (uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(".apk")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // JavaScript alerts become a non-cancelable dialog, and result.confirm() runs only
                // when OK is tapped, so the page's alert call stays blocked until then.
                AlertDialog.Builder b = new AlertDialog.Builder(MyWebView.this).setTitle(R.string.app_notice).setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back walks the web history first and leaves the screen only when no earlier page exists.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the flag limits URL building and loading
        // to the first time.
        if (!isInitialize) {
            isInitialize = true;
            initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
            url = getIntent().getStringExtra("url");
            String s = "?";
            if (url.contains("?")) {
                s = "&";
            }
            // Only the username is URL-encoded; the user id and device id are appended as they
            // are.
            url += s + "uid=" + Env.get().getUserId() + "&uname=" + Uri.encode(Env.get().getUsername()) + "&did=" + PhoneManager.get().getDeviceId();

            // The "http" prefix also matches https. A deep link is dispatched and this screen
            // finishes, and any other prefix leaves the view empty.
            if (url.startsWith("http")) {
                mWebView.loadUrl(url);
            } else if (url.startsWith(SCHEMA_REQUEST_SCHEMA)) {
                handleUrl(url);
                finish();
            }
        }
    }
}
