/*
 * Runs FontListManager's requests against a FontServer started on a free port and used as proxy,
 * so requests to the SDK's hosts reach it. Each request gets a fresh Answer, whose await idles the
 * main looper until onSuccess or onErr has fired. setUp deletes the SDK cache folder and tearDown
 * stops the server. The manager comes from the FontCenter singleton, so it outlives each test.
 */
package com.torberio.fontsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torberio.fontsdk.bean.Category;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.util.FontFileUtils;

import java.util.List;

import net.vx.theme.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fontserver.FontServer;

/** The font list and category replies of the font server, as the SDK reads them. */
@RunWith(RobolectricTestRunner.class)
public class FontListManagerTest {

	private FontServer server;
	private FontListManager manager = FontCenter.getInstance().getFontListManager();

	/** Records the one answer of a request. */
	static class Answer implements IHttpCallBack {
		/**
		 * Stays null on a success that hands over null, so in that case await keeps waiting until
		 * TestServer's timeout.
		 */
		Object result;
		String error;

		@Override
		public void onSuccess(Object result) {
			this.result = result;
		}

		@Override
		public void onErr(String message) {
			error = message;
		}

		Answer await() {
			TestServer.await(() -> result != null || error != null);
			return this;
		}

		/**
		 * The error, if any, is the assertion's message, so a failed request fails the test
		 * showing the server's text. The cast is unchecked.
		 */
		List list() {
			assertNull(error, error);
			return (List) result;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Each test starts with the SDK cache folder deleted, so nothing an earlier test cached
		// there remains.
		FontFileUtils.deleteRecursively(SdkConfig.cacheDir);
		server = FontServer.start(0);
		server.useAsProxy();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void categoriesAndListsFromTheServer() {
		Answer answer = new Answer();
		// The plain category list carries no fonts (getFonts is null). getCateListByLanguage below
		// returns each category with its fonts filled in.
		manager.getCateListFromServer(answer, "cn");
		List categories = answer.await().list();
		assertEquals(2, categories.size());
		Category mono = (Category) categories.get(0);
		assertEquals("1", mono.getCategoryId());
		assertNull(mono.getFonts());

		answer = new Answer();
		manager.getCateListByLanguage(answer, "cn");
		Category oblique = (Category) answer.await().list().get(1);
		assertEquals(1, oblique.getFonts().size());
		assertEquals("dvsmo", ((Font) oblique.getFonts().get(0)).getFontKey());

		answer = new Answer();
		manager.getCateFontListFromServer(answer, "2");
		List fonts = answer.await().list();
		assertEquals(1, fonts.size());
		Font font = (Font) fonts.get(0);
		assertEquals("2", font.getCategoryId());
		assertEquals("http://cdn.fontstore.example/fontzip/dvsmo.zip", font.getDownloadUr());
		assertEquals(false, font.isDownloaded());

		answer = new Answer();
		manager.getNewestFontList(answer);
		assertEquals("dvsmo-zh", ((Font) answer.await().list().get(0)).getFontKey());
	}

	@Test
	public void aFontWithoutAPreviewStaysInTheList() {
		// parseFontList is static and needs no server. The first entry lacks fontPreviewUrl; it
		// must still be kept, with a null thumbnail path.
		List fonts = FontDownloadTask.parseFontList("[{\"fontIdNo\":\"np\",\"fontName\":\"No Preview\"},"
				+ "{\"fontIdNo\":\"dvsmo\",\"fontName\":\"DejaVu\",\"fontPreviewUrl\":\"http://cdn.fontstore.example/fontpreview/dvsmo.ttf\"}]");
		assertEquals(2, fonts.size());
		assertNull(((Font) fonts.get(0)).getThumbnailLocalPath());
	}

	@Test
	public void errorRepliesAndTheDayCache() {
		String key = FontCenter.APP_APPKEY;
		// An empty key makes the server answer with an error, which reaches onErr with its text.
		// The key is put back before the next request.
		FontCenter.APP_APPKEY = "";
		Answer answer = new Answer();
		manager.getAllFontListByLanguage(answer, "cn");
		assertEquals("app_key required", answer.await().error);
		FontCenter.APP_APPKEY = key;

		// the hot list is kept a day; with the server gone it still answers, the category list not
		answer = new Answer();
		manager.getHotFontList(answer);
		assertEquals(1, answer.await().list().size());
		// Stopped mid-test so the next two requests find no server; tearDown stops it again.
		server.stop();
		answer = new Answer();
		manager.getHotFontList(answer);
		assertEquals("dvsmo", ((Font) answer.await().list().get(0)).getFontKey());
		answer = new Answer();
		manager.getCateListFromServer(answer, "cn");
		assertNotNull(answer.await().error);
	}
}
