/*
 * Base for list requests: subclasses set url and cache settings, then parse bytes into obj or set
 * errorMsg. execute creates a ResponseHandler and starts a RequestThread. handleResponse and onErr
 * report back by sending message 0 for success or 1 for error to that handler.
 */
package com.torberio.fontsdk.request;

import android.content.Context;

import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.http.HttpRequester;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 列表请求：先读缓存，否则在线程中请求网络，解析后在发起请求的线程中回调
 */
public abstract class BaseRequest {
	protected Context context;
	protected String url;
	/** 缓存文件名，位于缓存目录 */
	protected String cacheFileName;
	/** 缓存有效期（毫秒），0 表示不使用缓存 */
	protected long cacheExpiry;
	/** 解析结果 */
	protected Object obj;
	/** 出错信息，不为null表示出错 */
	protected String errorMsg;
	IHttpCallBack listener;
	private ResponseHandler handler;

	public abstract void parseResponse(byte[] response);

	public abstract void reportError(String message);

	public final Context getContext() {
		return context;
	}

	public final void setHttpCallBack(IHttpCallBack listener) {
		this.listener = listener;
	}

	public final void execute() {
		// Created before the thread starts, so the thread never finds handler null.
		handler = new ResponseHandler(this);
		new RequestThread(this).start();
	}

	private File getCacheFile() {
		return new File(SdkConfig.cacheDir, cacheFileName);
	}

	final byte[] loadCache() {
		File file = getCacheFile();
		// The cache is read only while younger than cacheExpiry. With cacheExpiry 0 the age is
		// never below 0, so it is never read. Example: expiry 60000 and a file written 30000 ms
		// ago is read.
		if (!file.exists() || System.currentTimeMillis() - file.lastModified() >= cacheExpiry) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			return HttpRequester.readAll(in);
		} catch (IOException e) {
			return null;
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	final void saveCache(byte[] bytes) {
		if (bytes == null) {
			return;
		}
		FileOutputStream out = null;
		try {
			File file = getCacheFile();
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			out.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	protected final void clearCache() {
		getCacheFile().delete();
	}

	final void onErr(String message) {
		reportError(message);
		handler.sendEmptyMessage(1);
	}

	final void handleResponse(byte[] bytes) {
		parseResponse(bytes);
		// errorMsg is checked after parseResponse, so a subclass reports a parse failure by
		// setting it; the message is then 1, otherwise 0.
		handler.sendEmptyMessage(errorMsg != null ? 1 : 0);
	}
}
