/*
 * Runs one resumable HTTP file download split into segments, and also bundles static helpers for
 * storage paths, market links, a hashed device key, network classification, font and category JSON
 * parsing, MD5 hex, byte packing and compression. start() reports an already finished file, hands
 * a fresh task to DownloadCheckTask, or calls resume(), which starts one DownloadThread per
 * segment. Segment states live in the segments list and are mirrored to DownloadDatabase.
 * notifyChanged() folds them into downloadInfo and posts to a main-looper Handler that delivers
 * listener updates. The state-changing methods synchronize on the task so they do not interleave.
 */
package com.torberio.fontsdk.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.bean.Category;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.util.FontFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FontDownloadTask{
	
	
	/**
	 * Number of pieces prepareSegments splits the file into. The constructor sets it to 1, so a
	 * new download gets one segment covering the whole file.
	 */
	int segmentCount = 1;
	/**
	 * Creates the DownloadInfo from the URL and local path and fetches the database and manager
	 * singletons. Every constructed task therefore shares those two objects.
	 */
	private FontDownloadTask(String downloadUrl, String localFile,
			int segmentCount, int priority) {
		super();
		downloadInfo = new DownloadInfo(-1, 0, downloadUrl, localFile, 0);
		this.segmentCount = 1;
		// The handler runs on the main looper, so listener messages posted from download threads
		// are handled on the UI thread.
		mHandler = new DownloadHandler(this, Looper.getMainLooper(),(byte) 0);
		this.database = DownloadDatabase
				.getInstance();
		manager = DownloadManager
				.getInstance();
	}
	
	DownloadDatabase database;

	 FontDownloadTask(String downloadUrl, String localFile) {
		this(downloadUrl, localFile, 1, -1);
	}

	private int priority = 1;
	
	/**
	 * Derives the task status from the segments. The scan stops at the first segment in state 2, 4
	 * or 6; otherwise it takes the last segment's state. For example, states [1, 2, 0] give 2, and
	 * [1, 1] give 1. Nothing is derived while the status is the paused (3) or cancelled (4) value
	 * set by pause() and cancel(), or when there are no segments.
	 */
	final synchronized void notifyChanged() {
		//获取全局状态
		if (downloadInfo.getStatus() == 5)
			notifyListener(null);
		else {
			if (segments.size() > 0
					&& downloadInfo.getStatus() != 3
					&& downloadInfo.getStatus() != 4) {
				int preState = segments.get(0).getState();
				for (DownloadSegment segment : segments) {
					preState = segment.getState();
					if (segment.getState() == 2)
						break;
					else if (segment.getState() == 4)
						break;
					else if (segment.getState() == 6)
						break;
				}
				downloadInfo.setStatus(preState);
				// Statuses of 4 or more are posted at once, with no progress throttling.
				if (downloadInfo.getStatus() >= 4) {
					mHandler.sendEmptyMessage(0);
					return;
				}
				int completedSize = 0;
				for (DownloadSegment segment : segments) {
					completedSize += segment.getCompletedSize();
				}
				downloadInfo.setCompletedSize(completedSize);
				// Progress is posted only after more than 102400 bytes have arrived since the last
				// post. With lastNotified 0, a completed size of 150000 posts and records 150000.
				// A later size of 200000 (a 50000 gain) posts nothing.
				if ((downloadInfo.getCompletedSize() - downloadInfo.getLastNotifiedSize()) > 102400) {
					downloadInfo.setLastNotifiedSize(downloadInfo.getCompletedSize());
					mHandler.sendEmptyMessage(0);
				}
			}
		}
		return;
	}

	/**
	 * 准备下载文件
	 */
	 final boolean prepareFile() {
		// Asks the server only for the content length. It then creates the parent directories and
		// the file and, when the length is known (positive), presizes the file so segments can
		// write at their own offsets. Any exception returns false and leaves the file size as
		// read.
		try {
			URL url = new URL(downloadInfo.getUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			// Asking for identity encoding keeps the reported length equal to the raw bytes that
			// will be written.
			conn.setRequestProperty("Accept-Encoding", "identity");
			int byteCount = conn.getContentLength();
			downloadInfo.setFileSize(byteCount);
			File file = new File(downloadInfo.getDownloadFilePath());
			String dir = file.getParent();
			File fileDir = new File(dir);
			if (!(fileDir.exists() && fileDir.isDirectory()))
				fileDir.mkdirs();
			if (!file.exists())
				file.createNewFile();
			int fileSize = this.downloadInfo.getFileSize();
			if (fileSize > 0) {
				// The "rwd" mode writes file content through to storage synchronously.
				RandomAccessFile raf = new RandomAccessFile(file, "rwd");
				raf.setLength(fileSize);
				raf.close();
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 检查已保存的分段；没有可用分段时重新准备文件并分段，否则从数据库恢复分段
	 */
	static boolean prepareSegments(FontDownloadTask task) {
		int completedSize = 0;
		task.segments.clear();
		// Three cases. With no saved segments, any leftover file is deleted and the download is
		// prepared afresh. With saved segments but no file, delete() drops the stale records and
		// prepares afresh. With both present, the segments are restored from the database.
		boolean hasSegments = task.database.hasSegments(task.downloadInfo.getUrl());
		File file = new File(task.downloadInfo.getDownloadFilePath());
		boolean needPrepare;
		if (!hasSegments) {
			if (file.exists()) {
				file.delete();
			}
			needPrepare = true;
		} else if (!file.exists()) {
			task.delete();
			needPrepare = true;
		} else {
			needPrepare = false;
		}
		if (needPrepare) {
			if (!task.prepareFile()) {
				return false;
			}
			// Integer division gives each leading segment blockSize bytes, and the last segment
			// runs to the final byte to absorb the remainder. For example, a size of 1000 split
			// three ways gives [0,332], [333,665] and [666,999].
			int blockSize = task.downloadInfo.getFileSize() / task.segmentCount;
			for (int i = 0; i < task.segmentCount - 1; i++) {
				DownloadSegment segment = new DownloadSegment(i, i * blockSize,
						(i + 1) * blockSize - 1, 0, task.downloadInfo.getUrl(), 0,
						task.downloadInfo.getDownloadFilePath());
				task.segments.add(segment);
			}
			DownloadSegment lastSegment = new DownloadSegment(task.segmentCount - 1,
					(task.segmentCount - 1) * blockSize,
					task.downloadInfo.getFileSize() - 1, 0,
					task.downloadInfo.getUrl(), 0,
					task.downloadInfo.getDownloadFilePath());
			task.segments.add(lastSegment);
			// New segments are persisted right away so a later start can restore them instead of
			// restarting.
			task.database.saveSegments(task.segments);
			DownloadManager.refresh();
			task.notifyChanged();
		} else if (task.downloadInfo == null || task.segments.size() <= 0) {
			// The file size is rebuilt as the sum of segment lengths (end - start + 1). Completed
			// bytes are summed the same way.
			task.segments.addAll(task.database.getSegments(task.downloadInfo.getUrl()));
			task.downloadInfo.setFileSize(0);
			for (DownloadSegment segment : task.segments) {
				task.downloadInfo.setFileSize(task.downloadInfo.getFileSize()
						+ segment.getEndPosition() - segment.getStartPosition() + 1);
				completedSize += segment.getCompletedSize();
				// Segments that were running or past that state are reset to the paused value and
				// stored. The task status also becomes paused, so resume() must be called to
				// continue.
				if (segment.getState() >= 2) {
					segment.setState(3);
					task.database.updateSegment(segment);
				}
			}
			task.downloadInfo.setCompletedSize(completedSize);
			task.downloadInfo.setStatus(3);
		}
		return true;
	}

	/**
	 * 标记任务已开始（参数未使用）
	 */
	static boolean markStarted(FontDownloadTask task, boolean value) {
		// Setting started makes the next start() call resume() instead of running
		// DownloadCheckTask again.
		task.started = true;
		return true;
	}

	/**
	 * 异步执行下载任务（回调参数未使用）
	 */
	static void startWorkerTask(FontDownloadTask task, DownloadCallback callback) {
		// The worker runs asynchronously, so this returns before any download work is done.
		new DownloadWorkerTask(task).execute(new Void[0]);
	}

	final synchronized void resume() {
		try {
			// Segments still in state 0 are promoted to 1 and stored. Each segment not already in
			// state 2 is then marked 2 and given its own thread. Segments already at 2 are
			// skipped, so calling resume() twice does not start duplicate threads for them.
			for (DownloadSegment segment : segments) {
				if (segment.getState() == 0) {
					segment.setState(1);
					database.updateSegment(segment);
				}
				downloadInfo.setStatus(2);
				if (segment.getState() != 2) {
					segment.setState(2);
					Thread thread = new DownloadThread(this, segment,
							(byte) 0);
					// The priority is 1 or 2, which lies inside Thread's allowed range, so
					// setPriority does not throw here.
					thread.setPriority(priority);
					thread.start();
				}
			}
			notifyChanged();
		} catch (Exception e) {
			// Any failure while starting threads is dropped, and notifyChanged() is not reached.
			return;
		}
	}

	final synchronized void pause() {
		// A completed task is left as it is. Otherwise every segment is stored as paused and all
		// listeners are notified.
		if (!completed) {
			for (DownloadSegment segment : segments) {
				segment.setState(3);
				database.updateSegment(segment);
			}
			downloadInfo
					.setStatus(3);
			notifyListener(null);
		}
	}

	/**
	 * 返回任务的下载信息
	 */
	public final DownloadInfo getDownloadInfo() {
		return downloadInfo;
	}

	final synchronized void cancel() {
		// Like pause(), but it stores state 4 and status 4. notifyChanged() then stops deriving
		// status from the segments.
		if (!completed) {
			for (DownloadSegment segment : segments) {
				segment.setState(4);
				database.updateSegment(segment);
			}
			downloadInfo
					.setStatus(4);
			notifyListener(null);
		}
	}

	final synchronized void delete() {
		// Clears the in-memory segments, the manager entry, the database rows and the partial
		// file. Resetting started sends the next start() back through DownloadCheckTask.
		segments.clear();
		manager.removeTask(
				downloadInfo);
		database.deleteSegments(downloadInfo.getUrl());
		String fileName = downloadInfo.getDownloadFilePath();
		try {
			File f = new File(fileName);
			if (f.exists())
				f.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
		started = false;
		return;
	}

	final synchronized void start() {
		// A completed task does nothing.
		if(completed){
		}else { 
			File file = new File(downloadInfo.getFinishedFilePath());
			// When the finished file already exists, the task reports status 5 with both sizes
			// equal to the file length and starts no network work.
			if(file.exists()){
					file = new File(downloadInfo.getFinishedFilePath());
					downloadInfo.setStatus(5);
					downloadInfo.setFileSize((int)file.length());
					downloadInfo.setCompletedSize(downloadInfo.getFileSize());
					notifyListener(null);
					return ;
			}else if (!started) {
				new DownloadCheckTask(
						FontDownloadTask.this).execute(new Void[0]);
			} else {
				resume();
			}
		}
	}
	
	/**
	 * 设置下载优先级（参数未使用，固定为 2）
	 * 
	 * @param param
	 */
	public final void setPriority(int param) {
		priority = 2;
	}

	/**
	 * 获得任务下载优先级
	 */
	public final int getPriority() {
		return priority;
	}

	DownloadInfo downloadInfo;
	boolean completed = false;
	List<DownloadSegment> segments = new ArrayList<DownloadSegment>();
	/**
	 * Volatile, so a value written by another thread is seen when start() reads it.
	 */
	volatile boolean started = false;
	/**
	 * Callbacks registered through addListener. Duplicates are rejected by equals().
	 */
	List<DownloadCallback> listeners = new ArrayList<DownloadCallback>();
	DownloadRunnable listener;
	DownloadManager manager;
	Handler mHandler;
	public final void addListener(DownloadCallback listener) {
		// A newly added listener is sent a targeted message at once, so it learns the current
		// state without waiting for the next change.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
			notifyListener(listener);
		}
	}

	public final void setListener(DownloadRunnable listener) {
		this.listener = listener;
	}

	void notifyListener(DownloadCallback listener) {
		// A non-null listener gets message 100 carrying that listener. A null listener posts the
		// general message 0.
		if (listener != null) {
			Message msg = Message.obtain();
			msg.what = 100;
			msg.obj = listener;
			mHandler.sendMessage(msg);
		} else
			mHandler.sendEmptyMessage(0);
	}

	/**
	 * sd卡是否挂载
	 */
	public static boolean isSdCardMounted() {
		// True only when external storage is mounted and its root directory is writable.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)
				&& Environment.getExternalStorageDirectory().canWrite())
			return true;
		return false;
	}

	/**
	 * 获得外部存储路径
	 */
	public static String getExternalStoragePath() {
		String extFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		// If the standard path is empty or not writable, the code falls back to scanning the
		// output of the mount command.
		if (extFile == null || "".equals(extFile)
				|| !new File(extFile).canWrite()) {
			try {
				// 动态获取sd卡位置
				Process process = null;
				String command = "mount";
				ProcessBuilder pBuilder = new ProcessBuilder();
				pBuilder.command(command);
				pBuilder.redirectErrorStream(true);
				process = pBuilder.start();
				process.waitFor();
				InputStream ins = process.getInputStream();
				byte[] buffer = new byte[1024];
				int read;
				while ((read = ins.read(buffer)) != -1) {
					// The command output is appended to the existing path string before the lines
					// are split.
					extFile += new String(buffer, 0, read);
				}
				ins.close();
				process.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String[] array = extFile.split("\n");
			for (int i = 0; i < array.length; i++) {
				// In each vfat or sdcardfs line, the second whitespace-separated token is taken as
				// the mount point. For "dev /mnt/sd vfat rw" that is "/mnt/sd". It is returned
				// only if writable.
				if (-1 != array[i].indexOf(" vfat ")
						|| -1 != array[i].indexOf(" sdcardfs ")) {
					String[] arr = array[i].split("\\s");
					if (arr.length > 1 && !"".equals(arr[1])) {
						File file = new File(arr[1]);
						if (file.canWrite()) {
							extFile = arr[1];
							return extFile;
						}
					}
				}
			}
			// No writable fallback was found, so the caller gets an empty string.
			extFile = "";
		}
		return extFile;
	}

	/**
	 * 打开应用市场
	 * 
	 * @param packageName
	 */
	public static void openMarket(Context context, String packageName) {
		// Uses the app key configured in FontCenter as the referrer.
		openMarket(context, packageName, FontCenter.getInstance()
				.getAPP_APPKEY());
	}

	/**
	 * 打开应用市场
	 * 
	 * @param url
	 */
	public static void openMarket(Context context, String url, String appkey) {
		// An empty argument becomes a default package id, and a bare package id gets the details
		// prefix. A non-empty app key not starting with "&" becomes the referrer. Otherwise an
		// encoded utm string is built from the caller's package, for example
		// "&referrer=utm_source%3Da.b%26utm_medium%3DfontPack".
		if (TextUtils.isEmpty(url))
			url = "com.torberio.font";
		if (!url.startsWith("market://details?id=")) {
			url = "market://details?id=" + url;
		}
		if (!TextUtils.isEmpty(appkey) && !appkey.startsWith("&")) {
			url = url + "&referrer=" + appkey;
		} else {
			url = url + "&referrer=utm_source%3D" + context.getPackageName()
					+ "%26utm_medium%3DfontPack";
		}
		try {
			Uri uri = Uri.parse(url);
			// The explicit market activity is tried first. If starting it throws, a plain
			// ACTION_VIEW intent is tried. A second failure is only printed.
			ComponentName comp = new ComponentName("com.android.vending",
					"com.android.vending.AssetBrowserActivity");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.setComponent(comp);
			context.startActivity(it);
		} catch (Exception e) {
			try {
				Uri uri = Uri.parse(url);
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * 获取mac地址
	 */
	private static String getMacAddress(Context mContext) {
		String mac = "";
		try {
			WifiManager wifiManager = (WifiManager) mContext
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// Any exception leaves the empty string as the result.
			mac = wifiInfo.getMacAddress();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mac;
	}

	/**
	 * 获取imei信息
	 * 
	 * @param mContext
	 */
	private static String getImei(Context mContext) {
		String imeiStr = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Stays empty when the device id is null or reading it throws, for example without
			// phone-state permission.
			if (telephonyManager.getDeviceId() != null)
				imeiStr = telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imeiStr;
	}

	/**
	 * 通过application context获取设备唯一key
	 * 
	 * @param context
	 */
	public static String getDeviceKey(Context context) {
		String macAddress = getMacAddress(context);
		String imei = getImei(context);
		String devicekey = imei + macAddress;
		File destDir = new File(SdkConfig.rootDir);
		// If either id is empty, a random key is used instead and stored in a file under rootDir
		// so it is reused later.
		if ("".equals(imei) || "".equals(macAddress)) {
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			File f = new File(destDir, SdkConfig.deviceIdKey);
			if (!f.exists()) {
				try {
					f.createNewFile();
					StringBuffer imeiFirst = new StringBuffer();
					StringBuffer macSecond = new StringBuffer();
					Random r = new Random();
					// The random key is 15 digits followed by six colon-separated two-digit
					// groups, for example 15 digits plus "12:34:56:78:90:11".
					for (int i = 0; i < 15; i++) {
						imeiFirst.append(r.nextInt(10));
					}
					for (int i = 0; i < 6; i++) {
						macSecond.append(r.nextInt(10));
						macSecond.append(r.nextInt(10));
						if (i != 5) {
							macSecond.append(":");
						}
					}
					devicekey = imeiFirst.toString() + macSecond.toString();
					FontFileUtils.writeText(f, devicekey);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				devicekey = FontFileUtils.readText(SdkConfig.rootDir + "/"
						+ SdkConfig.deviceIdKey);
			}
		}
		// The key is returned only as its 32-character MD5 hex.
		return getMD5Pass(devicekey);
	}

	/**
	 * 获取网络类型
	 */
	public static int getNetworkType(Context context) {
		int result = -1;
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo nii = null;
		try {
			// A failure here leaves nii null, which is treated as no available network and returns
			// -1.
			nii = con.getActiveNetworkInfo();
		} catch (Exception e) {
		}
		if ((nii != null) && (nii.isAvailable())) {
			// A network whose type name is "WIFI" yields 1.
			if (nii.getTypeName().equals("WIFI")) {
				SdkConfig.unsetId = (result = 1);
			} else {
				String extraInfo = nii.getExtraInfo();
				// With empty extra info, the result depends on whether a proxy host is configured:
				// 3 if one is set, 2 if not. API level 13 and above read the http.proxyHost system
				// property; older versions ask Proxy.
				if ((extraInfo == null) || (extraInfo.trim().length() == 0)) {
					String proxyHost;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
						proxyHost = System.getProperties().getProperty(
								"http.proxyHost");
					} else {
						proxyHost = Proxy.getHost(context);
					}
					if (proxyHost == null) {
						result = 2;
					} else {
						result = 3;
					}
					SdkConfig.unsetId = result;
				} else if ((extraInfo.equals("cmnet"))
						|| (extraInfo.equals("3gnet"))
						|| (extraInfo.equals("uninet"))
						|| (extraInfo.equals("ctnet"))
						|| (extraInfo.equals("ctnet:CDMA"))
						|| (extraInfo.equals("CTC"))) {
					SdkConfig.unsetId = (result = 2);
				} else if ((extraInfo.equals("cmwap"))
						|| (extraInfo.equals("3gwap"))
						|| (extraInfo.equals("uniwap"))) {
					SdkConfig.unsetId = (result = 3);
				} else if (("ctwap:CDMA".equals(extraInfo))
						|| (extraInfo.equals("ctwap"))
						|| (extraInfo.equals("#777"))) {
					SdkConfig.unsetId = (result = 4);
				} else {
					String proxyHost;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
						proxyHost = System.getProperties().getProperty(
								"http.proxyHost");
					} else {
						proxyHost = Proxy.getHost(context);
					}
					if (proxyHost != null) {
						result = 3;
					} else {
						result = 2;
					}
					SdkConfig.unsetId = (result);
				}
			}
		} else {
			SdkConfig.unsetId = (result = -1);
		}
		return result;
	}

	/**
	 * 解析一个专题
	 * 
	 * @param fontCat
	 */
	private static Category parseCategory(JSONObject fontCat) {
		Category category;
		try {
			category = new Category();

			// The id, name and fontNum fields are required. A missing one throws, and the method
			// returns null, which parseCategoryList skips.
			category.setCategoryId(fontCat.getString("id"));
			category.setName(fontCat.getString("name"));
			category.setCount(fontCat.getInt("fontNum"));

			if (fontCat.has("previewUrl"))
				category.setPreviewUrl(fontCat
						.getString("previewUrl"));
			// The font list is read as JSON text and parsed again by parseFontList.
			if (fontCat.has("fontlist"))
				category.setFonts(parseFontList(fontCat
						.getString("fontlist")));
		} catch (JSONException e) {
			e.printStackTrace();
			category = null;
		}
		return category;
	}

	/**
	 * 解析字体
	 * 
	 * @param json
	 */
	public static Font parseFontJson(String json) {
		Font font = null;
		try {
			// The first five fields are required. Any exception is caught, so after the Font is
			// created a failure returns a partly filled object. Null comes back only when the text
			// itself is not valid JSON.
			JSONObject jo = new JSONObject(json);
			font = new Font();
			font.setFontKey(jo.getString("fontIdNo"));
			font.setFontName(jo.getString("name"));
			font.setFontSize(jo.getLong("zipSize"));
			font.setDownloadUr(jo.getString("zipUrl"));
			font.setThumbnailUrl(jo.getString("preview"));
			if (jo.has("id"))
				font.setFontId(jo.getInt("id"));
			if (jo.has("packageName"))
				font.setPkgName(jo.getString("packageName"));
			if (jo.has("jumpType"))
				font.setJumpType(Integer.parseInt(jo
						.getString("jumpType")));
			if (jo.has("userName"))
				font.setUserName(jo.getString("userName"));
			if (jo.has("country"))
				font.setCountry(jo.getString("country"));
			if (jo.has("hot"))
				font.setHot(jo.getBoolean("hot"));
			if (jo.has("new"))
				font.setNew(jo.getBoolean("new"));

			if (jo.has("dlDate"))
				font.setDownloadDate(jo.getLong("dlDate"));

			String uri = "http://cdn.fontstore.example/fontzip/";
			// The download type decides which base directory the backup and download URLs use.
			if (FontCenter.getInstance().getDownloadFontType() == 2) {
				uri = "http://cdn.fontstore.example/fontAPK/";
			}
			font.setBackUpUrl(uri + font.getFontKey() + "."
					+ FontCenter.getInstance().getDownloadFontTypeString());
			if (jo.has("origPath"))
				font.setFontLocalPath(jo.getString("origPath"));

			if (jo.has("zhLocalPath"))
				font.setZhLocalPath(jo.getString("zhLocalPath"));

			if (jo.has("enLocalPath"))
				font.setEnLocalPath(jo.getString("enLocalPath"));

			if (jo.has("thumbnailLocalPath"))
				font.setThumbnailLocalPath(jo
						.getString("thumbnailLocalPath"));

			if (jo.has("ft_sdk_support"))
				font.setFontSdkSupport(jo.optInt("ft_sdk_support"));
			if (jo.has("aliases"))
				font.setAliases(jo.getString("aliases"));

			if (jo.has("preview_text"))
				font.setPreviewText(jo.getString("preview_text"));
			if (jo.has("preview_text_ttf"))
				font.setPreviewTextTTFUrl(jo
						.getString("preview_text_ttf"));

			// The download URL is rebuilt from the same base, key and type suffix as the backup
			// URL, replacing the zipUrl value read above.
			font.setDownloadUr(uri + font.getFontKey() + "."
					+ FontCenter.getInstance().getDownloadFontTypeString());
			if (font.getDownloadUr() == null
					|| "".equals(font.getDownloadUr().trim()))
				font.setCanDownload(false);
			else
				font.setCanDownload(true);
			
			font.setFontPreviewImg(Font.getFontPreviewImageUrl(font.getFontKey()));
			// The local thumbnail path is the MD5 of the thumbnail URL plus ".dat" under cacheDir.
			// It replaces any thumbnailLocalPath from the JSON.
			font.setThumbnailLocalPath(SdkConfig.cacheDir
					+ getMD5Pass(font.getThumbnailUrl()) + ".dat");
			font.setDownloaded(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return font;
	}

	/**
	 * 解析一组专题
	 * 
	 * @param json
	 */
	public static List parseCategoryList(String json) {
		List list = new ArrayList();
		try {
			// Invalid JSON returns an empty list. A non-object element stops the loop and returns
			// the categories parsed before it.
			JSONArray ja = new JSONArray(json);
			JSONObject jo;
			for (int i = 0; i < ja.length(); i++) {
				jo = ja.getJSONObject(i);
				Category category = parseCategory(jo);
				if (category != null) {
					list.add(category);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static ArrayList parseFontList(String json) {
		ArrayList list = new ArrayList();
		try {
			// Entries that fail to parse are skipped. canDownload is set true only for a non-blank
			// download URL.
			JSONArray ja = new JSONArray(json);
			JSONObject jo;
			for (int i = 0; i < ja.length(); i++) {
				jo = ja.getJSONObject(i);
				Font font = parseFont(jo);
				if (font == null)
					continue;
				if (font.getDownloadUr() == null
						|| "".equals(font.getDownloadUr().trim()))
					font.setCanDownload(false);
				else
					font.setCanDownload(true);
				list.add(font);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析单个字体
	 * 
	 * @param fontObject
	 */
	private static Font parseFont(JSONObject fontObject) {
		Font font;
		try {
			font = new Font();
			if(fontObject.has("fontId"))
				font.setFontId(fontObject.getInt("fontId"));
			// fontIdNo and fontName are required. Missing either throws, and null is returned.
			font.setFontKey(fontObject.getString("fontIdNo"));
			
			font.setFontName(fontObject.getString("fontName"));
			if(fontObject.has("fontSize"))
				font.setFontSize(fontObject.getLong("fontSize"));
			if (fontObject.has("fontUser"))
				font.setUserName(fontObject.getString("fontUser"));
			String uri = "http://cdn.fontstore.example/fontzip/";
			if (FontCenter.getInstance().getDownloadFontType() == 2) {
				uri = "http://cdn.fontstore.example/fontAPK/";
			}
			font.setDownloadUr(uri + font.getFontKey() + "."
					+ FontCenter.getInstance().getDownloadFontTypeString());
			if (fontObject.has("country"))
				font.setCountry(fontObject.getString("country"));
			if(fontObject.has("fontPreviewUrl"))
				font.setThumbnailUrl(fontObject.getString("fontPreviewUrl"));
			if (fontObject.has("isHotFont"))
				font.setHot((fontObject.getBoolean("isHotFont")));
			if (fontObject.has("isNewFont"))
				font.setNew((fontObject.getBoolean("isNewFont")));
			if (fontObject.has("packageName"))
				font.setPkgName((fontObject.getString("packageName")));
			if (fontObject.has("jumpType"))
				font.setJumpType(Integer.parseInt(fontObject
						.getString("jumpType")));

			font.setBackUpUrl(uri + font.getFontKey() + "."
					+ FontCenter.getInstance().getDownloadFontTypeString());
			font.setFontPreviewImg(Font.getFontPreviewImageUrl(font.getFontKey()));
			if (fontObject.has("fontVersion"))
				font.setVersioncode(fontObject.getString("fontVersion"));
			if (fontObject.has("showImg"))
				font.setShowImg(fontObject.getString("showImg"));
			if (fontObject.has("fontDownloadCount"))
				font.setFontDownloadCount(fontObject
						.getInt("fontDownloadCount"));
			fontObject.has("fontTag");

			if (fontObject.has("ownImg"))
				font.setOwnImg(fontObject.getString("ownImg"));

			if (fontObject.has("ft_sdk_support"))
				font.setFontSdkSupport(fontObject.optInt("ft_sdk_support"));
			if (fontObject.has("aliases"))
				font.setAliases(fontObject.getString("aliases"));

			if (fontObject.has("preview_text"))
				font.setPreviewText(fontObject.getString("preview_text"));
			if (fontObject.has("preview_text_ttf"))
				font.setPreviewTextTTFUrl(fontObject.getString("preview_text_ttf"));

			if (font.getThumbnailUrl() != null)
				font.setThumbnailLocalPath(SdkConfig.cacheDir
						+ getMD5Pass(font.getThumbnailUrl()) + ".dat");
			getMD5Pass(font.getDownloadUr()).trim();
			// rootDir and the font name are joined with no separator, so rootDir must end in one.
			// With "/f/" and "Foo" the checked path is "/f/Foo-zh.ttf".
			StringBuffer sb = new StringBuffer(SdkConfig.rootDir);
			sb.append(font.getFontName());

			String zhPath = sb.append("-zh.ttf").toString();
			File zhFile = new File(zhPath);
			// A font counts as downloaded only when the Chinese file exists. The English path is
			// recorded only in that case.
			if (zhFile.exists()) {
				font.setDownloaded(true);
				font.setZhLocalPath(zhPath);

				sb = new StringBuffer(SdkConfig.rootDir);
				sb.append(font.getFontName());
				String enPath = sb.append("-en.ttf").toString();
				File enFile = new File(enPath);
				if (enFile.exists()) {
					font.setEnLocalPath(enPath);
				}
			} else {
				font.setDownloaded(false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			font = null;
		}
		return font;
	}

	public static String getMD5Pass(String pass) {
		StringBuilder md5StrBuff = new StringBuilder();

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// The string is hashed using the platform default charset. A null argument throws,
			// because it is outside the try.
			digest.update(pass.getBytes());
			byte[] messageDigest = digest.digest();
			for (int i = 0; i < messageDigest.length; i++) {
				// 数字小于16，前面补0
				int subNum = messageDigest[i];
				// Each byte is shifted into the 0 to 255 range and padded to two hex digits. For
				// example, -1 gives "ff" and 10 gives "0a", producing 32 lowercase characters.
				if (subNum < 0) {
					subNum += 256;
				}
				if (subNum < 16) {
					md5StrBuff.append("0");
				}
				md5StrBuff.append(Integer.toHexString(subNum));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5StrBuff.toString();
	}

	/**
	 * long 转为 8 字节数组，低位在前
	 * 
	 * @param data
	 */
	public static byte[] longToBytes(long data) {
		byte[] b = new byte[8];
		for (int i = 0; i < b.length; i++) {
			// Bytes are stored lowest first. 0x0102 gives [0x02, 0x01, 0, 0, 0, 0, 0, 0]. Because
			// the shift is signed, -1 gives eight 0xFF bytes.
			b[i] = Long.valueOf(data & 0xFF).byteValue();
			data = data >> 8;
		}
		return b;
	}

	public static byte[] compress(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DeflaterOutputStream dos = new DeflaterOutputStream(bos);
		byte[] buff = null;
		try {
			dos.write(data);
			// Closing finishes the deflate stream. The buffer is read only after that so it holds
			// the complete zlib data. On an IOException the method returns null.
			dos.close();
			buff = bos.toByteArray();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return buff;
	}

	/**
	 * 关闭流
	 * 
	 * @param c
	 */
	public static void closeQuietly(Closeable c) {
		// A null argument is ignored. Only IOException from close() is swallowed; runtime
		// exceptions and errors propagate to the caller.
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			} catch (Throwable e) {
				throw e;
			}
		}
	}

}
