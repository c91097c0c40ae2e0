/*
 * Rotates the API base host through a comma-separated list read from the online parameter
 * avaible_api_hosts, writing each choice into the shared C.WXTHEME_HOST.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

import net.vx.theme.common.C;

public class NetManager {

	static NetManager mNetManager;

	private NetManager() {
		init();
	}

	public static NetManager get() {
		if (mNetManager == null) {
			mNetManager = new NetManager();
		}
		return mNetManager;
	}

	/**
	 * Switches to the next API host when the failed URL is on the current one.
	 */
	public void changeHost(String url) {
		if (!TextUtils.isEmpty(host) && hosts.length > 0) {
			try {
				URL failedUrl = new URL(url);
				URL currentUrl = new URL(host);
				// Failures on another host are ignored. index starts at 0 whatever host was
				// current, so with three hosts successive failures move it to 1, 2, then 0.
				if (currentUrl.getHost().equals(failedUrl.getHost())) {
					index = (index + 1) % hosts.length;
					host = hosts[index];
					C.WXTHEME_HOST = host;
				}
			} catch (MalformedURLException e) {

			}
		}
	}

	public void init() {
		String val = OnlineParamsManager.get().getOpVal("avaible_api_hosts");
		if (!TextUtils.isEmpty(val)) {
			hosts = val.split(",");
			host = C.WXTHEME_HOST;
		}
	}

	String host;
	String[] hosts;

	int index;

}
