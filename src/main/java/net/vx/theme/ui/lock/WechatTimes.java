/*
 * Lists the entries from LocusManager.gtWechatOpenTimeList under a header that holds the total
 * count and a share button, and can share a screenshot of itself as an image. A tap on the share
 * button opens a two-item dialog, and the choice calls share with a moments flag. share shows a
 * loading indicator, captures the window with shot, lays the watermark over it with doodle and
 * passes the result to WechatManager. The registered listener, or the catch block, hides the
 * indicator again.
 */
package net.vx.theme.ui.lock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.WechatTimesAdapter;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.model.MWechatTimes;
import net.vx.theme.ui.Base;
import net.vx.theme.wechat.WechatActionListener;
import net.vx.theme.wechat.WechatManager;

public class WechatTimes extends Base implements OnClickListener {

	private ListView mListView;
	private TextView tv_count;
	private Button btn_share;
	private WechatTimesAdapter mAdapter;
	private List<MWechatTimes> items;
	/**
	 * Makes onResume set up the action bar menu only on the first resume, not each time the
	 * activity comes back to the front.
	 */
	private boolean isInit;

	/**
	 * Scales both bitmaps to the default screen width and draws the second over the bottom edge of
	 * the first. The result has the size of the scaled first bitmap. watermarkSource is recycled here,
	 * so callers must not use it afterwards.
	 */
	Bitmap doodle(Bitmap content, Bitmap watermarkSource) {

		// 放大分享内容bitmap至手机屏幕大小
		content = ImageManager.get().scaleImage(content, (float) UIManager.get().getScreenWidthDefault() / content.getWidth());
		// 放大水印bitmap至手机屏幕大小, 并放在底部
		Bitmap watermark = ImageManager.get().scaleImage(watermarkSource, (float) UIManager.get().getScreenWidthDefault() / watermarkSource.getWidth());

		// The canvas takes the size of the scaled content, so the watermark's bottom edge sits on
		// the content's bottom edge; e.g. content 1080x1500 and watermark 1080x200 draw the
		// watermark at y = 1300.
		Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(content, 0, 0, null);
		canvas.drawBitmap(watermark, 0, content.getHeight() - watermark.getHeight(), null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		// Only the passed-in watermark is recycled. content and the scaled copies are not.
		watermarkSource.recycle();

		return bitmap;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share:
			UmengManager.get().onEvent("TouchShareWechatTimes");
			showShareDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_times);

		mListView = (ListView) findViewById(R.id.lv_list);

		View bgView = (View) LayoutInflater.from(this).inflate(R.layout.wechat_times_list_header, null);
		tv_count = (TextView) bgView.findViewById(R.id.tv_count);
		btn_share = (Button) bgView.findViewById(R.id.btn_share);
		btn_share.setOnClickListener(this);
		// Passing false for isSelectable keeps the header from acting as a clickable list row, and
		// adding it before setAdapter suits older platform versions, which reject headers added
		// after an adapter is set.
		mListView.addHeaderView(bgView, null, false);

		// With a null list no adapter is set, so only the header shows, but the count below is
		// still filled in.
		items = LocusManager.get().gtWechatOpenTimeList();
		if (items != null) {
			mAdapter = new WechatTimesAdapter(this, items);
			mListView.setAdapter(mAdapter);
		}
		// The count is turned into a String, because an int passed to setText would be read as a
		// string resource id.
		tv_count.setText(new StringBuilder("").append(LocusManager.get().getWechatOpenTimes()).toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isInit) {
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);// 初始化ActionBar
		}
	}

	void share(final boolean isMoments) {
		ProgressManager.showLoading(this, getString(R.string.loading_share));
		
		try {
			Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.wechat_times_send_bg);
			// shot runs first, so the image shows the screen as it is when the share item is
			// chosen; the decoded watermark is recycled inside doodle.
			final Bitmap bitmap = doodle(shot(), watermark);
			WechatManager.get().sendImage(bitmap, isMoments);
			// Each callback posts its work with runOnUiThread, so the loading dialog and the toast
			// are touched on the UI thread whichever thread calls the listener.
			WechatManager.get().setWechatActionListener(new WechatActionListener() {

				@Override
				public void onCancel() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 关闭loading
							ProgressManager.hideLoading();
						}
					});
				}

				@Override
				public void onComplete(String key, Intent data) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 关闭loading
							ProgressManager.hideLoading();
							// 提示分享成功
							Toast.makeText(WechatTimes.this, R.string.share_success, Toast.LENGTH_SHORT).show();
						}
					});

				}

				@Override
				public void onError() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 关闭loading
							ProgressManager.hideLoading();
							// 提示分享失败
							Toast.makeText(WechatTimes.this, R.string.share_failed, Toast.LENGTH_SHORT).show();
						}
					});

				}
			});
		} catch (Exception e) {
			// A failure in decoding, capturing, composing or sending ends here, so the indicator
			// is hidden and the failure toast is shown directly.
			ProgressManager.hideLoading();
			//提示分享失败
			Toast.makeText(this, R.string.share_failed, Toast.LENGTH_SHORT).show();
		}
	}

	void shareWechat() {
		share(false);
	}

	void shareWechatMoments() {
		share(true);
	}

	/**
	 * Crops the status bar off the decor view's drawing cache; e.g. a screen height of 1920 and a
	 * status bar of 75 give a bitmap that starts at y = 75 and is 1845 pixels tall.
	 */
	Bitmap shot() {
		// 获取windows中最顶层的view
		View view = getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap cache = view.getDrawingCache();

		// 获取状态栏高度
		int sbHeight = UIManager.get().getStatusBarHeight();
		// 获取屏幕长和高
		int width = UIManager.get().getScreenWidth();
		int height = UIManager.get().getScreenHeight();
		// 去掉状态栏
		Bitmap shot = Bitmap.createBitmap(cache, 0, sbHeight, width, height - sbHeight);
		view.destroyDrawingCache();

		return shot;
	}

	void showShareDialog() {
		String[] type_items = getResources().getStringArray(R.array.wechat_share_done_menu);

		// Index 0 shares to a chat and any other index shares to moments, so the order of
		// wechat_share_done_menu decides which item does which.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.share_to_wechat).setItems(type_items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					shareWechat();
				} else {
					shareWechatMoments();
				}
			}
		});
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
