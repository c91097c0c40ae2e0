/*
 * Shows a theme preview made of two image views: a background and an overlay placed on top of it.
 * Tapping the view opens a ChooseImageWindow to pick a custom background, or calls preview on a
 * DIY host that is in preview mode. A wallpaper picked online returns a URL. cutImage downloads
 * it, saves it to a temp JPEG and starts a crop activity at picWidth by picHeight.
 * onActivityResult then shows either the cropped file or a locally cropped file in bg and records
 * its path in custom_bg. Subclasses fill in the default images by overriding setInfo.
 */
package net.vx.theme.ui.diy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sytetec.utils.image.ImageUtil;

import java.io.File;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.ui.Self;
import net.vx.theme.ui.popupwindow.ChooseImageWindow;

import org.json.JSONObject;

public abstract class DIYFragment extends Fragment implements    View.OnClickListener {

    /**
     * Crop target size in pixels. Both must be positive or cutImage stops after the download.
     */
    int picWidth;
    int picHeight;

	ImageView front;
	ImageView bg;
	ChooseImageWindow chooseImg;
	JSONObject info;
	
	/**
	 * These codes tell apart the three results handled in onActivityResult.
	 */
	public static int REQUEST_CODE_CHOOSE_WALLPAPER = 1;
	public static int REQUEST_CODE_CUT_IMAGE_ONLINE = 2;
	public static int REQUEST_CODE_CUT_IMAGE_LOCAL = 0;
	/**
	 * Static, so the most recently constructed fragment sets the context that every instance uses
	 * for toasts and for the DIY check in onClick.
	 */
	static Context mContext;

	/**
	 * Output path of the latest crop. The REQUEST_CODE_CUT_IMAGE_ONLINE result reads it back, so
	 * only the most recent cutImage call is tracked.
	 */
	String tempImageFile;
	/**
	 * Stays null until the user picks a background; MyAnimateFirstDisplayListener reads it.
	 */
	public String custom_bg;

	public DIYFragment(){
		mContext = Self.get();
	}
	
