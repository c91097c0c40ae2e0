package net.vx.theme.api;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.vx.theme.App;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.NetManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends requests to the app's server over one Volley queue. A relative path is joined to
 * C.WXTHEME_HOST when the request is made; the account values (uid, token, rand) go with every
 * request. Replies are delivered on the main looper.
 */
public class WXBaseAPI {

	public interface RequestListener<T> extends Response.Listener<T>, Response.ErrorListener {
	}

	static RequestQueue mQueue;

	public static RequestQueue getQueue() {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(App.getApp());
		}
		return mQueue;
	}

	static String toUrl(String path) {
		return path.startsWith("http") ? path : C.WXTHEME_HOST + path;
	}

	/** The account values that go with each request; empty ones are left out. */
	static Map<String, String> account() {
		Map<String, String> map = new HashMap<String, String>();
		String[][] values = { { "uid", Env.get().getUserId() },
				{ "token", Env.get().getToken() }, { "rand", Env.get().getRand() } };
		for (String[] v : values) {
			if (!TextUtils.isEmpty(v[1])) {
				map.put(v[0], v[1]);
			}
		}
		return map;
	}

	/** Query text of the pairs in their order, e.g. "api.page=1&kind=0". */
	public static String query(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		try {
			for (NameValuePair p : params) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	public static void doGet(String url, List<NameValuePair> params, RequestListener<String> listener) {
		List<NameValuePair> all = new ArrayList<NameValuePair>();
		if (params != null) {
			all.addAll(params);
		}
		for (Map.Entry<String, String> e : account().entrySet()) {
			all.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		String full = toUrl(url) + "?" + query(all);
		getQueue().add(new FormRequest(Request.Method.GET, full, null, listener));
	}

	public static void doPost(String url, Map<String, String> params, RequestListener<String> listener) {
		Map<String, String> all = new HashMap<String, String>();
		if (params != null) {
			all.putAll(params);
		}
		all.putAll(account());
		getQueue().add(new FormRequest(Request.Method.POST, toUrl(url), all, listener));
	}

	/** A string request that posts form fields and lets NetManager switch hosts on a network error. */
	static class FormRequest extends StringRequest {
		final Map<String, String> params;

		FormRequest(int method, String url, Map<String, String> params, RequestListener<String> listener) {
			super(method, url, listener, new HostErrorListener(url, listener));
			this.params = params;
			setShouldCache(false);
		}

		@Override
		protected Map<String, String> getParams() throws AuthFailureError {
			return params;
		}
	}

	static class HostErrorListener implements Response.ErrorListener {
		final String url;
		final Response.ErrorListener listener;

		HostErrorListener(String url, Response.ErrorListener listener) {
			this.url = url;
			this.listener = listener;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// No reply at all: the host is unreachable, so try the next one.
			if (error.networkResponse == null) {
				NetManager.get().changeHost(url);
			}
			if (listener != null) {
				listener.onErrorResponse(error);
			}
		}
	}
}
