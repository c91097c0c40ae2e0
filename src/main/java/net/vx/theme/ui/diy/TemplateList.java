/*
 * Shows a three-column grid of DIY templates fetched page by page, and on creation asks the server
 * whether another DIY theme may be made, turning a refusal into a VIP or over-limit dialog. While
 * the list is empty, onResume reads the cached first page when a user name is set and then
 * requests the current page. Pull-to-refresh goes back to page 1, and scrolling near the end asks
 * for the next page. The isMore flag guards against overlapping loads: it is set before a
 * load-more and cleared by every list response or error.
 */
package net.vx.theme.ui.diy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.common.C;
import net.vx.theme.common.Env;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.newui.MissionActivity;
import net.vx.theme.newui.fragment.adapter.TemplateListAdapter;
import net.vx.theme.newui.fragment.adapter.TemplateListBean;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.Base.ENUM_TYPE;
import net.vx.theme.ui.Self;
import net.vx.theme.ui.Vip;
import net.vx.theme.utils.Cache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateList extends Base implements View.OnClickListener{
	
	private static final int RESPONSE_SUCCESS = 1;
	private static final int RESPONSE_FAIL = -1;
	private RecyclerView mListView;
	
	/**
	 * The next page to request. onLoadMore advances it before fetching, and onrefresh resets it to
	 * 1.
	 */
	private int page = 1;
	
	TemplateListAdapter mAdapter;
	GridLayoutManager layoutmanger;
	SwipeRefreshLayout mSimplePullView;
	View view_more;
	/**
	 * Starts true, so scrolling cannot trigger a load-more until the first list request has
	 * answered.
	 */
	boolean isMore = true;
	
	ArrayList<TemplateListBean> mList;
	
	boolean isInitialize;
	
	/**
	 * 判断是否还可以制作DIY主题
	 */
	private void checkCanCreateDIY(){
		ProgressManager.showLoading(this, getString(R.string.xlistview_header_hint_loading), false);
		// The loading indicator shown above is hidden on both success and error; onCache leaves it
		// as it is.
		WXAPIHelper.get().isCanAddDIYTheme(new OnResponseListener() {
			
			@Override
			public void onSuccess(String response) {
				ProgressManager.hideLoading();
			}
			
			@Override
			public void onError(String response) {
				// Chooses the dialog in order: a null body, a body containing "436", an errno of
				// 4006 or unparsable JSON each open the VIP dialog. Any other JSON error body
				// opens the over-limit dialog.
				if(response != null){
					if(response.contains("436")){
						showVIPDialog();
					}else{
						try {
							JSONObject json = new JSONObject(response);
							if(json.has("errno") && json.getInt("errno") == 4006){
								showVIPDialog();
							}else{
								showOverLimitDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showVIPDialog();
						}
					}
				}else{
					showVIPDialog();
				}
				ProgressManager.hideLoading();
			}

			@Override
			public void onCache(String response) {

			}
			
		});
	}

	private void getCache(){
		
		new Thread(){

			@Override
			public void run() {
				super.run();
				// The cache key is the hash of the page-1 URL, so only the first page is looked
				// up. The value is posted to mHandler so it reaches the main thread.
				String cache =Cache.getJsonCacheValue((C.API_TEMPLATE_LIST + "?api.page=1").hashCode() );
				Message msg = mHandler.obtainMessage();
				msg.what = RESPONSE_SUCCESS;
				msg.obj = cache;
				mHandler.sendMessage(msg);
			}
			
		}.start();
	}
	
	
	/**
	 * The page parameter shadows the field, so the callback sees the page that was requested even
	 * if the field changes later.
	 */
	private void getThemeList(final int page){

		WXAPIHelper.get().getTemplateList(page, new OnResponseListener() {
			
			@Override
			public void onSuccess(String response) {
				
				if (response != null && !"".equals(response) ) {
					
					try {
						JSONArray json = new JSONArray(response);
						
						List<TemplateListBean> themes = TemplateListBean.parse(json);

						// An empty array leaves the current list as it is; page 1 replaces the
						// items and later pages append to them.
						if(json != null && json.length() > 0){
							if(page == 1){
								
								mList.clear();
								
								mList.addAll(themes);
								
								mAdapter.notifyDataSetChanged();
								
							}else{
								mList.addAll(themes);
								
								mAdapter.notifyDataSetChanged();
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				// Runs after parsing whether or not it failed: it stops the refresh spinner,
				// allows the next load-more and hides the footer.
				mSimplePullView.setRefreshing(false);
				isMore = false;
				view_more.setVisibility(View.GONE);
			}
			
			@Override
			public void onError(String response) {
				Log.e("tag", " vip list error:" );
				mSimplePullView.setRefreshing(false);
				isMore = false;
				view_more.setVisibility(View.GONE);
			}

			@Override
			public void onCache(String response) {

			}
			
		});

	}
	
	Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESPONSE_SUCCESS:
				
				break;
				
				case RESPONSE_FAIL:
					
					break;
			};
		};
	};
	
	private void getVipCost(){
		
		WXAPIHelper.get().getVipCost(new OnResponseListener() {
			
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject json = new JSONObject(response);
					
					// The VIP dialog opens only when the JSON holds "vip" equal to 0; a missing
					// key or a parse failure shows nothing.
					if(json.has("vip") && json.getInt("vip") == 0){
						showVIPDialog();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(String response) {
				
			}

			@Override
			public void onCache(String response) {

			}
		});
		
	}

	private SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		
		@Override
		public void onRefresh() {
			onrefresh();
		}
	};
	
	final void onLoadMore(){
		page = page + 1;
		getThemeList(page);
		// Shows the footer until getThemeList hides it in its success or error callback.
		view_more.setVisibility(View.VISIBLE);
	}
	final void onrefresh(){
		page = 1;
		getThemeList(page);
	}
	
	final void showOverLimitDialog(){
		showDialog(getString(R.string.dialog_title), getString(R.string.dialog_DIY_overlimit), getString(R.string.dialog_DIY_DownloadMyTheme),
				   new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(TemplateList.this, Self.class);
						startActivity(intent);
						// Closes this screen after starting Self, so back navigation does not
						// return here.
						finish();
					}
				});
	}
	
	/**
	 * Every path out of this dialog ends the activity: cancel, open (which starts Vip first) and
	 * dismiss.
	 */
	final void showVIPDialog(){
		showDialog(getString(R.string.dialog_title), 
				getString(R.string.dialog_openVip),
				getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}, 
				getString(R.string.dialog_open), 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UmengManager.get().onEvent("TouchDIYUpgradeVIP");
						Intent intent =new Intent();
						intent.setClass(TemplateList.this, Vip.class);
						startActivity(intent);
						finish();
					}
				}, false, new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.mTaskBtn){
			UmengManager.get().onEvent("TouchGetCoinBtn");
			Intent intent =new Intent();
			intent.setClass(this, MissionActivity.class);
			startActivity(intent);
		}else if(v.getId() == R.id.btn_setting){
			UmengManager.get().onEvent("TouchOpenToolbox");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_template_list);

		mSimplePullView = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		mListView = (RecyclerView) findViewById(R.id.mListView);
		view_more = findViewById(R.id.view_more);
		findViewById(R.id.mTaskBtn).setOnClickListener(this);
		findViewById(R.id.btn_setting).setOnClickListener(this);

		// A span count of 3 lays the templates out three per row.
		layoutmanger = new GridLayoutManager(this, 3);
		mList = new ArrayList<TemplateListBean>();
		mListView.setLayoutManager(layoutmanger);
		mAdapter = new TemplateListAdapter(mList, this);
		mListView.setAdapter(mAdapter);
		mSimplePullView.setOnRefreshListener(onRefresh);
		setTitleName(getString(R.string.title_DIY_template_list));

		mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Loads more only when scrolling down, no load is pending and the last visible
				// position is within four of the end. For example, with 30 items, position 26
				// meets 26 >= 30 - 4. Setting isMore first stops repeated scroll events from
				// firing more requests.
				if ((layoutmanger.findLastVisibleItemPosition() >= (layoutmanger.getItemCount() - 4)) && dy > 0 && !isMore) {
					isMore = true;
					Log.e("tag", "loadmore");
					onLoadMore();
				}
			}
		});

		//第一步 判断是否还可以制作DIY主题
		checkCanCreateDIY();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Sets up the action bar items once, on the first resume only.
		if(!isInitialize){
			isInitialize = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL,ENUM_TYPE.TYPE_USER,ENUM_TYPE.TYPE_NULL);
		}
		
		// Fetching only while the list is empty keeps items that are already loaded when the
		// activity resumes again.
		if(mList.size() == 0){
			if(!TextUtils.isEmpty(Env.get().getUsername())){
				getCache();
			}
			
			getThemeList(page);
		}
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
}