	public DIYFragment(Context context){
		mContext = context;
	}
	
	
	void cutImage(String url) {
		ProgressManager.showLoading(getActivity(),
				getString(R.string.txt_cutting_image));
		// The downloaded image is requested at 1080x1920, whatever the crop size is.
		ImageSize imageSize = new ImageSize(1080, 1920);
		ImageLoaderManager.get().loadImage(url, imageSize,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						try {
							int realWidth = getPicWidth();
							int realHeight = getPicHeight();
							if (realWidth > 0 && realHeight > 0) {
								String fullPathString = FileManager.get()
										.getTempFolder() + "/tmp_wallpaper.jpg";
								File orignalFile = new File(fullPathString);
								orignalFile.deleteOnExit();
								ImageUtil.saveImageBitmap2File(loadedImage,
										orignalFile, Bitmap.CompressFormat.JPEG);

								ProgressManager.hideLoading();
								// The millisecond timestamp gives each crop its own output file,
								// for example tmp_cut_<millis>.jpg.
								tempImageFile = Env.get().getTempFolder()
										+ "/tmp_cut_"
										+ System.currentTimeMillis() + ".jpg";
								// The pixels are already written to the file, so the bitmap is no
								// longer needed.
								if (loadedImage != null
										&& !loadedImage.isRecycled()) {
									loadedImage.recycle();
								}
								File cutFile = new File(tempImageFile);
								Uri orignalFileUri = Uri.fromFile(orignalFile);
								Uri outFileUri = Uri.fromFile(cutFile);

								Intent intent = ImageUtil.getCutImageIntent(
										orignalFileUri, outFileUri, realWidth,
										realHeight, realWidth, realHeight);
								// The crop result comes back to onActivityResult as
								// REQUEST_CODE_CUT_IMAGE_ONLINE.
								startActivityForResult(intent,
										REQUEST_CODE_CUT_IMAGE_ONLINE);
							}
						} catch (Throwable e) {
							// Any throwable from saving or from starting the crop goes through the
							// same failure path: hide the loading indicator and show the network
							// toast.
							onLoadingFailed(imageUri, view, new FailReason(
									FailReason.FailType.UNKNOWN, e));
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						ProgressManager.hideLoading();
						Toast.makeText(mContext,
										R.string.msg_internet_invaild, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	public int getPicHeight() {
		return picHeight;
	}
	
	public void setPicHeight(int picHeight) {
		// chooseImg is created in onCreate, so a size set before then stays only in the field and
		// never reaches the window.
		this.picHeight = picHeight;
		if(chooseImg!=null)
			chooseImg.setPicHeight(picHeight);
	}


	public int getPicWidth() {
		return picWidth;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
		if(chooseImg!=null)
			chooseImg.setPicWidth(picWidth);
	}

	protected void loadBG(String url, ImageView front) {
		// Loads into bg through a listener that skips the first-display handling once custom_bg is
		// set.
		ImageLoaderManager.get().displayImage(url, bg,
                        ImageLoaderManager.get().getDisplayImageOptions(),
				new MyAnimateFirstDisplayListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if ((requestCode == REQUEST_CODE_CUT_IMAGE_LOCAL)
				&& (resultCode == Activity.RESULT_OK)) {
			// The local crop returns its output path in the "file_path" extra. custom_bg is
			// recorded before decoding, so it is still set even if decoding runs out of memory.
			if (data.hasExtra("file_path")) {
				String filePath = data.getStringExtra("file_path");
				custom_bg = filePath;
				try {
					bg.setBackgroundResource(0);
					bg.setImageResource(0);
					bg.setImageURI(Uri.parse(filePath));
				} catch (OutOfMemoryError e) {
					Log.e("OOM", e.getMessage(), e);
					showOOM();
				}
                                System.gc();
				// The chooser window closes only on the local path; the online path started from a
				// chooser result instead.
				chooseImg.dismiss();
			}

		} else if (requestCode == REQUEST_CODE_CHOOSE_WALLPAPER
				&& resultCode == Activity.RESULT_OK) {
			if (data.hasExtra("url")) {
				String url = data.getStringExtra("url");
				// The URL goes through cutImage, and its crop returns here a second time as
				// REQUEST_CODE_CUT_IMAGE_ONLINE.
				cutImage(url);
			}
		} else if (requestCode == REQUEST_CODE_CUT_IMAGE_ONLINE
				&& resultCode == Activity.RESULT_OK) {
			custom_bg = tempImageFile;
			try {
				bg.setBackgroundResource(0);
				bg.setImageResource(0);
				Bitmap cropped = BitmapFactory
						.decodeFile(tempImageFile);
				bg.setImageBitmap(cropped);
			} catch (OutOfMemoryError e) {
				Log.e("OOM", e.getMessage(), e);
				showOOM();
			}
                        System.gc();
		}
	}

	public void showOOM() {
		Toast.makeText(mContext, R.string.msg_oom, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing unless the context is a DIY. In preview mode the tap calls preview;
		// otherwise it opens the chooser anchored to the tapped view.
		if(mContext!=null && mContext instanceof DIY){
			DIY parent = (DIY)mContext;
			if(parent.isPreview){
				parent.preview();
			}else{
				chooseImg.show(v);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chooseImg = new ChooseImageWindow(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The whole inflated view is the tap target for onClick.
		View view = inflater.inflate(R.layout.layout_diy_fragment, null);
		view.setOnClickListener(this);
		bg = (ImageView) view.findViewById(R.id.bg);
		front = (ImageView) view.findViewById(R.id.front);
		// Info given before the views existed is applied again now that bg and front are bound, so
		// an overriding setInfo can load images into them.
		if (info != null)
			setInfo(info);
		return view;
	}

	public void setInfo(JSONObject info) {
		this.info = info;
	}

	@Override
	public void onDestroy() {
		bg.setBackgroundResource(0);
		front.setBackgroundResource(0);
                System.gc();
		super.onDestroy();
	}

	// Skips the fade-in of the default background once a custom one was chosen
	static class MyAnimateFirstDisplayListener extends ImageLoaderManager.AnimateFirstDisplayListener {

		DIYFragment fragment;
		
		public MyAnimateFirstDisplayListener(DIYFragment fragment){
			this.fragment = fragment;
		}
		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// When a custom background exists, a late default image still completes, but the
			// superclass handling is skipped.
			if (fragment.custom_bg == null) {
				super.onLoadingComplete(imageUri, view, loadedImage);
			}
		}
	}
}
