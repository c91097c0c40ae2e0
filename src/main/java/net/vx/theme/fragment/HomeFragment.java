/*
 * Shows a paged, pull-to-refresh list of themes fetched through WXAPIHelper. Network and cache
 * callbacks post their JSON text to mHandler. handleMessage parses it with buildThemeList, then
 * replaces mList on page 1 or appends to it on later pages, and tells the SimplePullView whether
 * more pages may exist. onRefresh resets page to 1 and onLoadMore increments it. When the list is
 * empty at view creation or resume, a cached first page is read on a background thread if a
 * username is set, and then the current page is requested.
 */
package net.vx.theme.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytetec.widget.simplepullview.SimplePullView;
import com.sytetec.widget.simplepullview.SimplePullView.OnRefreshListioner;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.ThemeAdapter;
import net.vx.theme.common.C;
import net.vx.theme.common.Debug;
import net.vx.theme.common.Env;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.model.MTheme;
import net.vx.theme.utils.Cache;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends Fragment implements OnRefreshListioner {
	/**
	 * Message codes for mHandler; the cache path reuses the success code, so cached and fresh data
	 * are handled alike.
	 */
	private static final int RESPONSE_THEMELIST_SUCCESS = 1;
	private static final int RESPONSE_THEMELIST_FAIL = -1;

	SimplePullView mSimplePullView;
	private ListView mListView;
	/**
	 * Page of the latest request: 1 means refresh and replaces mList, higher values mean load-more
	 * and append.
	 */
	int page = 1;

	ThemeAdapter mAdapter;
	ArrayList<MTheme> mList;
	/**
	 * Passed to every theme-list request; null until setOrder is called.
	 */
	String order;
	Context context;
	boolean isInitialize;

	public HomeFragment(Activity context) {
		this.context = context;
	}

	/** For the framework, which re-creates the fragment; onCreateView then uses its activity. */
	public HomeFragment() {
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the fragment, and all
	 * list and view updates happen in handleMessage.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case RESPONSE_THEMELIST_SUCCESS:
				String res = (String) msg.obj;
				List<MTheme> list = buildThemeList(res);
				// A null or empty result keeps the current items and only turns off load-more; for
				// example, page 3 returning "[]" leaves pages 1–2 shown. On page 1 the old items
				// are cleared only when new ones arrived.
				if (list != null && list.size() > 0) {
					if (page == 1) {
						mList.clear();
					}
					mList.addAll(list);
					mAdapter.notifyDataSetChanged();
					Debug.d("HOME", "theme list refresh!");
					mSimplePullView.setHasMore(true);
				}else{
					mSimplePullView.setHasMore(false);
				}
				// The matching completion call is chosen by page so the right indicator of the
				// pull view stops.
				if (page == 1) {
					mSimplePullView.onRefreshComplete();
				} else {
					mSimplePullView.onLoadMoreComplete();
				}
				break;

			case RESPONSE_THEMELIST_FAIL:
				// A failed later page is asked for again by the next load-more.
				if (page == 1) {
					mSimplePullView.onRefreshComplete();
				} else {
					page--;
					mSimplePullView.onLoadMoreComplete();
				}
				break;
			}
		};
	};

	/**
	 * Returns null for an empty string, an empty JSON array or malformed JSON, and otherwise
	 * returns what MTheme.parse builds; callers treat null as "no more items".
	 */
	final List<MTheme> buildThemeList(String res) {
		if (!TextUtils.isEmpty(res)) {
			try {
				JSONArray json_list = new JSONArray(res);
				List<MTheme> list = null;
				if (json_list != null && json_list.length() > 0) {
					list = MTheme.parse(json_list);
				}
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
	private void getThemeList(int p) {
		WXAPIHelper.get().getThemeList(p, getOrder(), new OnResponseListener() {
			
			@Override
			public void onSuccess(String res) {
				Log.e("tag", "tag:"+res.toString());
				// Forwarded through mHandler so that parsing and list changes run in handleMessage
				// rather than in the callback.
				Message msg =mHandler.obtainMessage();
				msg.what=RESPONSE_THEMELIST_SUCCESS;
				msg.obj=res;
				mHandler.sendMessage(msg);
			}
			
			@Override
			public void onError(String error) {
				mHandler.sendEmptyMessage(RESPONSE_THEMELIST_FAIL);
			}

			@Override
			public void onCache(String cache) {
				// A cached reply is posted as an ordinary success and goes through the same page
				// logic.
				Message msg = mHandler.obtainMessage();
				msg.what = RESPONSE_THEMELIST_SUCCESS;
				msg.obj = cache;
				mHandler.sendMessage(msg);
			}
		});
	}
	private void getThemeListCache() {
		// Reads the cache off the calling thread. The result is posted as a success even when it
		// is null; handleMessage then sets no-more and, on page 1, completes the refresh.
		new Thread() {
			@Override
			public void run() {
				super.run();
				// cached response of the first page is keyed by the request URL's hash
				String key = C.API_THEME + "?api.page=" + 1+"&kind="+1;
				String res = Cache.getJsonCacheValue(key.hashCode());

				Message msg = mHandler.obtainMessage();
				msg.what = RESPONSE_THEMELIST_SUCCESS;
				msg.obj = res;
				mHandler.sendMessage(msg);
			}
		}.start();
	}
	public String getOrder() {
		return order;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.act_theme_list, null);

		mSimplePullView = (SimplePullView) v.findViewById(R.id.listview);
		mListView = (ListView) v
				.findViewById(R.id.actual_listview1);

		mSimplePullView.setRefreshListioner(this);

		// The list is recreated here, so it is always empty at this point and the load below
		// always runs.
		mList = new ArrayList<MTheme>();
		// Falls back to getActivity() when the fragment was built by the no-argument constructor.
		mAdapter = new ThemeAdapter(context != null ? context : getActivity(), mList);
		mListView.setAdapter(mAdapter);
		if (mList.size() == 0) {
			if (!TextUtils.isEmpty(Env.get().getUsername())) {
				getThemeListCache();
			}
			getThemeList(page);
		}
		return v;
	}

	@Override
	public void onLoadMore() {
		// Advances before requesting; the failure branch in handleMessage undoes it so the same
		// page is tried again.
		page++;
		getThemeList(page);
	}

	@Override
	public void onRefresh() {
		page = 1;
		getThemeList(page);
	}

	public void onResume() {
		super.onResume();
		// mList is set in onCreateView, which runs before onResume, so the list is never null
		// here.
		if (mList.size() == 0) {

			if (!TextUtils.isEmpty(Env.get().getUsername())) {
				getThemeListCache();
			}
			getThemeList(page);
		}
	};

	public void setOrder(String order) {
		this.order = order;
	}
}
