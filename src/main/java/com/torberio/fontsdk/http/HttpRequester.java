/*
 * Makes blocking HTTP calls with HttpURLConnection and returns the whole response body. fetch
 * sends a GET with optional headers; post sends a UTF-8 body and decodes the reply as UTF-8. Both
 * go through request, which turns an IOException or any status other than 200 into an
 * HttpException and closes the stream and disconnects in finally.
 */
package com.torberio.fontsdk.http;

import android.content.Context;

import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.download.FontDownloadTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * 同步的http请求，在调用线程中执行
 */
public final class HttpRequester {
	private Context context;

	public HttpRequester(Context context) {
		this.context = context;
	}

	/**
	 * GET，返回应答内容；连接失败或应答码不是200时抛出 HttpException
	 */
	public final byte[] fetch(String url, Map<String, String> headers) throws HttpException {
		return request(url, "GET", headers, null);
	}

	/**
	 * POST 文本，返回应答文本
	 */
	public final String post(String url, String body) throws HttpException {
		try {
			// A null body throws NullPointerException before any connection is opened.
			return new String(request(url, "POST", null, body.getBytes("UTF-8")), "UTF-8");
		} catch (IOException e) {
			throw new HttpException(e.toString(), e);
		}
	}

	private byte[] request(String url, String method, Map<String, String> headers, byte[] body)
			throws HttpException {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(SdkConfig.connectTimeout);
			conn.setReadTimeout(SdkConfig.readTimeout);
			conn.setRequestMethod(method);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (body != null) {
				// setDoOutput must be set before getOutputStream, or the connection throws instead
				// of giving a stream.
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				// HttpException is not an IOException, so this one passes the catch below
				// unchanged.
				throw new HttpException("HTTP " + code + " " + url);
			}
			in = conn.getInputStream();
			return readAll(in);
		} catch (IOException e) {
			throw new HttpException(e.toString(), e);
		} finally {
			FontDownloadTask.closeQuietly(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** The rest of the stream, whole. */
	public static byte[] readAll(InputStream in) throws IOException {
		// Does not close the stream; callers do that.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[SdkConfig.bufferSize];
		int length;
		while ((length = in.read(buffer)) != -1) {
			bos.write(buffer, 0, length);
		}
		return bos.toByteArray();
	}
}
