/*
 * Shows one row per wallpaper catalog with its name and thumbnail. A tap opens the WallPaper
 * screen, passing the catalog JSON as text and the source read from the hosting WallPaperCatalog
 * activity. Each row carries its current item as its tag, and onClick reads that tag back.
 */
package net.vx.theme.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.ImageLoaderManager;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.lock.WallPaper;
import net.vx.theme.ui.lock.WallPaperCatalog;

import org.json.JSONObject;

/**
 * Wallpaper catalogs of the server ({id, name, thumb}). A tap opens the catalog's wallpapers; when
 * the catalog was opened from the DIY editor (source 1) it waits for the chosen wallpaper.
 */
public class WallPaperCatalogAdapter extends BaseAdapter implements View.OnClickListener {

	Context mContext;
	List<JSONObject> items;

	public WallPaperCatalogAdapter(Context context, List<JSONObject> items) {
		this.mContext = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_wallpaper_catalog, null);
			// The listener is set once, at inflation. The tag is reset on every bind below, so it
			// tells the listener which catalog a recycled row now shows.
			view.setOnClickListener(this);
		}
		JSONObject item = items.get(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(item.optString("name"));
		ImageLoaderManager.get().displayImage(item.optString("thumb"),
				(ImageView) view.findViewById(R.id.iv_thumb));
		view.setTag(item);
		return view;
	}

	@Override
	public void onClick(View v) {
		JSONObject item = (JSONObject) v.getTag();
		// The context must be a WallPaperCatalog activity, or this cast throws.
		int source = ((WallPaperCatalog) mContext).getSource();
		Intent intent = new Intent(mContext, WallPaper.class);
		intent.putExtra("catalog", item.toString());
		intent.putExtra("source", source);
		// Only source 1 logs the analytics event and starts the screen for a result with request
		// code 0. The chosen wallpaper therefore comes back to the hosting activity.
		if (source == 1) {
			UmengManager.get().onTouchDIYWallpaperItem(item.optString("name"));
			((Activity) mContext).startActivityForResult(intent, 0);
		} else {
			mContext.startActivity(intent);
		}
	}
}
