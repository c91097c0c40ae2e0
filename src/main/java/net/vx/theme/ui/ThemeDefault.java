/*
 * Lists official themes in a pull-to-refresh ListView with paging. The network results from
 * getThemeList and a cached first page read on a background thread all become messages to
 * mHandler. mHandler parses the JSON arrays into MTheme items and updates the shared mList and
 * adapter on its own thread. The page field is shared by all of these paths. It decides whether a
 * result replaces the list or is appended, and which completion to signal. onRefresh resets it to
 * 1 and onLoadMore advances it.
 */
package net.vx.theme.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.sytetec.widget.simplepullview.SimplePullView;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.ThemeAdapter;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.model.MTheme;
import net.vx.theme.utils.Cache;

import org.json.JSONArray;
import org.json.JSONException;

public class ThemeDefault extends Base implements View.OnClickListener,
		SimplePullView.OnRefreshListioner {
	private static final int RESPONSE_THEMELIST_FAIL = -1;
	private static final int RESPONSE_THEMELIST_SUCCESS = 1;

	ArrayList<MTheme> mList;
	ThemeAdapter mAdapter;

	SimplePullView mSimplePullView;
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_theme_default);
		mSimplePullView = (SimplePullView) findViewById(R.id.mSimplePullView);
		mListView = (ListView) findViewById(R.id.mListView);
		mSimplePullView.setRefreshListioner(this);
		setTitleName(getString(R.string.theme_title));
		
		mList = new ArrayList<MTheme>();
		mAdapter = new ThemeAdapter(this, mList);
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new ImageManager.OnLockLoadImageScrollListener());
	}

	int page = 1;
	boolean isInitialize;

	@Override
	protected void onResume() {
		super.onResume();
		if (!isInitialize) {
			isInitialize = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL,
					ENUM_TYPE.TYPE_NULL);
		}

		// Loads only while the list is empty, so coming back to a filled screen does not fetch
		// again.
		if (mList.size() == 0) {
			// The cache is read only when a username is set. Both the cache and the network
			// request run, and both arrive while page is 1, so whichever lands last clears and
			// replaces the list.
			if (!TextUtils.isEmpty(Env.get().getUsername()))
				getThemeListCache();
			
			getThemeList(page);
		}

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		page = 1;
		getThemeList(page);
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request. On failure the handler steps it back, so the same
		// page is requested again.
		page++;
		getThemeList(page);
	}

	/**
	 * The parameter shadows the field. The handler decides clear or append from the field, not
	 * from this argument.
	 */
	private void getThemeList(int page) {
		WXAPIHelper.get().getOfficialThemeList(page, new OnResponseListener() {

			@Override
			public void onSuccess(String json) {
				Message msg = mHandler.obtainMessage();
				msg.what = RESPONSE_THEMELIST_SUCCESS;
				msg.obj = json;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(String error) {
				mHandler.sendEmptyMessage(RESPONSE_THEMELIST_FAIL);
			}

			@Override
			public void onCache(String json) {
				Message msg = mHandler.obtainMessage();
				msg.what = RESPONSE_THEMELIST_SUCCESS;
				msg.obj = json;
				mHandler.sendMessage(msg);
			}
		});
	}
	/**
	 * 获取缓存
	 */
	private void getThemeListCache(){

		new Thread(){
			@Override
			public void run() {
				super.run();
				// The key is the hash of the theme API path with page 1 and kind 0, so only the
				// first page is ever read here. A missing value makes buildThemeList return null,
				// and the handler then sets hasMore to false.
				String value = Cache.getJsonCacheValue((C.API_THEME+"?api.page=1&kind=0").hashCode());
				Message msg = mHandler.obtainMessage();
				msg.what = RESPONSE_THEMELIST_SUCCESS;
				msg.obj = value;
				mHandler.sendMessage(msg);
			}
		}.start();
		
	}
	

	/**
	 * Created without a Looper during activity construction, the handler runs on the main thread,
	 * so list and adapter changes happen there.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESPONSE_THEMELIST_SUCCESS:
				String json = (String) msg.obj;
				List<MTheme> list = buildThemeList(json);
				// An empty or unparseable result leaves the current list untouched and only turns
				// off further loading.
				if (list != null && list.size() > 0) {
					// For example, a page 1 result clears the list and then adds its items, while
					// a page 3 result is appended after the items already shown.
					if (page == 1) {
						mList.clear();
					}
					mList.addAll(list);
					mAdapter.notifyDataSetChanged();
					mSimplePullView.setHasMore(true);
				} else {
					mSimplePullView.setHasMore(false);
				}
				
				
				// The completion is chosen from page at the time the response is handled.
				if (page == 1)
				mSimplePullView.onRefreshComplete();
				else
					mSimplePullView.onLoadMoreComplete();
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
	 * Returns null for an empty string, invalid JSON or an empty array, and otherwise returns
	 * MTheme.parse's result.
	 */
	final List<MTheme> buildThemeList(String json){
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray array = new JSONArray(json);
				if (array != null && array.length() > 0) {
					return MTheme.parse(array);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
