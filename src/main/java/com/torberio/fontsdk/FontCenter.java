/*
 * Holds process-wide SDK state in one lazily created FontCenter. initFontCenter stores the
 * application context, the Parameter and the app key, so getApplication returns null until it has
 * run. Download-type queries are passed to the FontListManager built with this instance.
 * downloadFont gets a task from FontDownloadManager by font key and URL, tags it with the Font,
 * and hands it to DownloadManager with a FontDownloadListener that reports to the caller's
 * callback.
 */
package com.torberio.fontsdk;

import android.content.Context;

import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.bean.Parameter;
import com.torberio.fontsdk.callback.FontDownloadCallBack;
import com.torberio.fontsdk.callback.FontPackChangeFontCallBack;
import com.torberio.fontsdk.download.DownloadManager;
import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.download.cache.FontDownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体sdk入口：保存appkey、应用context与参数，提供字体列表管理和字体下载
 */
public final class FontCenter {

	/**
	 * Static and set by initFontCenter; getAPP_APPKEY returns this same field through the
	 * instance.
	 */
	public static String APP_APPKEY;

	/** 本次运行中下载完成的字体 */
	static List allList = new ArrayList();

	private static FontCenter instance;

	Parameter parameter;

	private Context application;

	private FontListManager fontListManager = new FontListManager(this);

	private FontCenter() {
	}

	/**
	 * initFontCenter also goes through here, so setup and later calls share one object.
	 */
	public static FontCenter getInstance() {
		if (instance == null) {
			instance = new FontCenter();
		}
		return instance;
	}

	public static void initFontCenter(Context context, String appkey, Parameter parameter) {
		FontCenter center = getInstance();
		// The application context is kept instead of the one passed in, so an Activity given here
		// is not held by the singleton.
		center.application = context.getApplicationContext();
		center.parameter = parameter;
		APP_APPKEY = appkey;
		FontEventLogger.initLogFilePath(context);
	}

	public Context getApplication() {
		return application;
	}

	public String getAPP_APPKEY() {
		return APP_APPKEY;
	}

	public FontListManager getFontListManager() {
		return fontListManager;
	}

	public int getDownloadFontType() {
		return fontListManager.getDownloadFontType();
	}

	public String getDownloadFontTypeString() {
		return fontListManager.getDownloadFontTypeString();
	}

	public void setFontPackChangeFontCallBack(FontPackChangeFontCallBack callBack) {
		FontPackCallbackHolder.getInstance().setFontPackChangeFontCallBack(callBack);
	}

	/**
	 * 下载字体：分段下载到根目录，完成后解压为 字体名-zh.ttf / -en.ttf 并写入 .meta
	 */
	public void downloadFont(Context context, Font font, FontDownloadCallBack callBack) {
		FontDownloadTask task = FontDownloadManager.getInstance().getOrCreateTask(
				font.getFontKey(), font.getDownloadUr());
		// Listeners that read DownloadInfo.getTag or getFont get this Font back.
		task.getDownloadInfo().setTag(font);
		// If the task has already started, this only adds one more listener to it.
		DownloadManager.getInstance().startTask(task,
				new FontDownloadListener(this, callBack, context, font));
	}
}
