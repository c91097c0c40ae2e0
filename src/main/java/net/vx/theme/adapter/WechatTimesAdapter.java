/*
 * Binds a list of MWechatTimes records to simple rows, each showing the record's tag text and its
 * count.
 */
package net.vx.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.model.MWechatTimes;

/**
 * One row a day: the day (MM-dd) and how often the messenger was opened through the lock.
 */
public class WechatTimesAdapter extends BaseAdapter {

	Context mContext;
	List<MWechatTimes> items;

	public WechatTimesAdapter(Context context, List<MWechatTimes> items) {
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
			// Inflating with no parent drops the layout root's params. No holder is kept, so views
			// are looked up again on each bind.
			view = LayoutInflater.from(mContext).inflate(R.layout.item_wechattimes, null);
		}
		MWechatTimes item = items.get(position);
		((TextView) view.findViewById(R.id.tv_date)).setText(item.getTag());
		((TextView) view.findViewById(R.id.tv_times)).setText(String.valueOf(item.getTimes()));
		return view;
	}
}
