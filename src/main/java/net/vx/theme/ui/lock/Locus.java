/*
 * Controller for a pattern-lock screen built on an inflated view. init binds the views, fills a
 * 3x3 grid of LocusPoint drawables and registers itself with LocusPassword. Completion, error and
 * start callbacks are forwarded to the single listener set through setOnLocusCompleteListener,
 * while onLocusTop is handled here. The status line turns red for errors and lock countdowns and
 * blue for normal tags. The background comes from the user's wallpaper, a cached or downloaded
 * theme image, or a bundled default; init must run before any method that touches a view, since
 * the view fields stay null until then.
 */
package net.vx.theme.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.sytetec.widget.locuspsw.LocusLine;
import com.sytetec.widget.locuspsw.LocusPassword;
import com.sytetec.widget.locuspsw.LocusPassword.OnLocusCompleteListener;
import com.sytetec.widget.locuspsw.LocusPassword.OnLocusDrawListener;
import com.sytetec.widget.locuspsw.LocusPoint;

import java.io.File;

import net.vx.theme.R;
import net.vx.theme.common.MD5;
import net.vx.theme.manager.AnimManager;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.ImageManager.CustomImageListener;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.UserManager;
import net.vx.theme.manager.WXThemeManager;
import net.vx.theme.ui.Home;

public class Locus implements OnLocusDrawListener, OnLocusCompleteListener {

	static final int LOCUS_POINT_WIDTH = 3;
	static final int LOCUS_POINT_HEIGHT = 3;

	Context mContext;
	View view_tip, view_parent;
	View view_notify, view_cover;
	ImageView iv_locus_cover, iv_locus_bg;
	Animation shakeAnimation;
	Button btn_left, btn_right;
	LocusPassword mLocusPassword;
	TextView tv_tag, tv_info;
	OnLocusCompleteListener mOnLocusCompleteListener;
	/**
	 * Last normal tag text, which setLocusLock restores when the lock-out ends.
	 */
	String tag;
	Context themeContext;

	public Locus(Context context) {
		mContext = context;
	}

	public void error(int resId) {
		error(mContext.getString(resId));
	}

	public void error(String tag) {
		tv_tag.setText(tag);
		tv_tag.setTextColor(mContext.getResources().getColor(R.color.red));
		tv_tag.startAnimation(shakeAnimation);
	}

	/**
	 * Maps row i and column j to a slot with i*3+j, so i=1, j=2 gives slot 5 and the drawable
	 * lock_dot_click_6; slots outside 0..8 return 0.
	 */
	int getLocusPointClickId(int i, int j) {
		int id = 0;
		switch (i * LOCUS_POINT_WIDTH + j) {
		case 0:
			id = R.drawable.lock_dot_click_1;
			break;
		case 1:
			id = R.drawable.lock_dot_click_2;
			break;
		case 2:
			id = R.drawable.lock_dot_click_3;
			break;
		case 3:
			id = R.drawable.lock_dot_click_4;
			break;
		case 4:
			id = R.drawable.lock_dot_click_5;
			break;
		case 5:
			id = R.drawable.lock_dot_click_6;
			break;
		case 6:
			id = R.drawable.lock_dot_click_7;
			break;
		case 7:
			id = R.drawable.lock_dot_click_8;
			break;
		case 8:
			id = R.drawable.lock_dot_click_9;
			break;
		default:
			break;
		}
		return id;
	}

	/**
	 * Same slot mapping as getLocusPointClickId, here for the untouched dot drawables.
	 */
	int getLocusPointId(int i, int j) {
		int id = 0;
		switch (i * LOCUS_POINT_WIDTH + j) {
		case 0:
			id = R.drawable.lock_dot_normal_1;
			break;
		case 1:
			id = R.drawable.lock_dot_normal_2;
			break;
		case 2:
			id = R.drawable.lock_dot_normal_3;
			break;
		case 3:
			id = R.drawable.lock_dot_normal_4;
			break;
		case 4:
			id = R.drawable.lock_dot_normal_5;
			break;
		case 5:
			id = R.drawable.lock_dot_normal_6;
			break;
		case 6:
			id = R.drawable.lock_dot_normal_7;
			break;
		case 7:
			id = R.drawable.lock_dot_normal_8;
			break;
		case 8:
			id = R.drawable.lock_dot_normal_9;
			break;
		default:
			break;
		}
		return id;
	}

