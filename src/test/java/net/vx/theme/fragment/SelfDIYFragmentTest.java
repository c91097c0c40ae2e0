package net.vx.theme.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.DIYManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.Self;
import net.vx.theme.ui.diy.DIY;
import net.vx.theme.ui.diy.DIYSaveTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfDIYFragmentTest {

	String host;

	@Before
	public void start() {
		DIYSaveTest.installMessenger();
		TestServer.mountSdCard();
		Env.get().logout(); // each test a new account (the JVM's singletons outlive a test)
		TestServer.startHome();
		host = TestServer.useBackend();
	}

	String file(String name, int w, int h) throws Exception {
		File f = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("pics").toFile(), name + ".png");
		// For file("l7", 1080, 1920) this fetches host + img/l7.png?w=1080&h=1920 into pics/l7.png
		// under Robolectric's temp folder.
		try (InputStream in = new URL(host + "img/" + name + ".png?w=" + w + "&h=" + h).openStream(); FileOutputStream out = new FileOutputStream(f)) {
			in.transferTo(out);
		}
		return f.getPath();
	}

	static JSONObject call(java.util.function.Consumer<TestServer.Reply> request) throws Exception {
		TestServer.Reply r = new TestServer.Reply();
		request.accept(r);
		r.await();
		// The body is the message, so a refused request shows the server's reply.
		assertEquals(r.body, "success", r.kind);
		// A null body or a JSON array yields null, since only an object can be parsed here.
		return r.body == null || r.body.startsWith("[") ? null : new JSONObject(r.body);
	}

	/** A DIY theme made and saved as the editor does (createDIYTheme, then DIYManager.saveDIY), not uploaded. */
	int draft() throws Exception {
		int id = call(r -> WXAPIHelper.get().createDIYTheme("1", r)).getInt("id");
		DIY.DIYEntity e = new DIY.DIYEntity();
		e.id = id;
		e.template_id = 1;
		e.launcher = file("l" + id, 1080, 1920);
		e.chatlist = file("c" + id, 800, 960);
		e.chatting = file("t" + id, 800, 960);
		// The front pictures stay remote URLs; only the three backgrounds are local files.
		e.launcher_front = host + "img/front.png?w=1080&h=1920";
		e.chatlist_front = host + "img/front.png?w=750&h=960";
		Object[] done = { null };
		DIYManager.get().saveDIY(id, e, o -> done[0] = o);
		// saveDIY reports through its callback, and any non-null value ends the wait.
		TestServer.await(() -> done[0] != null);
		return id;
	}

	static SelfDIYFragment open() {
		Self self = Robolectric.buildActivity(Self.class, new Intent(App.getApp(), Self.class)).setup().get();
		for (Fragment f : self.getSupportFragmentManager().getFragments())
			if (f instanceof SelfDIYFragment)
				return (SelfDIYFragment) f;
		throw new AssertionError("no DIY tab");
	}

	/** My DIY themes: the draft listed with its local pictures; use; upload; long-press delete. */
	@Test
	public void useUploadDelete() throws Exception {
		int id = draft();
		SelfDIYFragment mine = open();
		// One row, since the account is new and has one draft.
		TestServer.await(() -> mine.adapter.getCount() == 1);
		View slot = mine.adapter.getView(0, null, mine.mListView).findViewById(R.id.rootLeft);
		assertEquals(View.VISIBLE, slot.findViewById(R.id.tv_save).getVisibility());

		slot.findViewById(R.id.tv_use).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& App.getApp().getString(R.string.theme_use_success_tips).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// Using the draft packs it into diypack_<id>.zip in its temp folder.
		assertTrue(new File(DIYManager.get().getTempFolder(id), "diypack_" + id + ".zip").exists());

		slot.findViewById(R.id.tv_save).performClick();
		TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(App.getApp().getString(R.string.toast_upload_diy_theme_success), ShadowToast.getTextOfLatestToast());
		// After upload the draft is gone from DIYManager, and the server lists it with status 2
		// and readable images.
		assertNull(DIYManager.get().getDIYTheme(id));
		TestServer.Reply my = new TestServer.Reply();
		WXAPIHelper.get().getMyDIYTheme(my);
		JSONObject online = new JSONArray(my.await().body).getJSONObject(0);
		assertEquals("2", online.getString("status"));
		assertTrue(new URL(online.getJSONArray("images").getJSONObject(0).getString("image_url")).openStream().readAllBytes().length > 0);

		slot.performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.await(() -> mine.adapter.getCount() == 0);
	}

	/** MyDIYThemeResponseListener: a saved draft (status 1) gets its pictures from the local store, else diy_<id>.json, else the four jpgs (rewriting the json). */
	@Test
	public void mergesLocalData() throws Exception {
		call(r -> WXAPIHelper.get().chageMoney("BIG1000", r));
		call(r -> WXAPIHelper.get().buyVip(r)); // more than one DIY theme
		DIYManager m = DIYManager.get();
		// Five themes are made. Three are local drafts, stripped below in different ways; one
		// exists only on the server; and one is a draft whose server record is then updated.
		int store = draft(), json = draft(), jpgs = draft(), none = call(r -> WXAPIHelper.get().createDIYTheme("1", r)).getInt("id"), uploaded = draft();
		// store keeps only DIYManager's stored data; its json and thumbnail are removed.
		new File(m.getTempFolder(store), "diy_" + store + ".json").delete();
		new File(m.getTempFolder(store), "thumb.jpg").delete();
		// json loses its stored data but keeps diy_<id>.json.
		m.removeLocalData(json);
		new File(m.getTempFolder(json), "thumb.jpg").delete();
		// jpgs loses both the stored data and the json, leaving only its jpg files.
		m.removeLocalData(jpgs);
		File rebuilt = new File(m.getTempFolder(jpgs), "diy_" + jpgs + ".json");
		rebuilt.delete();
		call(r -> WXAPIHelper.get().updateDIYTheme("" + uploaded, new JSONArray(), r));

		SelfDIYFragment mine = open();
		TestServer.await(() -> mine.adapter.getData().size() == 5);
		for (JSONObject o : mine.adapter.getData()) {
			int id = o.getInt("id");
			// Only the three local drafts show as not online, and their chatlist points into their
			// temp folder.
			boolean local = id == store || id == json || id == jpgs;
			assertEquals("" + id, !local, o.getBoolean("is_online"));
			if (local)
				assertEquals(new File(m.getTempFolder(id), "chatlist.jpg"), new File(o.getString("chatlist")));
		}
		// Listing jpgs wrote its json again.
		assertTrue(rebuilt.exists());
	}
}
