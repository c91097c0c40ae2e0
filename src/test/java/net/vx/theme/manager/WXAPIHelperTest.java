/*
 * Exercises WXAPIHelper's requests against the backend run by TestServer, and points the app at
 * that backend before each test. Every request goes through call, which passes a TestServer.Reply
 * in as the listener and then blocks until the reply has a kind (success, error or cache) and a
 * body. The tests start with signup, which fills Env. They then cover the account, catalog,
 * purchase and package calls, and end with the host falling back and the stored theme list
 * answering while the host is unreachable.
 */
package net.vx.theme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.Consumer;

import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.utils.Cache;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network layer against the backend stand-in, one test per family of reply handlers. */
@RunWith(RobolectricTestRunner.class)
public class WXAPIHelperTest {

	String backend;

	@Before
	public void setUp() {
		// The backend's base URL is kept, to compare later with the host the app switches to.
		backend = TestServer.useBackend();
	}

	/**
	 * Any WXAPIHelper method that takes an OnResponseListener fits here: the lambda receives the
	 * Reply as that listener, and await returns it once it is filled.
	 */
	static TestServer.Reply call(Consumer<WXAPIHelper.OnResponseListener> request) {
		TestServer.Reply reply = new TestServer.Reply();
		request.accept(reply);
		return reply.await();
	}

	static void signup() {
		assertEquals("success", call(l -> WXAPIHelper.get().signup(l)).kind);
	}

	/**
	 * Fails unless the reply arrived as an error, then reads the errno field from its JSON body.
	 */
	static int errno(TestServer.Reply reply) throws Exception {
		assertEquals("error", reply.kind);
		return new JSONObject(reply.body).getInt("errno");
	}

	@Test
	public void signupFillsEnvAndTheAccountOpensTheList() throws Exception {
		signup();
		Env env = Env.get();
		assertTrue(env.isSignup());
		assertEquals("u" + env.getUserId(), env.getUsername());
		// A new account starts with 10 coupon coins and a balance of 0.
		assertEquals(10, env.getCouponBalance());
		assertEquals(0, env.getBalance());
		// the account reply (AccountInfoResponseListener) puts the server's values back
		env.setCouponBalance(99);
		assertEquals("success", call(l -> WXAPIHelper.get().getAccountInfo(l)).kind);
		assertEquals(10, env.getCouponBalance());

		TestServer.Reply list = call(l -> WXAPIHelper.get().getThemeList(1, null, l));
		assertEquals("success", list.kind);
		JSONArray themes = new JSONArray(list.body);
		assertEquals(8, themes.length()); // kind 1 of the catalog
		assertEquals("Orange Cat", themes.getJSONObject(0).getString("name"));
	}

	@Test
	public void accountValuesGoWithEachRequestAndErrorBodiesReachOnError() throws Exception {
		signup();
		TestServer.Reply cost = call(l -> WXAPIHelper.get().getVipCost(l));
		assertEquals(300, new JSONObject(cost.body).getInt("cost"));
		// Overwrites the stored rand, so the next request carries a value the backend rejects with
		// errno 4001 and a message.
		Env.get().setRand("stale");
		TestServer.Reply refused = call(l -> WXAPIHelper.get().getVipCost(l));
		assertEquals(4001, errno(refused));
		assertEquals("not signed in", new JSONObject(refused.body).getString("message"));
	}

	@Test
	public void purchasesNeedCoinsAndPaidPackagesAPurchase() throws Exception {
		signup(); // 10 coupon coins; theme 8 costs 40
		// Each refused call comes back as an error reply whose body carries the errno.
		assertEquals(5006, errno(call(l -> WXAPIHelper.get().buyTheme("8", l))));
		assertEquals(5002, errno(call(l -> WXAPIHelper.get().getThemePackage("8", null, l))));

		// Redeeming the code adds 50 to the balance, so balance plus coupon is 60, enough for the
		// 40 the theme costs.
		TestServer.Reply money = call(l -> WXAPIHelper.get().chageMoney("WELCOME50", l));
		assertEquals(50, new JSONObject(money.body).getInt("money"));
		TestServer.Reply bought = call(l -> WXAPIHelper.get().buyTheme("8", l));
		assertEquals(40, new JSONObject(bought.body).getInt("cost"));
		TestServer.Reply packages = call(l -> WXAPIHelper.get().getThemePackage("8", null, l));
		assertEquals("success", packages.kind);
		assertEquals(3, new JSONArray(packages.body).length()); // one a messenger version
	}

	@Test
	public void aServerThatIsDownIsReportedWithoutACache() {
		// (a failure may switch the host to the synced list's next one)
		C.WXTHEME_HOST = TestServer.deadHost();
		// The host is set again before each call because a failed call may have moved
		// C.WXTHEME_HOST to another host.
		assertEquals("error", call(l -> WXAPIHelper.get().getPlan(l)).kind);
		C.WXTHEME_HOST = TestServer.deadHost();
		assertEquals("error", call(l -> WXAPIHelper.get().bindMobile("13800138000", l)).kind);
	}

	@Test
	public void aCachedListAnswersWhenTheServerIsDown() throws Exception {
		TestServer.mountSdCard();
		signup();
		// Fetching the online config brings in avaible_api_hosts; the wait ends once that list
		// names the backend, so a later failure has a host to move to.
		OnlineParamsManager.get().updateOnlineConfig();
		TestServer.await(() -> backend.equals(OnlineParamsManager.get().getOpVal("avaible_api_hosts")));
		TestServer.Reply fresh = call(l -> WXAPIHelper.get().getThemeList(1, null, l));
		assertEquals("success", fresh.kind);
		// stored under the key HomeFragment reads before it asks
		assertEquals(fresh.body, Cache.getJsonCacheValue((C.API_THEME + "?api.page=1&kind=1").hashCode()));

		// With the host unreachable, the same request gets the stored body back with the kind
		// "cache".
		C.WXTHEME_HOST = TestServer.deadHost();
		TestServer.Reply cached = call(l -> WXAPIHelper.get().getThemeList(1, null, l));
		assertEquals("cache", cached.kind);
		assertEquals(fresh.body, cached.body);
		// the failure made NetManager switch to the next host of the synced list: the stand-in
		assertEquals(backend, C.WXTHEME_HOST);
		// The host it switched to answers, so the same request succeeds again.
		assertEquals("success", call(l -> WXAPIHelper.get().getThemeList(1, null, l)).kind);
	}
}
