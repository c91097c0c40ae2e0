/*
 * Shows the user's own themes in a paged, pull-to-refresh list. getMyThemeList(p) asks WXAPIHelper
 * for page p. On success, page 1 starts a new data list and later pages append; the adapter is
 * then refreshed and the SimplePullView is told whether more pages may exist. onRefresh resets
 * page to 1, onLoadMore increments it, and onCreateView loads page 1 directly. A cached reply
 * always replaces the whole list.
 */
package net.vx.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytetec.widget.simplepullview.SimplePullView;
import com.sytetec.widget.simplepullview.SimplePullView.OnRefreshListioner;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.MyThemeAdapter;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.ui.Self;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfThemeFragment extends Fragment implements OnRefreshListioner {
	SimplePullView mSimplePullView;
	ListView mListView;
	MyThemeAdapter adapter;
	List<JSONObject> data = new ArrayList<JSONObject>();
	/**
	 * Page of the latest refresh or load-more; onCreateView requests page 1 without changing it.
	 */
	int page=1;
	/**
	 * p is final so the callbacks can tell a refresh (p == 1) from a load-more.
	 */
	private void getMyThemeList(final int p) {
		WXAPIHelper.get().getMyTheme(p, new OnResponseListener() {

			@Override
			public void onSuccess(String json) {
				if (!TextUtils.isEmpty(json)) {
					try {
						JSONArray json_array = new JSONArray(json);
						// Only page 1 discards earlier items; for example, p = 2 with three
						// objects makes the list grow by three.
						if (p == 1) {
							data = new ArrayList<JSONObject>();
						}
						if (json_array.length() > 0) {
							for (int i = 0; i < json_array.length(); i++) {
								data.add(json_array.getJSONObject(i));
							}
							adapter.setData(data);
							adapter.notifyDataSetChanged();
							mSimplePullView.setHasMore(true);
						}else{
							mSimplePullView.setHasMore(false);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Runs even when the reply was empty or failed to parse, so the pull indicator
				// stops in every success case.
				if(p==1){
				mSimplePullView.onRefreshComplete();
				}
				else{
					mSimplePullView.onLoadMoreComplete();
				}
			}

			@Override
			public void onError(String error) {
				// The indicator is stopped to match the requested page; the data and the page
				// counter are left as they were.
				if(p==1){
					mSimplePullView.onRefreshComplete();
					}
					else{
						mSimplePullView.onLoadMoreComplete();
					}
			}

			@Override
			public void onCache(String json) {

				if (!TextUtils.isEmpty(json)) {
					try {
						JSONArray json_array = new JSONArray(json);
						// Replaces the list whatever page was requested, and leaves the pull
						// view's has-more state unchanged.
						data = new ArrayList<JSONObject>();
						for (int i = 0; i < json_array.length(); i++) {
							data.add(json_array.getJSONObject(i));
						}
						adapter.setData(data);
						adapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.act_theme_list, null);
		adapter = new MyThemeAdapter((Self) getActivity(), data);
		mListView = (ListView) view.findViewById(R.id.actual_listview1);
		mListView.setAdapter(adapter);
		mSimplePullView = (SimplePullView) view.findViewById(R.id.listview);
		mSimplePullView.setRefreshListioner(this);
		// Pulls page 1 directly, which goes through the refresh-completion branch of the
		// callbacks.
		getMyThemeList(1);
		return view;
	}

	@Override
	public void onLoadMore() {
		page++;
		getMyThemeList(page);
	}

	@Override
	public void onRefresh() {
		page=1;
		getMyThemeList(page);
	}
}
