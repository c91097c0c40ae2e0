/*
 * Lays out themes two to a list row: row n shows theme 2n on the left and theme 2n+1 on the right.
 * Each half is bound by a ThemeViewHolderRecommend, and both are kept in a ThemeViewHolderPair on
 * the row's tag, so recycled rows skip inflation and view lookups.
 */
package net.vx.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.model.MTheme;

public class ThemeAdapter extends BaseAdapter {
	Context mContext;
	private List<MTheme> mList = new ArrayList<MTheme>();

	public ThemeAdapter(Context context, List<MTheme> themes) {
		this.mContext = context;
		// The caller's list replaces the empty default and is held by reference, not copied.
		this.mList = themes;
	}

	@Override
	public int getCount() {
		int count = 0;
		// Dividing by 2f keeps the half, so an odd count rounds up: 5 themes give ceil(2.5) = 3
		// rows, and the last row has only a left theme.
		count += Math.ceil(mList.size() / 2f);
		return count;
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
		ThemeViewHolderPair holder = null;
		// The instanceof check makes sure a recycled view really carries a pair holder before it
		// is cast.
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof ThemeViewHolderPair) {
			holder = (ThemeViewHolderPair) view.getTag();
		} else {
			holder = new ThemeViewHolderPair();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.uwx_main_grid_item_pair, null);
			holder.view_left = view.findViewById(R.id.uwx_main_grid_item_left);
			holder.view_right = view.findViewById(R.id.uwx_main_grid_item_right);
			holder.left = new ThemeViewHolderRecommend(this);
			holder.right = new ThemeViewHolderRecommend(this);
			holder.left.setView(holder.view_left);
			holder.right.setView(holder.view_right);
		}
		MTheme left = mList.get(position * 2);
		holder.left.init(left);
		// With an odd theme count the last row has no right theme; INVISIBLE rather than GONE
		// keeps that half's space in the layout.
		if (position * 2 + 1 < mList.size()) {
			holder.view_right.setVisibility(View.VISIBLE);
			MTheme right = mList.get(position * 2 + 1);
			holder.right.init(right);
		} else {
			holder.view_right.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

}
