/*
 * Tests the lock wallpaper screens against the test server. The first test meets the VIP gate and
 * makes the account VIP through Vip, paying with coins from a redeem code. It then follows the
 * album pick and the catalog, wallpaper and crop path until a .wp file is saved and the wallpaper
 * switch is on. The second test opens the catalog with source 1 and checks that the picked url
 * comes back as the catalog's result. tapFirst waits for a server list to fill, then taps its
 * first row.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.next;
import static net.vx.theme.ui.lock.LockSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.Vip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LocusWallPaperTest {

	/**
	 * A non-VIP gets the upgrade dialog, which leads to Vip; once VIP (bought there with
	 * redeemed coins) the album pick goes to WallPaperShot, and catalog, wallpaper and crop save a
	 * .wp file for the lock, switch it on and tell the screens.
	 */
	@Test
	public void vipGateThenCatalogWallpaperShot() {
		LockSteps.startApp();
		LocusWallPaper screen = start(LocusWallPaper.class, new Intent(App.getApp(), LocusWallPaper.class));
		screen.findViewById(R.id.layout_locus_wallpaper).performClick();
		// The positive button leads to Vip; idle lets the start from the click reach the shadow
		// before next reads it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		LockSteps.idle();
		Vip vip = start(Vip.class, next(screen));
		TestServer.Reply coins = new TestServer.Reply();
		WXAPIHelper.get().chageMoney("BIG1000", coins);
		assertEquals("success", coins.await().kind);
		// Pay is pressed only once the cost has loaded, and VIP is then awaited, because both come
		// back from the server later.
		TestServer.await(() -> ((TextView) vip.findViewById(R.id.tv_cost)).length() > 0);
		vip.findViewById(R.id.btn_vip_pay).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestServer.await(() -> Env.get().isVip());

		screen.findViewById(R.id.layout_locus_wallpaper_album).performClick();
		Intent pick = next(screen);
		// The album pick is a chooser, so the media store uri sits on the intent wrapped in
		// EXTRA_INTENT, not on pick itself.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
		Uri photo = Uri.parse("content://media/external/images/media/1");
		// The picked photo is handed back by hand, and the screen passes it on to the next screen
		// as its uri extra.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, next(screen).getParcelableExtra("uri"));

		screen.findViewById(R.id.layout_locus_wallpaper).performClick();
		WallPaperCatalog catalog = start(WallPaperCatalog.class, next(screen));
		WallPaper paper = start(WallPaper.class, tapFirst(catalog, R.id.listView, 0));
		WallPaperShot shot = start(WallPaperShot.class, tapFirst(paper, R.id.lv_paper_list, R.id.iv_wallpaper1));
		// shot.orientation stays 0 until WallPaperShot has its image, so the loop advances the
		// clock in 100 ms steps until it changes.
		TestServer.await(() -> { // Volley hands images on 100 ms late: let the clock run
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return shot.orientation != 0;
		});
		shot.findViewById(R.id.make_surelayout).performClick();
		TestServer.await(() -> paper.isFinishing() && catalog.isFinishing()); // on the broadcast
		String saved = LocusManager.get().getLocusWallPaper();
		assertTrue(saved.startsWith(FileManager.get().getWallpaperFolder()) && saved.endsWith(".wp"));
		assertTrue(new File(saved).length() > 0);
		assertTrue(LocusManager.get().isLocusWallPaperSwitch());
		// WallPaperShot finishes after the other two screens, so the clock runs 500 ms before its
		// check.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(shot.isFinishing());
	}

	/** From the DIY editor (source 1) the catalog hands back the chosen wallpaper's url. */
	@Test
	public void diySourceReturnsUrl() {
		LockSteps.startApp();
		WallPaperCatalog catalog = start(WallPaperCatalog.class,
				new Intent(App.getApp(), WallPaperCatalog.class).putExtra("source", 1));
		Intent open = tapFirst(catalog, R.id.listView, 0);
		WallPaper paper = start(WallPaper.class, open);
		tapFirst(paper, R.id.lv_paper_list, R.id.iv_wallpaper1);
		assertEquals(Activity.RESULT_OK, shadowOf(paper).getResultCode());
		// The catalog gets WallPaper's result by hand, together with the request intent it sent,
		// and passes a server url on as its own result.
		shadowOf(catalog).receiveResult(open, Activity.RESULT_OK, shadowOf(paper).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(catalog).getResultCode());
		assertTrue(shadowOf(catalog).getResultIntent().getStringExtra("url").startsWith(TestServer.useBackend()));
		assertTrue(catalog.isFinishing());
	}

	/** Waits for the list's first row from the server and taps it (or its view `id`). */
	static Intent tapFirst(Activity screen, int listId, int id) {
		ListView list = (ListView) screen.findViewById(listId);
		TestServer.await(() -> list.getAdapter().getCount() > 0);
		android.view.View row = list.getAdapter().getView(0, null, list);
		(id == 0 ? row : row.findViewById(id)).performClick();
		return next(screen);
	}
}
