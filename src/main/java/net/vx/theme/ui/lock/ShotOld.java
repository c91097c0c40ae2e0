/*
 * Shows an image loaded from the "url" extra in a zoomable view and returns a screenshot of it to
 * the caller. The image loads once, on the first resume. Pressing the shot button hides the button
 * and captures the window's drawing cache minus the status bar. It writes that capture as a PNG
 * file, returns the file path in the "image" extra with RESULT_OK, and finishes.
 */
package net.vx.theme.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.sytetec.widget.imageviewzoom.PhotoViewAttacher;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.vx.theme.R;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.UIManager;

public class ShotOld extends Activity implements OnClickListener {

	boolean isInit;
	
	ImageView iv_shot;
	ImageButton ibtn_shot;  
	/**
	 * Adds pinch zoom to iv_shot, with a minimum scale of 1.1, so the image never shows below
	 * 110%; onDestroy releases it with cleanup().
	 */
	PhotoViewAttacher mAttacher;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ibtn_shot:
			// Hidden before the capture so the button is left out of the drawn window.
			ibtn_shot.setVisibility(View.GONE);
			Bitmap mBitmap = takeScreenShot(this);
			savePic(mBitmap, "/sdcard/tmp.png");
			
			Intent _intent = new Intent();
			_intent.putExtra("image", "/sdcard/tmp.png");
			// The path is returned even when savePic failed, because savePic only logs its
			// exceptions.
			setResult(RESULT_OK, _intent);
			
			finish();
			
			break;
		default:
				break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shot);
		
		iv_shot = (ImageView) findViewById(R.id.iv_shot);
		ibtn_shot = (ImageButton) findViewById(R.id.ibtn_shot);
		
		mAttacher = new PhotoViewAttacher(iv_shot);
    	mAttacher.setMinScale(1.1f);
    	
		ibtn_shot.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAttacher.cleanup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Loaded only on the first resume; the bitmap is set only when the response carries one,
		// so a failed load leaves the view empty.
		if (!isInit){
			isInit = true;
			
			String imageUrl = getIntent().getStringExtra("url");
			ImageManager.get().getImageBitmap(imageUrl, new ImageListener() {
				
				@Override
				public void onErrorResponse(VolleyError error) {

				}
				
				@Override
				public void onResponse(ImageContainer response, boolean isImmediate) {
					if (response != null && response.getBitmap() != null){
						int width = UIManager.get().getScreenHeight() - UIManager.get().getStatusBarHeight();
						width = UIManager.get().getScreenWidth();
						
						iv_shot.setImageBitmap(response.getBitmap());
					}
				}
			});
		}
	}
		
    /**
     * PNG is lossless, so the quality value 90 does not change the output; exceptions from opening
     * or writing the file are printed and swallowed.
     */
    void savePic(Bitmap bitmap, String strFileName) {
        try {
          FileOutputStream out = new FileOutputStream(strFileName);
          if (out != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
          }
        } 
        catch (FileNotFoundException e) {
                e.printStackTrace();
        } 
        catch (IOException e) {
            e.printStackTrace();
       } 
    }

    /**
     * Crops the status bar from the decor view's cache: with a 1080x1920 screen and a 60px bar,
     * the result starts at y=60 and is 1080x1860. createBitmap throws if the screen sizes exceed
     * the cache's own dimensions.
     */
    Bitmap takeScreenShot(Activity activity){
        View view = activity.getWindow().getDecorView();  
        view.setDrawingCacheEnabled(true);  
        view.buildDrawingCache();  
        Bitmap cache = view.getDrawingCache();    
        //获取状态栏高度  
        int statusBarHeight = UIManager.get().getStatusBarHeight();//状态栏高度  
           
        //获取屏幕长和高  
        int width = UIManager.get().getScreenWidth();
        int height = UIManager.get().getScreenHeight();  
        //去掉状态栏  
        Bitmap shot = Bitmap.createBitmap(cache, 0, statusBarHeight, width, height - statusBarHeight);  
        view.destroyDrawingCache();  
        return shot;  
    }  
}
