/*
 * Shows a list of wallpaper catalog entries fetched as a JSON array through WXAPIHelper. The
 * entries are held in one list that the adapter shares. The screen closes when a wallpaper-shot
 * broadcast arrives while LocusManager's locus wallpaper switch is on; WallPaperShot sends that
 * broadcast with the same action string. It also closes after any activity it launched returns,
 * passing that result back to its own caller. onCreate has to build the list and the adapter
 * before starting the request, because both callbacks write into them.
 */
package net.vx.theme.ui.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.WallPaperCatalogAdapter;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.Base.ENUM_TYPE;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallPaperCatalog extends Base {

	boolean isInit;
	ListView mListView;
	/**
	 * This is the same list instance given to the adapter, so the callbacks change it in place;
	 * assigning a new list would leave the adapter showing the old one.
	 */
	List<JSONObject> items;
	WallPaperCatalogAdapter mWallPaperCatalogAdapter;
	BroadcastReceiver mWallPaperShotReceiver;
	/**
	 * Read from the "source" extra in onCreate, and 0 when that extra is absent.
	 */
	int source;

	/**
	 * 获取壁纸商城目录
	 */
	void getImageLibCatalog() {
		// The onSuccess and onCache handlers clear the list before refilling it. Whichever arrives
		// later replaces the rows instead of adding to them.
		WXAPIHelper.get().getImagelibcatalog(new OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				// A null or empty response leaves the current rows as they are.
				if (!TextUtils.isEmpty(response)) {
					try {
						JSONArray ar = new JSONArray(response);
						items.clear();
						for (int i = 0; i < ar.length(); i++) {
							JSONObject json = ar.getJSONObject(i);
							items.add(json);
						}
						mWallPaperCatalogAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
						mWallPaperCatalogAdapter.notifyDataSetChanged();
					}
				}
			}

			// Errors change nothing, so a first load that fails leaves the list empty.
			@Override
			public void onError(String error) {

			}

			@Override
			public void onCache(String response) {
				if (!TextUtils.isEmpty(response)) {
					try {
						JSONArray ar = new JSONArray(response);
						items.clear();
						for (int i = 0; i < ar.length(); i++) {
							JSONObject json = ar.getJSONObject(i);
							items.add(json);
						}
						mWallPaperCatalogAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
						mWallPaperCatalogAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	public int getSource() {
		return source;
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The launched screen's result code and data go back unchanged, and this screen closes
		// whatever that result was.
		setResult(resultCode, data);
		finish();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpapercatalog);
		mListView = (ListView)this.findViewById(R.id.listView);
		items = new ArrayList<JSONObject>();
		mWallPaperCatalogAdapter = new WallPaperCatalogAdapter(this,items);
		mListView.setAdapter(mWallPaperCatalogAdapter);
		getImageLibCatalog();
		
		//注册壁纸截图的广播监听
		mWallPaperShotReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("net.tr.wxtheme.action.wallpapershot".equals(intent
						.getAction())) {
					// The broadcast alone does not close this screen; the switch must also be on.
					if (LocusManager.get().isLocusWallPaperSwitch()) {
						finish();
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("net.tr.wxtheme.action.wallpapershot");
		// This registration is paired with unregisterReceiver in onDestroy.
		registerReceiver(mWallPaperShotReceiver, filter);
		source = getIntent().getIntExtra("source", 0);
		setTitleName(getString(R.string.wallpaper_catalog));
		
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mWallPaperShotReceiver);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Menu setup runs only on the first resume of this instance.
		if (!isInit) {
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
		}
	}
	
}
