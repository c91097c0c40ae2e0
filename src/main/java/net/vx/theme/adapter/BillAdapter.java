/*
 * Turns a list of coin-log JSON objects into list rows, one row per entry. Each inflated row keeps
 * a ViewHolder in its tag, so a recycled row skips the three view lookups.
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

import org.json.JSONObject;

/**
 * Rows of the coin transaction list (Bill): one "loglist" entry each, {"name": what the coins
 * were spent on or earned by, "cost": coins, negative when spent, "time"}.
 */
public class BillAdapter extends BaseAdapter {
	Context mContext;
	List<JSONObject> items;

	public BillAdapter(Context context, List<JSONObject> items) {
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
		ViewHolder holder;
		// A recycled view is reused only when it carries a holder in its tag; any other view is
		// replaced by a fresh inflation.
		if (view != null && view.getTag() != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// without adding it to the parent.
			view = LayoutInflater.from(mContext).inflate(R.layout.item_bill, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) view.findViewById(R.id.tv_bill_name);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_bill_time);
			holder.tv_cost = (TextView) view.findViewById(R.id.tv_bill_cost);
			view.setTag(holder);
		}
		JSONObject item = items.get(position);
		holder.tv_name.setText(item.optString("name"));
		holder.tv_time.setText(item.optString("time"));
		// optInt gives 0 when "cost" is missing or not numeric, so such rows show 0 in the
		// bill_cost format. The optString calls above give empty text for a missing key.
		holder.tv_cost.setText(mContext.getString(R.string.bill_cost, item.optInt("cost")));
		return view;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_cost;
	}
}
