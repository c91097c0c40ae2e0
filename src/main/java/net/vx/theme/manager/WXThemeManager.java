/*
 * Tracks live task ids. theme adds an id and starts a ThemeTask thread, and themeCancel only
 * removes the id. The thread checks isDoTask between steps and during the download, so removing
 * the id both cancels the task and keeps the final report from happening more than once. A
 * successful install records the theme id, package version and lock image in the wxtheme_use
 * preferences, which isUseTheme, getUseThemeVersion and getUseThemeLockImg read back.
 */
package net.vx.theme.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.vx.theme.App;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.model.MTheme;
import net.vx.theme.model.MThemePackage;

/**
 * 主题管理: installs a theme package into WeChat. A task downloads the package's bundle (a zip) into
 * the user's theme folder, checks the device (WeChat installed in internal memory, root), unpacks
 * the bundle (a DIY theme's own images over it) and copies it into WeChat's theme folder
 * (<WeChat data folder>/theme/) through the root shell. Each task runs on its own thread and
 * reports to its ThemeListener from there; a cancelled task stops at the next step and reports
 * nothing more.
 */
public class WXThemeManager {

	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	static WXThemeManager mWXThemeManager;

	/**
	 * Ids of tasks still allowed to run and report. The caller's thread and every task thread
	 * touch it, so it is a synchronized set.
	 */
	private final Set<Integer> tasks = Collections.synchronizedSet(new HashSet<Integer>());
	/**
	 * Changed only inside synchronized(this), so ids are unique and start at 1.
	 */
	private int lastTaskId = 0;

	public interface ThemeListener {
		void onDownloadStart();

		void onDownloadProgress(int ratio);

		void onDownloadFinish();

		void onCheckEnvState();

		void onThemeStart();

		void onThemeDone();

		void onThemeProgress(int ratio);

		void onError(int errno, String msg);
	}

	private WXThemeManager() {

	}

	public static WXThemeManager get() {
		if (mWXThemeManager == null) {
			mWXThemeManager = new WXThemeManager();
		}
		return mWXThemeManager;
	}

	private SharedPreferences getUseThemePreferences() {
		return App.getApp().getSharedPreferences("wxtheme_use", Context.MODE_PRIVATE);
	}

	public boolean isWechatInstall() {
		return AppManager.get().isAppExists(App.getApp(), WECHAT_PACKAGE);
	}

	/**
	 * The installed WeChat's version name up to its third number, e.g. "6.3.13.49_r4080b63" gives
	 * "6.3.13"; "" when WeChat is not installed.
	 */
	public String getWechatVersionNameSimple() {
		String name = AppManager.get().getAppVersionName(App.getApp(), WECHAT_PACKAGE);
		// Keeps at most three dot-separated numbers from the start of the name. A name that does
		// not start with a digit is returned whole.
		Matcher m = Pattern.compile("^\\d+(\\.\\d+){0,2}").matcher(name);
		return m.find() ? m.group() : name;
	}

	public boolean isUseTheme(String id) {
		// A null id never counts as in use, even when nothing is stored.
		return id != null && id.equals(getUseThemePreferences().getString("id", null));
	}

	/**
	 * Package version of the theme in use, as text.
	 */
	public String getUseThemeVersion() {
		return getUseThemePreferences().getString("version", null);
	}

	public String getUseThemeLockImg() {
		return getUseThemePreferences().getString("img_lock", null);
	}

	/**
	 * Starts installing the package; returns the task id.
	 */
	public int theme(MTheme theme, MThemePackage pkg, ThemeListener listener) {
		int id;
		synchronized (this) {
			id = ++lastTaskId;
		}
		// The id is added before the thread starts, so the task's first isDoTask check already
		// sees it.
		tasks.add(id);
		new ThemeTask(id, theme, pkg, listener).start();
		return id;
	}

	public void themeCancel(int id) {
		// The thread keeps running until its next check, but fail and the final remove in run see
		// the id gone and report nothing.
		tasks.remove(id);
	}

	public boolean isDoTask(int id) {
		return tasks.contains(id);
	}

	private class ThemeTask extends Thread {
		final int id;
		final MTheme theme;
		final MThemePackage pkg;
		final ThemeListener listener;

		ThemeTask(int id, MTheme theme, MThemePackage pkg, ThemeListener listener) {
			this.id = id;
			this.theme = theme;
			this.pkg = pkg;
			this.listener = listener;
		}

		/**
		 * Reports only if the id was still present, so a cancelled task or a second failure stays
		 * silent; the remove also ends the task.
		 */
		void fail(int errno, String msg) {
			if (tasks.remove(id))
				listener.onError(errno, msg);
		}

