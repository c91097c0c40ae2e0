package net.vx.theme.ui;

import static net.vx.theme.ui.ThemeSteps.*;
import static org.junit.Assert.assertEquals;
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

	/** The tips page with the account appended, its wxtheme:// links, and the JS bridge's shares answered by the messenger. */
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
		client.shouldOverrideUrlLoading(view, "wxtheme://theme/5");
		assertEquals("5", started(ThemeInfo.class.getName()).getStringExtra("themeId"));
		client.shouldOverrideUrlLoading(view, "wxtheme://money");
		started(MissionActivity.class.getName());

		MyJS js = (MyJS) web.getJavascriptInterface("wxtheme");
		js.shareText("Try these themes", false);
		messengerRequest();
		messengerAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
		assertEquals("javascript:shareResult(false)", web.getLastLoadedUrl());
		js.shareWeb("Themes", "Free themes", "http://share.example/", null, true);
		messengerRequest();
		messengerAnswers(BaseResp.ErrCode.ERR_OK);
		assertEquals("javascript:shareResult(true)", web.getLastLoadedUrl());
		js.close();
		assertTrue(page.isFinishing());
	}
}
