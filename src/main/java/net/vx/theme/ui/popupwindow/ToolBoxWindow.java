/*
 * A full-screen toolbox popup with fixed tool buttons plus up to six extra items described by a
 * JSON array from OnlineParamsManager. init wires up the fixed buttons, sets the popup properties
 * and then calls initExtra, which fills slots w1 to w6 in order and stores each item's JSON object
 * as the tag of its view. onClick dispatches on view id for the fixed buttons and otherwise treats
 * a tagged view as an extra item, opening its url in MyWebView.
 */
package net.vx.theme.ui.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.ImageLoaderManager;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.MyWebView;
import net.vx.theme.ui.diy.TemplateList;
import net.vx.theme.ui.lock.LockHome;
import net.vx.theme.ui.lock.LocusSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolBoxWindow extends Base implements OnClickListener {

	ImageButton ibtn_close;
	ImageView iv_locus;
	ImageView iv_diy;
	ImageView iv_ziti;
	View mRootView;
	Activity mContext;
	JSONArray extraData;

	/**
	 * The three arrays run in parallel: index i names the container, icon and text views of extra
	 * slot i, so they must stay the same length.
	 */
	int[] extraViews = { R.id.w1, R.id.w2, R.id.w3, R.id.w4, R.id.w5, R.id.w6 };
	int[] extraIcons = { R.id.iw1, R.id.iw2, R.id.iw3, R.id.iw4, R.id.iw5, R.id.iw6};
	int[] extraTexts = { R.id.tw1, R.id.tw2, R.id.tw3, R.id.tw4, R.id.tw5, R.id.tw6};

	public ToolBoxWindow(Activity context) {
		mContext = context;
		init();
	}

	void init() {
		mRootView = LayoutInflater.from(mContext).inflate(R.layout.toolbox, null);
		ibtn_close = (ImageButton) mRootView.findViewById(R.id.ibtn_close);
		iv_locus = (ImageView) mRootView.findViewById(R.id.iv_locus);
		iv_diy = (ImageView) mRootView.findViewById(R.id.iv_diy);
		iv_ziti = (ImageView) mRootView.findViewById(R.id.iv_ziti);
		ibtn_close.setOnClickListener(this);
		iv_locus.setOnClickListener(this);
		iv_diy.setOnClickListener(this);
		iv_ziti.setOnClickListener(this);

		setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setAnimationStyle(R.style.PopupWindowAnimation);
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);

		setContentView(mRootView);

		//动态工具项初始化
		initExtra();
	}
	
	void initExtra(){
		String extra = OnlineParamsManager.get().getToolboxExtra();
		// A null, empty or blank parameter leaves the extra rows and slots as the layout defines
		// them.
		if(extra == null || "".equals(extra.trim())){
			return;
		}
		
		try {
			extraData = new JSONArray(extra);
			// Row 2 shows for one or more items and row 3 for four or more; e.g. two items show
			// only row 2, five show rows 2 and 3.
			if(extraData.length() > 0){
				mRootView.findViewById(R.id.toolbox_row2).setVisibility(View.VISIBLE);
			}
			if(extraData.length() > 3){
				mRootView.findViewById(R.id.toolbox_row3).setVisibility(View.VISIBLE);
			}
			JSONObject item ;
			View itemView;
			ImageView icon;
			TextView text;
			// 只有固定数量的工具项位置
			for(int i =0 ; i < extraData.length() && i < extraViews.length;++i){
				itemView = mRootView.findViewById(extraViews[i]);
				itemView.setVisibility(View.VISIBLE);
				item = extraData.getJSONObject(i);
				icon = (ImageView)mRootView.findViewById(extraIcons[i]);
				text = (TextView)mRootView.findViewById(extraTexts[i]);
				text.setText(item.getString("text"));
				ImageLoaderManager.get().displayImage(item.getString("icon"), icon);
 				// The JSON object is kept as the tag so onClick can read its text and url later.
 				itemView.setTag(item);
 				itemView.setOnClickListener(this);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ibtn_close) {
			dismiss();
		} else if (v.getId() == R.id.iv_locus) {
			// 锁屏
			UmengManager.get().onEvent("TouchOpenLocus");
			// isLocusInit picks the screen to start, LockHome or LocusSet, and both paths close
			// the toolbox afterwards.
			if (LocusManager.get().isLocusInit()) {
				// 启动锁屏Home
				Intent intent = new Intent();
				intent.setClass(mContext, LockHome.class);
				mContext.startActivity(intent);
			} else {
				// 启动锁屏Set
				Intent intent = new Intent();
				intent.setClass(mContext, LocusSet.class);
				mContext.startActivity(intent);
			}
			dismiss();
		} else if (v.getId() == R.id.iv_ziti) {
			// 字体
		} else if (v.getId() == R.id.iv_diy) {
			// 美化
			UmengManager.get().onEvent("TouchOpenToolboxDIY");
			Intent intent = new Intent();
			intent.setClass(mContext, TemplateList.class);
			mContext.startActivity(intent);
			dismiss();
		} else {
			// Only extra slots are tagged, so untagged views are ignored; a missing text or url
			// key, or a tag that is not a JSONObject, is caught and printed.
			if(v.getTag() != null) {
				try {
					JSONObject object = (JSONObject) v.getTag();
					UmengManager.get().onTouchToolboxItem(object.getString("text"));
					Intent intent = new Intent(mContext,MyWebView.class);
					intent.putExtra("url", object.getString("url"));
					mContext.startActivity(intent);
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void show(View anchor) {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
}