		@Override
		public void run() {
			String themeFolder = FileManager.get().getThemeFolder();
			if (themeFolder == null) {
				fail(-701, "no storage");
				return;
			}
			// For example, username u1 and package id 9 give the paths themeFolder + "u1/9.zip"
			// and tempFolder + "u1/theme_9/".
			String user = Env.get().getUsername() + "/";
			File zip = new File(themeFolder + user + pkg.getId() + ".zip");
			String unpacked = FileManager.get().getTempFolder() + user + "theme_" + pkg.getId() + "/";
			// 下载主题包
			listener.onDownloadStart();
			try {
				// A bundle path that does not start with http is treated as relative to
				// C.WXTHEME_HOST.
				String url = pkg.getBundle().startsWith("http") ? pkg.getBundle() : C.WXTHEME_HOST + pkg.getBundle();
				download(url, zip);
			} catch (IOException e) {
				fail(-701, e.toString());
				return;
			}
			// download returns normally when cancelled, so this check stops the task without a
			// report.
			if (!isDoTask(id))
				return;
			listener.onDownloadFinish();
			// 检查环境
			listener.onCheckEnvState();
			ApplicationInfo wechat;
			try {
				wechat = App.getApp().getPackageManager().getApplicationInfo(WECHAT_PACKAGE, 0);
			} catch (PackageManager.NameNotFoundException e) {
				fail(-404, "no wechat");
				return;
			}
			// WeChat installed on external storage is rejected before anything is unpacked.
			if ((wechat.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
				fail(-405, "wechat on sdcard");
				return;
			}
			// Root is needed because the copy goes into another app's private data folder through
			// CommandHelper.
			if (!CommandHelper.isRoot()) {
				fail(-901, "no root");
				return;
			}
			// 解压并覆盖
			listener.onThemeStart();
			try {
				// Removes anything left in the temporary folder from an earlier run before
				// unpacking.
				FileManager.get().deleteFolderFile(unpacked, true);
				boolean diy = pkg.getType() == MThemePackage.ThemeTypes.DIY_THEME;
				// A DIY theme splits the progress range: the bundle reports 0 to 50 and the DIY
				// zip 50 to 100. Both unpack into the same folder, so DIY files replace bundle
				// files that have the same names.
				unzip(zip, unpacked, 0, diy ? 50 : 100);
				if (diy)
					unzip(new File(pkg.getDiyZipFile()), unpacked, 50, 100);
			} catch (IOException e) {
				fail(-701, e.toString());
				return;
			}
			if (!isDoTask(id))
				return;
			String target = wechat.dataDir + "/theme";
			// The chain removes the old folder, recreates it, copies the contents of unpacked
			// ("/." copies what the folder holds, not the folder itself) and sets permissions; &&
			// stops at the first failing command, and exec's boolean is taken as the outcome.
			boolean done = CommandHelper.exec("rm -rf '" + target + "' && mkdir -p '" + target + "' && cp -r '"
					+ unpacked + ".' '" + target + "/' && chmod -R 777 '" + target + "'");
			// The temporary copy is removed whether or not the shell chain succeeded.
			FileManager.get().deleteFolderFile(unpacked, true);
			if (!done) {
				fail(-902, "install failed");
				return;
			}
			// commit writes the preferences before onThemeDone is called; the version is stored as
			// text.
			getUseThemePreferences().edit().putString("id", theme.getId())
					.putString("version", String.valueOf(pkg.getVersion()))
					.putString("img_lock", theme.getImgLock()).commit();
			// The preferences are already written here; only the report depends on the task still
			// being live.
			if (tasks.remove(id))
				listener.onThemeDone();
		}

		void download(String url, File file) throws IOException {
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				// A status other than 200 becomes an IOException, which run reports as -701.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
					throw new IOException("HTTP " + conn.getResponseCode());
				// The length is -1 when the server sends none, and then progress is never
				// reported.
				long length = conn.getContentLength();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buf = new byte[8192];
					long done = 0;
					int n, ratio = -1;
					while ((n = in.read(buf)) != -1) {
						// Cancellation returns without an exception, so the isDoTask check in run
						// decides what happens next.
						if (!isDoTask(id))
							return;
						out.write(buf, 0, n);
						done += n;
						// Reports only when the whole percent changes. For an 819200-byte file
						// read in full 8192-byte buffers, each read adds exactly 1, giving the
						// reports 1, 2, ... 100.
						if (length > 0 && done * 100 / length != ratio) {
							ratio = (int) (done * 100 / length);
							listener.onDownloadProgress(ratio);
						}
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		}

		/**
		 * Unpacks into folder, reporting progress from start to end; entries that would land outside
		 * the folder are skipped.
		 */
		void unzip(File zip, String folder, int start, int end) throws IOException {
			ZipFile zf = new ZipFile(zip);
			try {
				// The canonical folder plus a separator is the prefix that every unpacked file
				// must keep.
				String base = new File(folder).getCanonicalPath() + File.separator;
				int count = zf.size(), i = 0;
				Enumeration<? extends ZipEntry> entries = zf.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					File f = new File(folder, entry.getName());
					// Progress counts every entry, including skipped ones. For example, start 50,
					// end 100 and 4 entries give 62, 75, 87 and 100 by integer division.
					listener.onThemeProgress(start + (end - start) * ++i / count);
					if (!f.getCanonicalPath().startsWith(base))
						continue;
					if (entry.isDirectory()) {
						f.mkdirs();
						continue;
					}
					// Parents are created for each file, because a zip may list a file before its
					// directory entry or have no directory entry at all.
					f.getParentFile().mkdirs();
					InputStream in = zf.getInputStream(entry);
					OutputStream out = new FileOutputStream(f);
					try {
						byte[] buf = new byte[8192];
						int n;
						while ((n = in.read(buf)) != -1) {
							out.write(buf, 0, n);
						}
					} finally {
						out.close();
						in.close();
					}
				}
			} finally {
				zf.close();
			}
		}
	}
}
