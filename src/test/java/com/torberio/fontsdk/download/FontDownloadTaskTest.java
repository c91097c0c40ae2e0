/*
 * Drives font downloads through DownloadManager and FontCenter against a FontServer proxy. Before
 * each test, external storage is set mounted and SdkConfig.rootDir is deleted, so every file
 * checked was written by that test. download builds a Font whose zip and preview URLs derive from
 * its key, and blocks until Result sees onSuccessed or onFailed. The resume test instead starts
 * the task itself with its own DownloadCallback.
 */
package com.torberio.fontsdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.FontDownloadCallBack;
import com.torberio.fontsdk.util.FontFileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.vx.theme.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import fontserver.FontServer;

/** Ranged download and resume, unzip to -zh.ttf / -en.ttf with the .meta file, a failed download. */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadTaskTest {

	/**
	 * download appends key + ".zip", so key dvsmo gives .../fontzip/dvsmo.zip.
	 */
	static final String ZIP = "http://cdn.fontstore.example/fontzip/";

	private FontServer server;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FontFileUtils.deleteRecursively(SdkConfig.rootDir);
		server = FontServer.start(0);
		server.useAsProxy();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Records how a font download ended. */
	static class Result implements FontDownloadCallBack {
		String saved;
		String failed;

		/**
		 * Only success and failure are recorded; after a wait, pause or cancel alone, await would
		 * run into the timeout.
		 */
		public void waited(String fontKey) {
		}

		public void paused(String fontKey) {
		}

		public void onFailed(String fontKey, int errorCode, String message) {
			failed = message;
		}

		public void onUpgrade(String fontKey, long totalSize, long downloadedSize) {
		}

		public void canceled(String fontKey) {
		}

		public void onSuccessed(String fontKey, String savePath) {
			saved = savePath;
		}

		Result await() {
			TestServer.await(() -> saved != null || failed != null);
			return this;
		}
	}

	static Result download(String key, String name) {
		Font font = new Font();
		font.setFontKey(key);
		font.setFontName(name);
		font.setDownloadUr(ZIP + key + ".zip");
		font.setThumbnailUrl("http://cdn.fontstore.example/fontpreview/" + key + ".ttf");
		Result result = new Result();
		FontCenter.getInstance().downloadFont(RuntimeEnvironment.getApplication(), font, result);
		return result.await();
	}

	@Test
	public void resumesASavedSegmentWithARangedRequest() throws Exception {
		String url = ZIP + "dvsmo.zip";
		byte[] zip;
		// Fetched through the proxy, so the expected bytes are exactly what the task will be
		// served.
		try (InputStream in = new URL(url).openStream()) {
			zip = in.readAllBytes();
		}
		// For a zip of 1001 bytes, done is 500: bytes 0 to 499 count as already written.
		int done = zip.length / 2;
		// the first half is on disk already (marked so that a fresh download would show)
		byte[] part = new byte[zip.length];
		// The written half is 'x' bytes, not the zip's. A task that fetched from byte 0 would
		// overwrite them and the comparison below would fail. The rest of the array stays zero.
		Arrays.fill(part, 0, done, (byte) 'x');
		// The task supplies the temp path; the partial file and its segment are put in place
		// before startTask runs.
		FontDownloadTask task = DownloadManager.getInstance().createTask("dvsmo", url);
		File tmp = new File(task.getDownloadInfo().getTempPath());
		tmp.getParentFile().mkdirs();
		Files.write(tmp.toPath(), part);
		List<DownloadSegment> segments = Collections.singletonList(
				new DownloadSegment(0, 0, zip.length - 1, done, url, 2, tmp.getPath()));
		// Saving the segment marks the download as partial. The test checks at the end that no
		// segment row remains for the URL.
		DownloadDatabase.getInstance().saveSegments(segments);

		final boolean[] completed = new boolean[1];
		DownloadManager.getInstance().startTask(task, new DownloadCallback() {
			public void onPrepare() {
			}

			public void onWaited(DownloadInfo info) {
			}

			public void onProgress(DownloadInfo info) {
			}

			public void onPaused(FontDownloadTask task, DownloadInfo info) {
			}

			public void onFailed(FontDownloadTask task, DownloadInfo info, int errorCode) {
			}

			public void onCanceled(FontDownloadTask task, DownloadInfo info) {
			}

			public void onCompleted(FontDownloadTask task, DownloadInfo info) {
				completed[0] = true;
			}
		});
		TestServer.await(() -> completed[0]);
		// The expected file is the 'x' prefix followed by the zip's own bytes from done onward.
		System.arraycopy(zip, done, part, done, zip.length - done);
		assertArrayEquals(part, Files.readAllBytes(new File(task.getDownloadInfo().getFilePath()).toPath()));
		// On completion the temp file is gone and the bytes sit at the task's file path.
		assertFalse(tmp.exists());
		assertFalse(DownloadDatabase.getInstance().hasSegments(url));
	}

	@Test
	public void zipWithOnlyAChineseFontAndItsMeta() {
		Result result = download("dvsmo-zh", "DejaVu Mono Slanted");
		// The saved zip is named by getMD5Pass of its URL, under rootDir.
		assertEquals(SdkConfig.rootDir + FontDownloadTask.getMD5Pass(ZIP + "dvsmo-zh.zip") + ".zip", result.saved);
		// The font file is named after the font name plus -zh. This zip holds no English font, so
		// no -en file appears.
		assertTrue(new File(SdkConfig.rootDir + "DejaVu Mono Slanted-zh.ttf").exists());
		assertFalse(new File(SdkConfig.rootDir + "DejaVu Mono Slanted-en.ttf").exists());
		// the .meta file is what the SDK lists downloaded fonts from
		List fonts = FontCenter.getInstance().getFontListManager().getDownloadedFonts(null);
		// Exactly one, since rootDir was emptied in setUp.
		assertEquals(1, fonts.size());
		Font font = (Font) fonts.get(0);
		assertEquals("dvsmo-zh", font.getFontKey());
		assertEquals(SdkConfig.rootDir + "DejaVu Mono Slanted-zh.ttf", font.getZhLocalPath());
	}

	@Test
	public void fontMissingOnTheServerFailsAndLeavesNothing() {
		Result result = download("gone", "Gone");
		assertNull(result.saved);
		// A missing zip ends in onFailed with this message. The task is dropped from
		// DownloadManager and its .zip.tmp file is gone.
		assertEquals("processing failed", result.failed);
		assertNull(DownloadManager.getInstance().getTask("gone"));
		assertFalse(new File(SdkConfig.rootDir + FontDownloadTask.getMD5Pass(ZIP + "gone.zip") + ".zip.tmp").exists());
	}
}
