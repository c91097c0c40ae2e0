/*
 * Shows a list of themes as rows of two cells, each cell displaying a cover image loaded from the
 * theme JSON's cover URL. getView reuses the row holder kept in the row view's tag, and the holder
 * binds row n to themes 2n and 2n+1. Tapping a filled cell asks for confirmation, then builds an
 * MTheme from that cell's JSON and passes it to the hosting Self activity's useTheme.
 */
package net.vx.theme.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.manager.UIManager;
import net.vx.theme.model.MTheme;
import net.vx.theme.ui.Self;

import org.json.JSONException;
import org.json.JSONObject;

public class MyThemeAdapter extends BaseAdapter {
	Self mContext;
	List<JSONObject> data;
	DisplayImageOptions options;

	public MyThemeAdapter(Self context, List<JSONObject> data) {
		this.mContext = context;
		this.data = data;
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	}

	/**
	 * Two themes per row, rounded up: 3 themes give 2 rows, the second with a hidden right cell;
	 * an empty list gives none.
	 */
	public int getCount() {
		double result = 0;
		result += Math.ceil(data.size() / 2f);
		return (int) result;
	}
	
	public List<JSONObject> getData() {
		return data;
	}
	
	/**
	 * Returns the row index, not a theme.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses a tagged convertView's holder or inflates a new row, then rebinds both cells for this
	 * row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder(this);
		}
		holder.setView(position);
		return holder.view_parent;
	}

	/**
	 * Replaces the list reference only; the view refreshes after notifyDataSetChanged.
	 */
	public void setData(List<JSONObject> data) {
		this.data = data;
	}

	/**
	 * Owns one row; it stores itself as the row root's tag so getView can find it again.
	 */
	class ViewHolder {
		final MyThemeAdapter adapter;
		int position;
		View view_parent;
		View view_left;
		View view_right;
		ViewHolderChild right;
		ViewHolderChild left;

		public ViewHolder(MyThemeAdapter adapter) {
			this.adapter = adapter;
			init();
		}

		public void init() {
			view_parent = LayoutInflater.from(adapter.mContext).inflate(R.layout.v_group_diytheme_in_favorite, null);
			view_left = view_parent.findViewById(R.id.rootLeft);
			view_right = view_parent.findViewById(R.id.rootRight);

			left = new ViewHolderChild(this);
			left.init(view_left);
			right = new ViewHolderChild(this);
			right.init(view_right);
			view_parent.setTag(this);
		}

		/**
		 * Example: row 1 binds themes 2 and 3.
		 */
		public void setView(int position) {
			left.setView(2 * position);
			right.setView(2 * position + 1);
		}

		class ViewHolderChild implements View.OnClickListener {
			final ViewHolder holder;
			int position;
			View view_root;
			View view_lock;
			JSONObject item;
			ImageView iv_cover;
			Button tv_use;

			ViewHolderChild(ViewHolder holder) {
				this.holder = holder;
			}

			void init(View view_root) {
				this.view_root = view_root;
				view_lock = view_root.findViewById(R.id.ib_lock);
				iv_cover = (ImageView) view_root.findViewById(R.id.iv_cover);
				tv_use = (Button) view_root.findViewById(R.id.tv_use);

				// The cover is half the screen width less a scaled margin, 1.78 times as tall; a
				// screen 1080 wide with a margin of 40 gives 500 by 890.
				int width = UIManager.get().getScreenWidth() / 2 - UIManager.get().getScaleLength(25);
				int height = (int) (width*1.78);
				UIManager.get().setViewLength(iv_cover, width, height);
			}

			/**
			 * In range: show the cell, tag it with the theme and load its cover. Out of range:
			 * clear item and hide the cell. The click listener is set in both cases.
			 */
			void setView(int position) {
				this.position = position;
				if (position < holder.adapter.data.size()) {
					view_root.setVisibility(View.VISIBLE);
					item = holder.adapter.data.get(position);
					view_root.setTag(item);
					try {
						// A missing cover key is only logged, and the image view keeps whatever it
						// showed before.
						ImageLoaderManager.get().displayImage(item.getString("cover"), iv_cover);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					item = null;
					view_root.setVisibility(View.INVISIBLE);
				}

				view_root.setOnClickListener(this);
			}

			@Override
			public void onClick(final View view) {
				// Only cells tagged with a theme react; the theme is read from the tag when the
				// user confirms, and any failure building or applying it is only logged.
				if (view.getTag() != null) {
					DialogInterface.OnClickListener onPositiveButtonClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							try {
								JSONObject jsonFromServer = (JSONObject) view.getTag();
								MTheme theme = new MTheme(jsonFromServer);
								holder.adapter.mContext.useTheme(theme);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					};
					showDialog(holder.adapter.mContext, holder.adapter.mContext.getString(R.string.usediytheme_alert_title), holder.adapter.mContext.getString(R.string.alert_usediytheme), holder.adapter.mContext.getString(R.string.alert_negative), null, holder.adapter.mContext.getString(R.string.alert_positive), onPositiveButtonClick, true);

				}
			}

			/**
			 * Skipped while the activity is finishing; the negative button only closes the dialog,
			 * as does touching outside when allowed.
			 */
			void showDialog(Activity activity, String title, String message, String negativeButtonText, DialogInterface.OnClickListener onNegativeButtonClick, String positiveButtonText, DialogInterface.OnClickListener onPositiveButtonClick, boolean canCanceledOnTouchOutside) {
				if (!activity.isFinishing()) {
					AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNegativeButton(negativeButtonText, onNegativeButtonClick).setPositiveButton(positiveButtonText, onPositiveButtonClick).create();
					dialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside);
					dialog.show();
				}
			}
		}
	}
}
