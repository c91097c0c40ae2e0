/*
 * Tests of the three-page DIY editor. editor() builds DIY for a template id and waits for page 2's
 * info; choose() taps a page and then an item of its chooser popup; picture() fetches a test image
 * from the test server; cut() runs the crop screen and hands its result back to the editor as the
 * answer to the request. The tests put a local picture and a wallpaper into pages, check the save
 * and back prompts and preview mode, and save without template info.
 */
package net.vx.theme.ui.diy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sytetec.utils.image.CutImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.C;
import net.vx.theme.ui.lock.WallPaper;
import net.vx.theme.ui.lock.WallPaperCatalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DIYTest {

	@Before
	public void start() {
		// Cropped pictures are written to files, so the SD card is mounted before Home starts.
		TestServer.mountSdCard();
		TestServer.startHome();
	}

	static DIY editor(int templateId) {
		DIY diy = Robolectric.buildActivity(DIY.class, new Intent(App.getApp(), DIY.class).putExtra("template_id", templateId)).setup().get();
		// Page 2's info is the sign that the template's info has loaded, so callers can read every
		// page.
		TestServer.await(() -> page(diy, 2).info != null);
		return diy;
	}

	static DIYFragment page(DIY diy, int i) {
		// The pages live in the activity's adapter at indexes 0 to 2.
		return (DIYFragment) diy.adapter.getItem(i);
	}

	/** Taps page i, then the chooser's item with that icon; returns what it started. */
	static Intent choose(DIY diy, int i, int icon) {
		page(diy, i).getView().performClick();
		assertTrue(page(diy, i).chooseImg.isShowing());
		// Chooser items are found by a tag equal to their icon's resource id, so the icon picks
		// the item.
		page(diy, i).chooseImg.getContentView().findViewWithTag(icon).performClick();
		return shadowOf(diy).getNextStartedActivity();
	}

	/** A picture the user has, fetched from the stand-in (a one-colour PNG). */
	static Uri picture(int w, int h) throws Exception {
		File f = File.createTempFile("pic", ".png");
		// The w and h query parameters set the size of the PNG the test server returns.
		try (InputStream in = new URL(TestServer.useBackend() + "img/pic.png?w=" + w + "&h=" + h).openStream(); FileOutputStream out = new FileOutputStream(f)) {
			in.transferTo(out);
		}
		return Uri.fromFile(f);
	}

	/** The crop screen answers the request; its result goes back to the editor. */
	static void cut(DIY diy, Intent request, Uri picked) {
		// The crop screen is built from a copy of the request, so the request passed to the editor
		// below stays a separate object.
		Activity cut = Robolectric.buildActivity(CutImageActivity.class, new Intent(request)).setup().get();
		// With no picked picture, the crop screen works on what the request already carries, as in
		// the wallpaper case; otherwise it has started a picker, which is answered with the
		// picture.
		if (picked != null)
			shadowOf(cut).receiveResult(shadowOf(cut).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
		// The crop must finish with RESULT_OK before its result intent goes back to the editor.
		assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
		shadowOf(diy).receiveResult(request, Activity.RESULT_OK, shadowOf(cut).getResultIntent());
	}

	/** Three pages from the template; a local picture and a wallpaper cropped in; preview; back asks. */
	@Test
	public void editor() throws Exception {
		DIY diy = editor(1);
		// Both image layers of page 0 being set shows that the template's pictures have loaded.
		TestServer.await(() -> page(diy, 0).bg.getDrawable() != null && page(diy, 0).front.getDrawable() != null);

		Intent local = choose(diy, 0, R.drawable.ic_local_pic_default);
		assertEquals(CutImageActivity.class.getName(), local.getComponent().getClassName());
		cut(diy, local, picture(1200, 2000));
		// The crop result sets the page's custom_bg path, which must point to a real file.
		assertTrue(new File(page(diy, 0).custom_bg).exists());

		Intent wallpapers = choose(diy, 1, R.drawable.wallpaper_btn);
		// The wallpaper item starts the catalog with a source extra of 1.
		assertEquals(1, wallpapers.getIntExtra("source", 0));
		WallPaperCatalog catalog = Robolectric.buildActivity(WallPaperCatalog.class, wallpapers).setup().get();
		ListView cats = catalog.findViewById(R.id.listView);
		TestServer.await(() -> cats.getAdapter().getCount() > 0);
		cats.getAdapter().getView(0, null, cats).performClick();
		Intent list = shadowOf(catalog).getNextStartedActivity();
		WallPaper wp = Robolectric.buildActivity(WallPaper.class, list).setup().get();
		ListView papers = wp.findViewById(R.id.lv_paper_list);
		TestServer.await(() -> papers.getAdapter().getCount() > 0);
		papers.getAdapter().getView(0, null, papers).findViewById(R.id.iv_wallpaper1).performClick();
		// Results go back by hand: the wallpaper to the catalog, which then finishes, and the
		// catalog's result to the editor.
		shadowOf(catalog).receiveResult(list, shadowOf(wp).getResultCode(), shadowOf(wp).getResultIntent());
		assertTrue(catalog.isFinishing());
		shadowOf(diy).receiveResult(wallpapers, shadowOf(catalog).getResultCode(), shadowOf(catalog).getResultIntent());
		Intent[] crop = new Intent[1];
		TestServer.await(() -> (crop[0] = shadowOf(diy).getNextStartedActivity()) != null);
		// The crop intent is resolved through the package manager because it may not name its
		// component directly.
		assertEquals(CutImageActivity.class.getName(), diy.getPackageManager().resolveActivity(crop[0], 0).activityInfo.name);
		cut(diy, crop[0], null);
		// A non-empty file shows the cropped wallpaper was written.
		assertTrue(new File(page(diy, 1).custom_bg).length() > 0);

		// the chatting page without a picture of its own: saving asks first
		diy.findViewById(R.id.saveBtn).performClick();
		// Only two pages have pictures, so saving asks first (diy_tips_4), and the negative button
		// cancels.
		assertEquals(diy.getString(R.string.diy_tips_4), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		diy.findViewById(R.id.previewBtn).performClick();
		// Preview hides the bar; a tap on a page brings the bar back without opening the chooser.
		assertEquals(View.INVISIBLE, diy.findViewById(R.id.bar).getVisibility());
		page(diy, 2).getView().performClick();
		assertEquals(View.VISIBLE, diy.findViewById(R.id.bar).getVisibility());
		assertFalse(page(diy, 2).chooseImg.isShowing());

		diy.findViewById(R.id.backBtn).performClick();
		assertEquals(diy.getString(R.string.diy_back_tips), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the work posted by the back dialog's button run before the finish check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(diy.isFinishing());
	}

	/** The template's info never came: a save, and a second one, end with the failure shown. */
	@Test
	public void saveWithoutTheTemplateInfoFails() throws Exception {
		// An unreachable host keeps the template's info from arriving, so info stays null.
		C.WXTHEME_HOST = TestServer.deadHost();
		DIY diy = Robolectric.buildActivity(DIY.class, new Intent(App.getApp(), DIY.class).putExtra("template_id", 1)).setup().get();
		for (int i = 0; i < 3; i++)
			cut(diy, choose(diy, i, R.drawable.ic_local_pic_default), picture(1080, 1920));
		assertNull(page(diy, 0).info);
		// A second save after a failure must also end with the toast and no dialog left showing;
		// resetting the toast each round makes each wait need a fresh toast.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			diy.findViewById(R.id.saveBtn).performClick();
			TestServer.await(() -> diy.getString(R.string.save_theme_failed).equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}
}