	public void init(View view) {
		this.view_tip = view.findViewById(R.id.view_tip);
		this.tv_tag = (TextView) view.findViewById(R.id.tv_menu_title);
		this.btn_left = (Button) view.findViewById(R.id.btn_left);
		this.btn_right = (Button) view.findViewById(R.id.btn_right);
		this.mLocusPassword = (LocusPassword) view
				.findViewById(R.id.mLocusPassword);
		this.iv_locus_bg = (ImageView) view.findViewById(R.id.iv_locus_bg);
		this.view_cover = view.findViewById(R.id.view_cover);
		this.iv_locus_cover = (ImageView) view
				.findViewById(R.id.iv_locus_cover);
		this.tv_info = (TextView) view.findViewById(R.id.tv_info);
		initLocusBackground();
		// Each point gets its normal and pressed drawables, a scaled 120x120 size and the index
		// i*3+j, the same slot used to pick its drawables.
		LocusPoint[][] locusPoints = new LocusPoint[LOCUS_POINT_WIDTH][LOCUS_POINT_HEIGHT];
		for (int i = 0; i < locusPoints.length; i++) {
			for (int j = 0; j < locusPoints[i].length; j++) {
				int id = getLocusPointId(i, j);
				int clickId = getLocusPointClickId(i, j);
				LocusPoint locusPoint = new LocusPoint(mContext.getResources(),
						id, clickId, UIManager.get().getScaleLength(120),
						UIManager.get().getScaleLength(120), i
								* locusPoints[i].length + j);
				locusPoints[i][j] = locusPoint;
			}
		}
		LocusLine line = new LocusLine(mContext.getResources(),
				R.drawable.lock_patter, UIManager.get().getScaleLength(29));
		mLocusPassword.setPoints(locusPoints, line,
				UIManager.get().getScaleLength(50));
		// error() plays shakeAnimation, so error must not be called before init.
		shakeAnimation = AnimManager.get().getShakeTranslate(10f, 0f, 7.f, 500);
		mLocusPassword.setOnLocusDrawListener(this);
		mLocusPassword.setOnLocusCompleteListener(this);
	}

	/**
	 * With the wallpaper switch on, the chosen file is shown if it still exists. With it off, the
	 * theme's lock image is taken from the cache, or a download is started. Every path that
	 * doesn't return falls through to the bundled default, including a missing wallpaper file, an
	 * empty URL and a pending or failed download.
	 */
	public void initLocusBackground() {
		if(LocusManager.get().isLocusWallPaperSwitch()) {
			String wallPaper = LocusManager.get().getLocusWallPaper();
			if(new File(wallPaper).exists()) {
				iv_locus_bg.setImageURI(Uri.parse(wallPaper));
				return;
			}
		} else {
			String url = WXThemeManager.get().getUseThemeLockImg();
			if(!TextUtils.isEmpty(url)) {
				// Theme lock images are cached under the MD5 of their URL
				final String cachePath = new StringBuilder().append(FileManager.get().getWallpaperFolder()).append(MD5.md5(url)).toString();
				if(new File(cachePath).exists()){
					iv_locus_bg.setImageURI(Uri.parse(cachePath));
					return;
				} else {
					// The bitmap is saved under cachePath before it is shown, so the next call finds
					// the cached file and skips the download.
					ImageManager.get().getImageBitmap(url,
							new ImageListener() {
								@Override
								public void onErrorResponse(VolleyError error) {}
								@Override
								public void onResponse(ImageContainer imageContainer,
										boolean isImmediate) {
									if (imageContainer != null) {
										if (imageContainer.getBitmap() != null) {
											ImageManager.get().saveImage(imageContainer.getBitmap(), cachePath);
											iv_locus_bg.setImageURI(Uri.parse(cachePath));
										}
									}
								}
							});
				}
			}
		}
		// Reached whenever no image was shown synchronously; a later download response replaces
		// this default.
		iv_locus_bg.setImageResource(R.drawable.lock_background);
	}

