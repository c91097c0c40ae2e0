/*
 * Shows the user's own DIY themes as rows of two cells, left and right, fed from a list of JSON
 * objects. getView reuses the row holder stored as the row view's tag, and the holder maps row n
 * to themes 2n and 2n+1. Each cell shows a thumbnail, a use button and, for themes not yet online,
 * an upload button; the tapped view's tag carries the theme JSON. Using asks for confirmation,
 * then fetches WeChat config before applying the theme; a long press confirms, then deletes the
 * theme on the server and locally before the fragment reloads the list.
 */
package net.vx.theme.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.fragment.SelfDIYFragment;
import net.vx.theme.manager.DIYManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.model.MTheme;
import net.vx.theme.ui.Self;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDIYAdapter extends BaseAdapter {
	Self mContext;
	List<JSONObject> data;
	SelfDIYFragment fragment;
	DisplayImageOptions options;

	public MyDIYAdapter(SelfDIYFragment fragment, List<JSONObject> data) {
		this.fragment = fragment;
		// The cast requires the fragment to be attached to a Self activity when the adapter is
		// built.
		this.mContext = (Self) fragment.getActivity();
		this.data = data;
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}

	/**
	 * Counts rows, not themes: two themes per row, rounded up. Example: 5 themes give ceil(2.5) =
	 * 3 rows, and the last row's right cell is hidden; an empty list gives 0 rows.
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
	 * Returns the row index rather than a theme JSON.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A convertView carrying a tag is taken as a row built here and its holder is rebound;
	 * otherwise a new row is inflated. The returned view is always the holder's own root, so
	 * setView must rebind every cell field each time.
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
	 * Only swaps the reference; the list does not redraw until notifyDataSetChanged is called on
	 * the adapter.
	 */
	public void setData(List<JSONObject> data) {
		this.data = data;
	}

	/**
	 * Owns one inflated row and its two cell holders; it stores itself as the row root's tag so
	 * getView can find it on reuse.
	 */
	class ViewHolder {
		final MyDIYAdapter adapter;
		int position;
		View view_parent;
		View view_left;
		View view_right;
		ViewHolderChild right;
		ViewHolderChild left;

		public ViewHolder(MyDIYAdapter adapter) {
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
		 * Example: row 2 binds themes 4 and 5 to its left and right cells.
		 */
		public void setView(int position) {
			left.setView(2 * position);
			right.setView(2 * position + 1);
		}

		/**
		 * Binds one cell; the same object listens for use and upload taps and for long presses on
		 * the cell.
		 */
		class ViewHolderChild implements View.OnClickListener, View.OnLongClickListener {
			final ViewHolder holder;
			int position;
			View view_root;
			JSONObject item;
			ImageView iv_cover;
			Button tv_use;
			TextView tv_save;

			ViewHolderChild(ViewHolder holder) {
				this.holder = holder;
			}

			void init(View view_root) {
				this.view_root = view_root;
				this.iv_cover = (ImageView) view_root.findViewById(R.id.iv_cover);
				this.tv_use = (Button) view_root.findViewById(R.id.tv_use);
				this.tv_save = (TextView) view_root.findViewById(R.id.tv_save);

				tv_use.setOnClickListener(this);

				// The cover is half the screen width less a scaled margin, 1.78 times as tall.
				// Example: a screen 1080 wide with a scaled margin of 40 gives 500 by 890.
				int width = UIManager.get().getScreenWidth() / 2 - UIManager.get().getScaleLength(25);
				int height = (int) (width*1.78);
				UIManager.get().setViewLength(iv_cover, width, height);
			}

			@Override
			public void onClick(final View view) {
				// A view without a theme tag is ignored.
				if (view.getTag() != null) {
					if (view.getId() == R.id.tv_use) {
						UmengManager.get().onEvent("TouchMyDIYUse");
						// The theme is the one on the button when it is tapped, whatever row the
						// button shows once the request returns.
						final JSONObject data = (JSONObject) view.getTag();
						// Runs only after the user confirms: success turns the tagged theme JSON
						// into an MTheme and applies it, any failure there is only logged, an
						// error shows the WeChat-not-installed tip, and cached responses are
						// ignored.
						final WXAPIHelper.OnResponseListener onResponse = new WXAPIHelper.OnResponseListener() {

							@Override
							public void onSuccess(String response) {
								try {
									MTheme theme = DIYManager.get().generateMTheme(data);
									holder.adapter.mContext.useDIYTheme(theme);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onError(String error) {
								holder.adapter.mContext.showDownloadWeChatTips(holder.adapter.mContext.getString(R.string.wechat_not_install));
							}

							@Override
							public void onCache(String cache) {

							}
						};

						DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								DIYManager.get().getWechatConfig(onResponse);
							}
						};
						// The negative button has no listener, so cancelling only closes the
						// dialog; touching outside closes it too.
						showDialog(holder.adapter.mContext, holder.adapter.mContext.getString(R.string.usediytheme_alert_title), holder.adapter.mContext.getString(R.string.alert_usediytheme), holder.adapter.mContext.getString(R.string.alert_negative), null, holder.adapter.mContext.getString(R.string.alert_positive), onClickListener, true);

					}
					if (view.getId() == R.id.tv_save) {
						// Within this method the loading indicator is hidden only in the catch,
						// when building the request throws, for example when the theme JSON has no
						// integer id.
						ProgressManager.showLoading(holder.adapter.mContext, "正在上传，请稍候...", false);
						UmengManager.get().onEvent("TouchMyDIYUpload");
						try {
							JSONObject config = (JSONObject) view.getTag();
							DIYManager.get().uploadDIYTheme(config.getInt("id"), new DIYManager.OnFinishListener() {
								@Override
								public void onFinish(Object data) {
									// A null result counts as failure; on success the upload
									// button is hidden and stops listening so the same theme is
									// not uploaded again from this cell.
									if(data==null){
										Toast.makeText(holder.adapter.mContext,R.string.toast_upload_diy_theme_failure,Toast.LENGTH_LONG).show();
									}else {
										Toast.makeText(holder.adapter.mContext,R.string.toast_upload_diy_theme_success,Toast.LENGTH_LONG).show();
										view.setVisibility(View.INVISIBLE);
										view.setOnClickListener(null);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							ProgressManager.hideLoading();
						}

					}
				}
			}

			/**
			 * Deletes on the server by the id read as a string; only after success is the local
			 * copy removed by the same id read as an int and the fragment asked to reload the
			 * list, so a failed request touches neither.
			 */
			void doDeleteDIYTheme(final JSONObject diyTheme) {
				try {
					WXAPIHelper.get().deleteDIYTheme(diyTheme.getString("id"), new WXAPIHelper.OnResponseListener() {

						@Override
						public void onSuccess(String response) {
							Toast.makeText(holder.adapter.mContext, R.string.toast_operation_success, Toast.LENGTH_LONG).show();
							try {
								DIYManager.get().removeLocalData(diyTheme.getInt("id"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							holder.adapter.fragment.getMyDIYThemeList();
						}

						@Override
						public void onError(String error) {
							Toast.makeText(holder.adapter.mContext, R.string.toast_operation_failure, Toast.LENGTH_LONG).show();
						}

						@Override
						public void onCache(String cache) {
							
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			/**
			 * In range: shows the cell, tags the root and use button with the theme, and resets
			 * the cover to the default image so a reused cell does not keep the previous cover
			 * while loading. Out of range, as for the right cell of an odd last row: clears item
			 * and hides the cell.
			 */
			void setView(int position) {
				this.position = position;
				if (position < holder.adapter.data.size()) {
					view_root.setVisibility(View.VISIBLE);
					item = holder.adapter.data.get(position);
					view_root.setTag(item);
					tv_use.setTag(item);
					iv_cover.setImageResource(R.drawable.img_default);
					try {
						// Only themes explicitly marked is_online false get the upload button; a
						// missing flag counts as online. The else branch clears the listener
						// because cells are reused.
						if (item.has("is_online") && !item.getBoolean("is_online")) {
							tv_save.setTag(item);
							tv_save.setVisibility(View.VISIBLE);
							tv_save.setOnClickListener(this);
						} else {
							tv_save.setVisibility(View.INVISIBLE);
							tv_save.setOnClickListener(null);
						}
						// Every image entry of type thumb is displayed, so with several the last
						// one wins; URLs starting with http go through the image loader, anything
						// else is read as a local URI.
						if (item.has("images")) {
							JSONArray jsonArray = item.getJSONArray("images");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								if (jsonObject.has("image_type") && "thumb".equals(jsonObject.getString("image_type"))) {
									String url = jsonObject.getString("image_url");
									if (url.startsWith("http")) {
										ImageLoaderManager.get().displayImage(url, iv_cover);
									} else {
										iv_cover.setImageURI(Uri.parse(url));
									}
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					item = null;
					view_root.setVisibility(View.INVISIBLE);
				}
				view_root.setOnLongClickListener(this);
			}

			/**
			 * Like showDialog but also sets the launcher icon; both do nothing while the activity
			 * is finishing, so no dialog is shown over a closing window.
			 */
			void showAlermDialog(Activity activity, String title, String message, String negativeButtonText, DialogInterface.OnClickListener onNegativeButtonClick, String positiveButtonText, DialogInterface.OnClickListener onPositiveButtonClick, boolean canCanceledOnTouchOutside) {
				if (!activity.isFinishing()) {
					AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNegativeButton(negativeButtonText, onNegativeButtonClick).setPositiveButton(positiveButtonText, onPositiveButtonClick).create();
					dialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside);

					dialog.setIcon(R.drawable.ic_launcher);
					dialog.show();
				}
			}

			void showDialog(Activity activity, String title, String message, String negativeButtonText, DialogInterface.OnClickListener onNegativeButtonClick, String positiveButtonText, DialogInterface.OnClickListener onPositiveButtonClick, boolean canCanceledOnTouchOutside) {
				if (!activity.isFinishing()) {
					AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNegativeButton(negativeButtonText, onNegativeButtonClick).setPositiveButton(positiveButtonText, onPositiveButtonClick).create();
					dialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside);
					dialog.show();
				}
			}

			@Override
			public boolean onLongClick(final View view) {
				// The root's tag is the theme set in setView; the positive button reads it again
				// when pressed and passes it to doDeleteDIYTheme.
				if (view.getTag() != null) {
					UmengManager.get().onEvent("TouchMyDIYDelete");
					DialogInterface.OnClickListener onPositiveButtonClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							JSONObject diyTheme = (JSONObject) view.getTag();
							doDeleteDIYTheme(diyTheme);
						}
					};
					showAlermDialog(holder.adapter.mContext, holder.adapter.mContext.getString(R.string.delete_diytheme_alert_title), holder.adapter.mContext.getString(R.string.alert_delete_diytheme), holder.adapter.mContext.getString(R.string.alert_negative), null, holder.adapter.mContext.getString(R.string.alert_positive), onPositiveButtonClick, true);
				}
				// Returning false reports the long press as not consumed.
				return false;
			}
		}
	}
}
