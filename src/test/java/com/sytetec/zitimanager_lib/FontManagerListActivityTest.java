/*
 * Robolectric tests of the font manager screen against a local FontServer started before each test
 * and stopped after it. setUp also empties the font SDK's root folder, so each test begins with no
 * font on disk. openFromDiscover reaches the screen through Discover's tile, while row lays the
 * list out and waits for a named row, and state reads that row's status text. One test downloads a
 * font and checks the files written; the other covers the use button with the font app missing,
 * too old and new enough.
 */
package com.sytetec.zitimanager_lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.util.FontFileUtils;

import java.io.File;
import java.nio.file.Files;

import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.ui.Discover;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import fontserver.FontServer;

/** The font manager: Discover's font tile, the list from the font server, download, "use". */
@RunWith(RobolectricTestRunner.class)
public class FontManagerListActivityTest {

	/**
	 * The SDK names its files NAME + "-zh.ttf" and NAME + "-en.ttf", and the first test compares
	 * both with TTF byte for byte.
	 */
	static final String NAME = "DejaVu Sans Mono Oblique";
	static final File TTF = new File(FontServer.DEFAULT_DATA, "DejaVuSansMono-Oblique.ttf");

	private FontServer server;

	@Before
	public void setUp() throws Exception {
		// Mounted external storage plus an emptied SdkConfig.rootDir make each test start with no
		// downloaded font.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FontFileUtils.deleteRecursively(SdkConfig.rootDir);
		server = FontServer.start(0);
		server.useAsProxy();
	}

	@After
	public void tearDown() {
		// Stopped after each test, so the next one gets a server of its own.
		server.stop();
	}

	/** Opens Discover, taps its font tile and starts the screen the tile asks for. */
	static FontManagerListActivity openFromDiscover() {
		Discover discover = Robolectric.buildActivity(Discover.class).setup().get();
		// Runs the work queued on the main looper, so the Discover grid has its items before it is
		// searched.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		RecyclerView grid = (RecyclerView) discover.findViewById(R.id.fragment_discover_listview);
		View tile = null;
		// Looks at every grid child for the label "Fonts"; when none matches, tile stays null and
		// performClick throws.
		for (int i = grid.getChildCount() - 1; i >= 0; i--) {
			View item = grid.getChildAt(i);
			if ("Fonts".equals(((TextView) item.findViewById(R.id.tv_text)).getText().toString())) {
				tile = item.findViewById(R.id.iv_img);
			}
		}
		tile.performClick();
		// The click only records the intent in Robolectric; the font screen is then built from
		// that intent by hand.
		Intent intent = shadowOf(discover).getNextStartedActivity();
		assertEquals(FontManagerListActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.hasExtra("url"));
		return Robolectric.buildActivity(FontManagerListActivity.class, intent).setup().get();
	}

	/** Waits for the list and returns the row of the named font. */
	static View row(final Activity activity, final String name) {
		final ListView list = (ListView) activity.findViewById(R.id.font_manager_list);
		final View[] found = new View[1];
		// Each check measures and lays the list out at 480 x 800 so its rows exist as children,
		// then reports whether the named row is among them.
		TestServer.await(() -> {
			list.measure(0, 0);
			list.layout(0, 0, 480, 800);
			for (int i = 0; i < list.getChildCount(); i++) {
				View item = list.getChildAt(i);
				if (name.equals(((TextView) item.findViewById(R.id.font_item_name)).getText().toString())) {
					// A later match replaces an earlier one, so with two rows of the same name the
					// last one is returned.
					found[0] = item;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	static String state(Activity activity, String name) {
		return ((TextView) row(activity, name).findViewById(R.id.font_item_state)).getText().toString();
	}

	@Test
	public void fontTileListsFontsAndDownloadsOne() throws Exception {
		FontManagerListActivity activity = openFromDiscover();
		assertEquals(2, ((ListView) activity.findViewById(R.id.font_manager_list)).getAdapter().getCount());
		// Only waits until the second font's row shows; its state is not checked.
		row(activity, "DejaVu Mono Slanted");
		// Before any download, the row's state text is empty.
		assertEquals("", state(activity, NAME));

		row(activity, NAME).findViewById(R.id.font_item_use).performClick();
		assertEquals(activity.getString(R.string.font_manager_download_start), ShadowToast.getTextOfLatestToast());
		// Polls until the row shows the success text, which comes after the click's download has
		// ended.
		TestServer.await(() -> activity.getString(R.string.font_manager_download_success).equals(state(activity, NAME)));

		byte[] ttf = Files.readAllBytes(TTF.toPath());
		// The same ttf must appear under both the -zh and the -en name.
		assertArrayEquals(ttf, Files.readAllBytes(new File(SdkConfig.rootDir + NAME + "-zh.ttf").toPath()));
		assertArrayEquals(ttf, Files.readAllBytes(new File(SdkConfig.rootDir + NAME + "-en.ttf").toPath()));
		String url = "http://cdn.fontstore.example/fontzip/dvsmo.zip";
		// The meta and zip files are named by getMD5Pass of the download URL, so the test builds
		// the same names from the URL.
		File meta = new File(SdkConfig.rootDir + FontDownloadTask.getMD5Pass(url) + ".meta");
		JSONObject json = new JSONObject(new String(Files.readAllBytes(meta.toPath()), "UTF-8"));
		assertEquals("dvsmo", json.getString("fontIdNo"));
		assertEquals(SdkConfig.rootDir + NAME + "-zh.ttf", json.getString("zhLocalPath"));
		// the zip itself stays, under the name the download was saved as
		assertTrue(new File(SdkConfig.rootDir + FontDownloadTask.getMD5Pass(url) + ".zip").exists());
	}

	@Test
	public void useGoesToTheFontManagerApp() throws Exception {
		// a font already on the device shows as downloaded
		File zh = new File(SdkConfig.rootDir + NAME + "-zh.ttf");
		zh.getParentFile().mkdirs();
		// Only the -zh file is placed, and that alone makes the row show the success state with no
		// download.
		Files.copy(TTF.toPath(), zh.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		FontManagerListActivity activity = Robolectric.buildActivity(FontManagerListActivity.class,
				new Intent().putExtra("url", "")).setup().get();
		assertEquals(activity.getString(R.string.font_manager_download_success), state(activity, NAME));

		// app missing: the dialog downloads its APK from the font server and opens the installer
		row(activity, NAME).findViewById(R.id.font_item_use).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.font_manager_not_install), shadowOf(dialog).getMessage().toString());
		// Accepting starts the apk download; the installer intent is awaited because it comes only
		// after the download ends.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data is a file path to the saved apk, which must not be empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);

		// too old (version 104)
		PackageInfo app = new PackageInfo();
		app.packageName = "com.torberio.font";
		app.versionCode = 104;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		row(activity, NAME).findViewById(R.id.font_item_use).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.font_manager_too_old), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		// new enough: the font goes to the app
		app.versionCode = 105;
		// Installing the same package again replaces its registered info, now at version 105.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		row(activity, NAME).findViewById(R.id.font_item_use).performClick();
		Intent font = shadowOf(activity).getNextStartedActivity();
		assertNotNull(font);
		assertEquals("android.intent.action.FONT", font.getAction());
		assertEquals("font://download?id=dvsmo&channel_mark=" + FontCenter.APP_APPKEY, font.getDataString());
	}
}