	public void lockTime(int sencond) {
		tv_tag.setText(mContext.getString(R.string.error_time_lock, sencond));
		tv_tag.setTextColor(mContext.getResources().getColor(R.color.red));
	}

	/**
	 * Forwarded only if a listener has been set; without one the result is dropped.
	 */
	@Override
	public void onLocusComplete(String value) {
		if (mOnLocusCompleteListener != null)
			mOnLocusCompleteListener.onLocusComplete(value);
	}

	@Override
	public void onLocusError(int error) {
		if (mOnLocusCompleteListener != null)
			mOnLocusCompleteListener.onLocusError(error);
	}

	@Override
	public void onLocusStart() {
		if (mOnLocusCompleteListener != null)
			mOnLocusCompleteListener.onLocusStart();
	}

	/**
	 * Positions the tip using the given bottom padding and fades it in over 500 ms.
	 */
	@Override
	public void onLocusTop(int padding) {
		UIManager.get().setViewPadding(view_tip, 0, 0, 0, padding);
		view_tip.setVisibility(View.VISIBLE);
		view_tip.startAnimation(AnimManager.get().getShowAlphaAnimation(500));
	}

	public void reset() {
		initLocusBackground();
	}

	public void setLocusBackground(Uri uri) {
		iv_locus_bg.setImageURI(uri);
	}

	/**
	 * While LocusManager reports a lock error, shows the remaining time and blocks touch;
	 * otherwise restores the last tag and re-enables drawing.
	 */
	public void setLocusLock(int time) {
		if (LocusManager.get().isLockError()) {
			lockTime(time);
			mLocusPassword.setTouchEnable(false);
		} else {
			setTag(tag);
			mLocusPassword.setTouchEnable(true);
		}
	}

	public void setOnLocusCompleteListener(
			OnLocusCompleteListener onLocusCompleteListener) {
		this.mOnLocusCompleteListener = onLocusCompleteListener;
	}

	public void setTag(int resId) {
		setTag(mContext.getString(resId));
	}

	/**
	 * Stores the text so that setLocusLock can restore it after a lock-out.
	 */
	public void setTag(String tag) {
		this.tag = tag;
		tv_tag.setText(tag);
		tv_tag.setTextColor(mContext.getResources().getColor(R.color.blue));
	}

	public void setTouchEnable(boolean enable) {
		mLocusPassword.setTouchEnable(enable);
	}

	public void showLeftButton() {
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengManager.get().onEvent("TouchLocusSetting");
				Intent intent = new Intent(mContext, LockHome.class);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		});
		btn_left.setVisibility(View.VISIBLE);
	}

	/**
	 * The cover is shown only when a cover URL is set. The view becomes visible at once, and the
	 * rounded bitmap fills in when it arrives; an error leaves it empty.
	 */
	public void showLocusCover() {
		final String url = UserManager.get().getWechatCover();
		if (!TextUtils.isEmpty(url)) {
			view_cover.setVisibility(View.VISIBLE);
			ImageManager.get().getRoundImageBitmap(url,
					new CustomImageListener() {
						@Override
						public void onErrorResponse(VolleyError error) {}
						@Override
						public void onResponse(Bitmap bitmap) {
							if (bitmap != null) {
								iv_locus_cover.setImageBitmap(bitmap);
							}
						}
					});
		}
	}

	public void showRightButton() {
		// Starts Home in a new, cleared task, replacing the task that held this lock screen.
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengManager.get().onEvent("TouchLocusTheme");
				Intent intent = new Intent(mContext, Home.class);
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				else
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				mContext.startActivity(intent);
			}
		});
		btn_right.setVisibility(View.VISIBLE);
	}
}
