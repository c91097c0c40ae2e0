/*
 * Loads one image, either from a "url" extra through ImageManager or from a "uri" extra through
 * MediaStore. A background thread scales it so one side fills the visible screen, and it is shown
 * in a horizontal or a vertical scroll view. A tap crops the part in view at the current scroll
 * offset on a worker thread and saves it. It then stores the saved path as LocusManager's
 * wallpaper, deletes the previous file, broadcasts the wallpaper-shot action and finishes.
 * orientation is the state these steps share: initImage sets it on the main thread together with
 * the image, and shot does nothing until it is set. Worker threads return every view change
 * through mHandler.
 */
package net.vx.theme.ui.lock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.vx.theme.R;
import net.vx.theme.manager.FileManager;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.Base.ENUM_TYPE;

public class WallPaperShot extends Base implements View.OnClickListener {

	boolean isInit;
	static final int IMAGE_HORIZONTAL = 1;
	static final int IMAGE_VERTICAL = 2;
	/**
	 * Stays 0 until an image is displayed, and taps do nothing while it is 0.
	 */
	int orientation = 0;
	/**
	 * Bound to the main looper so that worker threads can post view updates.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	ImageView iv_horizontal,iv_scrollview;
	ScrollView mScrollView;
	HorizontalScrollView mHorizontalScrollView;

	private RelativeLayout make_surelayout;
	
	
	String getImageName(){
		return FileManager.get().getWallpaperFolder() + System.currentTimeMillis() + ".wp";
	}
	
	
	/**
	 * 横图壁纸截取
	 */
	void horizontalShot(){
		// This is the scaled bitmap set by initImage, so its height already equals the visible
		// height.
		Bitmap bitmap = ((BitmapDrawable)iv_horizontal.getDrawable()).getBitmap();
		int x = mHorizontalScrollView.getScrollX();
		// Width is the smaller of the screen width and the part right of the scroll offset. With a
		// 3600-wide bitmap, a 1080 screen and scrollX 3100, that is 500; with scrollX 200 it is
		// 1080.
		int width = (UIManager.get().getScreenWidth() > (bitmap.getWidth() - x)) ? (bitmap.getWidth() - x) : UIManager.get().getScreenWidth();
		Bitmap cropped = Bitmap.createBitmap(bitmap,x,0,width,bitmap.getHeight(), null, true);

		String path = ImageManager.get().saveImage(cropped, getImageName());
		
		if(!TextUtils.isEmpty(path) && new File(path).exists()){
			
			// The new path is stored before the old file is deleted.
			String oldPath = LocusManager.get().getLocusWallPaper();
			LocusManager.get().setLocusWallPaper(path);
			if(!TextUtils.isEmpty(oldPath) && new File(oldPath).exists()){
				File file = new File(oldPath);
				if(file.exists()){
					//删除原来的壁纸文件
					file.delete();
				}
			}
			
			mHandler.post(new Runnable(){
				public void run() {
					ProgressManager.hideLoading();
					sendBroadcast(new Intent("net.tr.wxtheme.action.wallpapershot"));
					// Finishing waits 500 ms after the broadcast, which WallPaperCatalog may also
					// act on.
					mHandler.postDelayed(new Runnable(){public void run() {finish();}}, 500);
				}
			});
		}else{
			mHandler.post(new Runnable(){
				public void run() {
					ProgressManager.hideLoading();
					Toast.makeText(WallPaperShot.this, R.string.wallpaper_shot_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	
	void initImage(Bitmap bitmap){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		
		// The status bar height is taken off, so the fit uses only the space below it.
		int visibleHeight = UIManager.get().getScreenHeight() - UIManager.get().getStatusBarHeight();
		int visibleWidth = UIManager.get().getScreenWidth();
		
		
		//横图
		if((float)width / height > (float)visibleWidth / visibleHeight){
			final Bitmap scaled = ImageManager.get().scaleImage(bitmap, (float)visibleHeight / height);
			mHandler.post(new Runnable(){
				public void run() {
					orientation = IMAGE_HORIZONTAL;
					iv_horizontal.setImageBitmap(scaled);
					mHorizontalScrollView.setVisibility(View.VISIBLE);
					ProgressManager.hideLoading();
				}
			});
			
		}else{
			final Bitmap scaled = ImageManager.get().scaleImage(bitmap, (float)visibleWidth / width);
			mHandler.post(new Runnable(){
				public void run() {
					orientation = IMAGE_VERTICAL;

					mScrollView.setVisibility(View.VISIBLE);
					iv_scrollview.setImageBitmap(scaled);
					ProgressManager.hideLoading();
				}
			});
		}
	}
	
	
	/**
	 * 加载漫游本地壁纸
	 */
	void initImageUri(Uri uri){
		try {
			// Decoding runs on the calling thread; only the scaling moves to the new thread.
			final Bitmap bitmap = MediaStore.Images.Media.getBitmap(
					getContentResolver(), uri);
			new Thread(){
				public void run() {
					initImage(bitmap);
				};
			}.start();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 加载漫游网络壁纸
	 */
	void initImageUrl(String url){
		ProgressManager.showLoading(this, getString(R.string.load_waiting));
		ImageManager.get().getImageBitmap(url, new ImageListener(){
			public void onErrorResponse(VolleyError error) {
				// On success the dialog is hidden later, by initImage's posted runnable.
				ProgressManager.hideLoading();
			}
			public void onResponse(ImageContainer response, boolean isImmediate) {
				// Volley's ImageLoader may call back first with a null bitmap while the load is
				// still pending, so null bitmaps are skipped.
				if(response != null && response.getBitmap() != null){
					final Bitmap bitmap = response.getBitmap();
					new Thread(){
						public void run() {
							initImage(bitmap);
						};
					}.start();
				}
			}
		});
	}
	
	@Override
	public void onClick(View view) {
		
		// Both ids lead to the same crop.
		if(R.id.make_suretext == view.getId())
		{
			shot();
		}
		else if (R.id.make_surelayout == view.getId()) 
		{
			shot();
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpapershot);
		mHorizontalScrollView = (HorizontalScrollView)findViewById(R.id.hscrollview);
		mScrollView = (ScrollView)findViewById(R.id.scrollview);
		iv_horizontal =  (ImageView) findViewById(R.id.iv_locus_wallpaper_web_horizontal);
		iv_scrollview =  (ImageView) findViewById(R.id.iv_locus_wallpaper_web_scrollview);
		make_surelayout =(RelativeLayout) findViewById(R.id.make_surelayout);
		make_surelayout.setVisibility(View.VISIBLE);
		make_surelayout.setOnClickListener(this);
		setTitleName(getString(R.string.theme_cutting));
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		if (!isInit) {
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
			// When both extras are present, both loads run, and whichever posts last sets
			// orientation.
			String url = getIntent().getStringExtra("url");
			if (!TextUtils.isEmpty(url)) {
				/* 加载漫游网络壁纸 */
				initImageUrl(url);
			}
			Uri uri = getIntent().getParcelableExtra("uri");
			if (uri != null) {
				/* 加载漫游本地壁纸 */
				initImageUri(uri);
			}
		}
	}

	
	void shot(){
		if(orientation == IMAGE_HORIZONTAL){
			// The dialog is shown on the main thread; the worker's posted runnable hides it on
			// both success and failure.
			ProgressManager.showLoading(WallPaperShot.this, getString(R.string.cutting));
			new Thread(){
				public void run() {
					horizontalShot();
				};
			}.start();
		}else  if(orientation == IMAGE_VERTICAL){
			ProgressManager.showLoading(WallPaperShot.this, getString(R.string.cutting));
			new Thread(){
				public void run() {
					verticalShot();
				};
			}.start();
		}
	}
	
	/**
	 * 竖图壁纸截取
	 */
	void verticalShot(){
		Bitmap bitmap = ((BitmapDrawable)iv_scrollview.getDrawable()).getBitmap();
		int y = mScrollView.getScrollY();
		// Height is the smaller of the full screen height and the part below the offset. For a
		// bitmap 3000 high, a 1920 screen and scrollY 2500, that is 500.
		int height = (UIManager.get().getScreenHeight() > (bitmap.getHeight() - y)) ? (bitmap.getHeight() - y) : UIManager.get().getScreenHeight();
		// The full width is kept, because scaling made it equal to the screen width.
		Bitmap cropped = Bitmap.createBitmap(bitmap,0,y,bitmap.getWidth(),height, null, true);

		String path = ImageManager.get().saveImage(cropped, getImageName());
		
		if(!TextUtils.isEmpty(path) && new File(path).exists()){
			
			String oldPath = LocusManager.get().getLocusWallPaper();
			LocusManager.get().setLocusWallPaper(path);
			if(!TextUtils.isEmpty(oldPath) && new File(oldPath).exists()){
				File file = new File(oldPath);
				if(file.exists()){
					//删除原来的壁纸文件
					file.delete();
				}
			}
			
			mHandler.post(new Runnable(){
				public void run() {
					ProgressManager.hideLoading();
					sendBroadcast(new Intent("net.tr.wxtheme.action.wallpapershot"));
					mHandler.postDelayed(new Runnable(){public void run() {finish();}}, 500);
				}
			});
		}else{
			mHandler.post(new Runnable(){
				public void run() {
					ProgressManager.hideLoading();
					Toast.makeText(WallPaperShot.this, R.string.wallpaper_shot_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
}
