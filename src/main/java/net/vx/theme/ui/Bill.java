/*
 * Activity listing coin transactions in pages from WXAPIHelper. Each request carries a page
 * cookie: an empty one fetches the first page and clears the shared items list, while the cookie
 * saved from the last reply fetches the next page and appends. Pull-to-refresh and load-more both
 * route into getCoinTransaction, and its callbacks end whichever of the two the cookie shows was
 * running.
 */
package net.vx.theme.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.sytetec.widget.simplepullview.SimplePullView;
import com.sytetec.widget.simplepullview.SimplePullView.OnRefreshListioner;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.BillAdapter;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bill extends Base implements OnRefreshListioner {

	boolean isInit;// 避免多次刷新
	SimplePullView mSimplePullView;
	ListView mListView;
	BillAdapter mBillAdapter;
	/**
	 * Backing list shared with BillAdapter; each change to it is followed by notifyDataSetChanged.
	 */
	List<JSONObject> items;
	/**
	 * Starts empty so the first request in onCreate loads page one; each successful reply
	 * overwrites it.
	 */
	String cookie = "";

	void getCoinTransaction(final String pageCookie) {
		WXAPIHelper.get().getCoinTransaction(pageCookie, new OnResponseListener() {

			@Override
			public void onSuccess(String s) {
				// An empty reply skips all handling, including the refresh or load-more completion
				// calls.
				if (!TextUtils.isEmpty(s)) {
					try {
						JSONObject j = new JSONObject(s);
						// A missing "cookie" or "loglist" field throws and ends like an error, the
						// rows kept.
						cookie = j.getString("cookie");
						JSONArray array = j.getJSONArray("loglist");
						// 如果为第一次获取数据
						if (TextUtils.isEmpty(pageCookie)) {
							items.clear();
							mBillAdapter.notifyDataSetChanged();
						}
						if (array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								items.add(array.getJSONObject(i));
							}
							mBillAdapter.notifyDataSetChanged();
							// Example: a load-more that returns 20 rows appends them and keeps
							// load-more on; a reply with no rows turns it off.
							mSimplePullView.setHasMore(true);
						} else {
							// 没有新数据时关闭加载更多
							mSimplePullView.setHasMore(false);
						}
						// 结束刷新或加载更多
						if (TextUtils.isEmpty(pageCookie)) {
							mSimplePullView.onRefreshComplete();
						} else {
							mSimplePullView.onLoadMoreComplete();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						onError(s);
					}

				}
			}

			@Override
			public void onError(String error) {
				if (TextUtils.isEmpty(pageCookie)) {
					mSimplePullView.onRefreshComplete();
				} else {
					mSimplePullView.onLoadMoreComplete();
				}
			}

			@Override
			public void onCache(String s) {

			}
		});
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bill_list);
		mSimplePullView = (SimplePullView) findViewById(R.id.bill_list_container);
		mListView = (ListView) findViewById(R.id.bill_list_listview);

		items = new ArrayList<JSONObject>();

		mBillAdapter = new BillAdapter(this, items);
		mListView.setAdapter(mBillAdapter);

		mSimplePullView.setRefreshListioner(this);

		setTitleName(getString(R.string.label_bill));

		getCoinTransaction(cookie);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!isInit) {// 记录是否加载过
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
		}
	}

	@Override
	public void onRefresh() {
		// Passes an empty cookie, not the saved one, so the list restarts from page one.
		getCoinTransaction("");
	}

	@Override
	public void onLoadMore() {
		getCoinTransaction(cookie);
	}
}
