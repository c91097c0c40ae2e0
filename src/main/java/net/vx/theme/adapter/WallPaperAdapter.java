/*
 * Lays wallpapers out three per list row. getCount returns the number of rows, and getView maps
 * each row and column to an item index, loads that item's thumbnail, and stores the JSON item as
 * the image's tag so the shared onClick can read its url. The context must be a WallPaper
 * activity, because onClick casts it to read the source.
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

import com.nostra13.universalimageloader.ImageLoaderManager;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.ui.lock.WallPaper;
import net.vx.theme.ui.lock.WallPaperShot;

import org.json.JSONObject;

/**
 * Wallpapers of one catalog ({id, thumb, url}), three thumbnails a row. A tap crops the wallpaper
 * for the lock (WallPaperShot), or, from the DIY editor (source 1), returns its url.
 */
public class WallPaperAdapter extends BaseAdapter implements View.OnClickListener {

	static final int COLUMNS = 3;
	static final int[] IMAGE_IDS = { R.id.iv_wallpaper1, R.id.iv_wallpaper2, R.id.iv_wallpaper3 };

	Context mContext;
	List<JSONObject> items;

	public WallPaperAdapter(Context context, List<JSONObject> items) {
		this.mContext = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// Rounds up, so 7 items give (7 + 2) / 3 = 3 rows, and the last row holds one wallpaper.
		return (items.size() + COLUMNS - 1) / COLUMNS;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_wallpaper, null);
		}
		for (int i = 0; i < COLUMNS; i++) {
			ImageView iv = (ImageView) view.findViewById(IMAGE_IDS[i]);
			// Row 2, column 1 maps to item 2 * 3 + 1 = 7.
			int index = position * COLUMNS + i;
			if (index < items.size()) {
				JSONObject item = items.get(index);
				iv.setVisibility(View.VISIBLE);
				iv.setTag(item);
				iv.setOnClickListener(this);
				ImageLoaderManager.get().displayImage(item.optString("thumb"), iv);
			} else {
				// INVISIBLE keeps the empty cell's space in the row. Clearing the listener stops a
				// recycled cell from opening the item it showed before.
				iv.setVisibility(View.INVISIBLE);
				iv.setOnClickListener(null);
			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		String url = ((JSONObject) v.getTag()).optString("url");
		if (((WallPaper) mContext).getSource() == 1) {
			Activity activity = (Activity) mContext;
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("url", url));
			activity.finish();
		} else {
			Intent intent = new Intent(mContext, WallPaperShot.class);
			intent.putExtra("url", url);
			mContext.startActivity(intent);
		}
	}
}
