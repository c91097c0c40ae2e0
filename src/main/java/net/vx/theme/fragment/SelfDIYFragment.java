/*
 * Lists the user's DIY themes in a ListView backed by MyDIYAdapter. onCreateView builds the
 * adapter over data and requests the list through WXAPIHelper. Both the cached and the network
 * reply replace data with a new list parsed from a JSON array and pass it to the adapter. Errors
 * and empty or malformed replies leave the shown list as it was.
 */
package net.vx.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.MyDIYAdapter;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfDIYFragment extends Fragment {
	List<JSONObject> data = new ArrayList<JSONObject>();
	MyDIYAdapter adapter;
	ListView mListView;
	/**
	 * Needs adapter to be set first, because both callbacks call it; onCreateView keeps that
	 * order.
	 */
	public void getMyDIYThemeList(){
	WXAPIHelper.get().getMyDIYTheme(new OnResponseListener() {
			
			@Override
			public void onSuccess(String json) {
				if(!TextUtils.isEmpty(json)){
					try {
						JSONArray json_array = new JSONArray(json);
						// A new list is built on each reply, so cached and fresh replies replace
						// the items instead of adding to them.
						data=new ArrayList<JSONObject>();
						for(int i=0;i<json_array.length();i++){
							data.add(json_array.getJSONObject(i));
						}
						adapter.setData(data);
						adapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onCache(String json) {
				if(!TextUtils.isEmpty(json)){
					try {
						JSONArray json_array = new JSONArray(json);
						data=new ArrayList<JSONObject>();
						for(int i=0;i<json_array.length();i++){
							data.add(json_array.getJSONObject(i));
						}
						adapter.setData(data);
						adapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onError(String error) {
				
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
		View view = inflater.inflate(R.layout.act_mine_diy, null);
		// Starts over the initially empty data list; later replies hand the adapter their own list
		// through setData.
		adapter = new MyDIYAdapter(this, data);
		mListView = (ListView) view.findViewById(R.id.actual_listview);
		mListView.setAdapter(adapter);
		getMyDIYThemeList();
		return view;
	}
}
