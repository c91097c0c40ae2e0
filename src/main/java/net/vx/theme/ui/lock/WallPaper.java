/*
 * Lists the wallpapers of one category in a pull-to-refresh list, 21 per page. The category id
 * comes from the "catalog" JSON extra and is passed to WXAPIHelper.getImageLib. The first resume
 * and pull-to-refresh load page 1; load-more asks for `page`. Cached and network results take the
 * same path: page 1 replaces `items`, later pages append, the adapter is notified and `page`
 * advances. A receiver, registered in onCreate and unregistered in onDestroy, closes the screen on
 * the wallpaper-shot broadcast when LocusManager's wallpaper switch is on.
 */
package net.vx.theme.ui.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.sytetec.widget.simplepullview.SimplePullView;
import com.sytetec.widget.simplepullview.SimplePullView.OnRefreshListioner;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.WallPaperAdapter;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.Base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallPaper extends Base implements OnRefreshListioner {

	boolean isInit;
	/**
	 * page is the next page to request: it starts at 1 and becomes n+1 after page n arrives;
	 * source comes from the "source" extra, default 0.
	 */
	int page = 1, size = 21, source;
	
	ListView mListView;
	List<JSONObject> items;
	WallPaperAdapter mWallPaperAdapter;
	SimplePullView mSimplePullView;

	JSONObject catalog;
	String id;
	
	WallPaperShotReceiver mWallPaperShotReceiver;
	
	void getImageLib(final int pageNum) {
		WXAPIHelper.get().getImageLib(id, pageNum, size,
				new WXAPIHelper.OnResponseListener() {

					@Override
					public void onError(String errorMsg) {

						// pageNum 1 marks a refresh, so the matching completion call ends either
						// the refresh or the load-more spinner.
						if (pageNum == 1) {
							WallPaper.this.mSimplePullView.onRefreshComplete();
						} else {
							WallPaper.this.mSimplePullView
									.onLoadMoreComplete();
						}
					}

					@Override
					public void onSuccess(String result) {
						if (!TextUtils.isEmpty(result)) {
							try {

								JSONArray arr = new JSONArray(result);
								// Example: page 1 returns 21 objects, so items holds 21 and page
								// becomes 2; a load-more then adds 21 more to make 42, with page
								// 3.
								if (pageNum == 1) {
									items.clear();
								}
								for (int i = 0; i < arr.length(); ++i) {
									items.add(arr.getJSONObject(i));
								}
								mWallPaperAdapter.notifyDataSetChanged();
								// Set from pageNum rather than incremented, so a second delivery
								// for the same page still leaves page at pageNum + 1.
								WallPaper.this.page = pageNum + 1;

								if (pageNum == 1) {
									mSimplePullView.onRefreshComplete();
								} else {
									mSimplePullView.onLoadMoreComplete();
								}
								// An empty array turns load-more off; any non-empty page keeps it
								// on.
								mSimplePullView.setHasMore(arr.length() > 0 ? true : false);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onCache(String result) {
						if (!TextUtils.isEmpty(result)) {
							try {

								JSONArray arr = new JSONArray(result);
								if (pageNum == 1) {
									items.clear();
								}
								for (int i = 0; i < arr.length(); ++i) {
									items.add(arr.getJSONObject(i));
								}
								mWallPaperAdapter.notifyDataSetChanged();
								WallPaper.this.page = pageNum + 1;

								if (pageNum == 1) {
									mSimplePullView.onRefreshComplete();
								} else {
									mSimplePullView.onLoadMoreComplete();
								}
								mSimplePullView.setHasMore(arr.length() > 0 ? true : false);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	public int getSource() {
		return source;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_walepaper);
		
		mSimplePullView = (SimplePullView) findViewById(R.id.pullview_lib_list);
		mListView = (ListView) findViewById(R.id.lv_paper_list);
		mListView.setDivider(this.getResources().getDrawable(R.drawable.color_transparency));
		mListView.setDividerHeight(0);
		mListView.setSelector(R.drawable.color_transparency);
		
		items = new ArrayList<JSONObject>();
		mWallPaperAdapter = new WallPaperAdapter(this, items);
		mListView.setAdapter(mWallPaperAdapter);		
		mSimplePullView.setRefreshListioner(this);
		
		mWallPaperShotReceiver = new WallPaperShotReceiver();
		IntentFilter mintentFilter = new IntentFilter();
		mintentFilter.addAction("net.tr.wxtheme.action.wallpapershot");		
		registerReceiver(mWallPaperShotReceiver, mintentFilter);
		
		source = getIntent().getIntExtra("source", 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mWallPaperShotReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (!isInit) {
			isInit = true;
			
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);	
			
			String strCatalog = getIntent().getStringExtra("catalog");
			
			// If the extra is missing or has no "id", id stays null and page 1 is still requested
			// with it.
			if (!TextUtils.isEmpty(strCatalog)){
				try {
					catalog = new JSONObject(strCatalog);
					id = catalog.getString("id");	
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			getImageLib(1);
		}
	}

	@Override
	public void onLoadMore() {
		getImageLib(page);
	}

	@Override
	public void onRefresh() {
		getImageLib(1);		
	}

	class WallPaperShotReceiver extends BroadcastReceiver {
	
		@Override
		public void onReceive(Context context, Intent intent) {
	
			String action = intent.getAction();
	
			// Finishes only when the wallpaper switch is on; otherwise the broadcast has no effect
			// here.
			if ("net.tr.wxtheme.action.wallpapershot".equals(action)) {
				if (LocusManager.get().isLocusWallPaperSwitch())
					WallPaper.this.finish();
			}
		}
	
	}
	
}
