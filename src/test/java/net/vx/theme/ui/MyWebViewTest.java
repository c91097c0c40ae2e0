package net.vx.theme.ui;

import static net.vx.theme.ui.ThemeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.sdk.modelbase.BaseResp;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.PhoneManager;
import net.vx.theme.newui.MissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

	/**
	 * The tips page with the account appended, its wxtheme:// links taken by the app alone, and the
	 * JS bridge's shares answered by the messenger; a page of another site has no bridge.
	 */
	@Test
	public void pageLinksAndJsBridge() {
		Home home = start();
		install("com.tencent.mm", "6.3.15");
		home.findViewById(R.id.home_discover).performClick();
		Discover discover = next(Discover.class);
		tapTile(discover, 2);
		MyWebView page = next(MyWebView.class);
		WebView view = (WebView) page.mWebView.getView();
		ShadowWebView web = shadowOf(view);
		assertEquals(OnlineParamsManager.get().getHomeTips().optString("targetUrl") + "?uid=" + Env.get().getUserId()
				+ "&uname=" + Env.get().getUsername() + "&did=" + PhoneManager.get().getDeviceId(), web.getLastLoadedUrl());

		WebViewClient client = web.getWebViewClient();
		String own = web.getLastLoadedUrl();
		// Reports the page's own address as started, as a real load would, before the links and
		// bridge calls are made.
		client.onPageStarted(view, own, null);
		assertTrue(client.shouldOverrideUrlLoading(view, "wxtheme://theme/5"));
		assertEquals("5", started(ThemeInfo.class.getName()).getStringExtra("themeId"));
		// Its return value is not checked; only the MissionActivity start is.
		client.shouldOverrideUrlLoading(view, "wxtheme://money");
		started(MissionActivity.class.getName());

		MyJS js = (MyJS) web.getJavascriptInterface("wxtheme");
		js.shareText("Try these themes", false);
		// Each share first goes out as a messenger request, and the answer code comes back to the
		// page as a javascript: URL calling shareResult, so the last loaded URL is that callback.
		messengerRequest();
		messengerAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
		assertEquals("javascript:shareResult(false)", web.getLastLoadedUrl());
		js.shareWeb("Themes", "Free themes", "http://share.example/", null, true);
		messengerRequest();
		messengerAnswers(BaseResp.ErrCode.ERR_OK);
		assertEquals("javascript:shareResult(true)", web.getLastLoadedUrl());

		// With another site reported as the current page, close is ignored and the screen stays;
		// reporting the own address again makes the same call finish it.
		client.onPageStarted(view, "http://elsewhere.example/", null);
		js.close();
		assertFalse(page.isFinishing());
		client.onPageStarted(view, own, null);
		js.close();
		assertTrue(page.isFinishing());
	}
}
