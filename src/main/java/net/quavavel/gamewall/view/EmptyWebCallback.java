/*
 * Supplies a web view callback whose page-start, page-finish and error hooks do nothing, so the
 * browser activity ignores page events.
 */
package net.quavavel.gamewall.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

import net.sdk.base.lib.web.view.webview.callback.WebViewCallback;

class EmptyWebCallback implements WebViewCallback {

	/**
	 * Stored browser reference; none of the hooks here read it.
	 */
	final YmGameWallBrowser browser;
	EmptyWebCallback(YmGameWallBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
        
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode,
			String description, String failingUrl) {
	}

	@Override
	public void onPageStarted(WebView webView, String url,
			Bitmap favicon) {
	}

}
