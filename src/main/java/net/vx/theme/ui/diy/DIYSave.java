/*
 * Final screen of the DIY flow, built from theme JSON passed as the "data" string extra. The use
 * button asks DIYManager for the WeChat config: on success it turns the JSON into an MTheme and
 * applies it, and on error it shows the download-WeChat tip. The two share buttons stack the theme
 * thumbnail above a share image and send it to WeChat. Every click is ignored while the JSON is
 * missing or unparsable.
 */
package net.vx.theme.ui.diy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sytetec.utils.image.ImageUtil;

import net.vx.theme.R;
import net.vx.theme.manager.DIYManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.model.MTheme;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.ThemeBase;
import net.vx.theme.wechat.WechatManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIYSave extends ThemeBase implements View.OnClickListener {

	Button btnUse;
	View shareWX;
	View sharePengyou;
	/**
	 * Stays null when the "data" extra is absent or invalid.
	 */
	JSONObject entity;
	
	void doShare(final boolean isToTimeline) {
		ProgressManager.showLoading(DIYSave.this, getString(R.string.txt_generate_wallpaper));
		String thumb = null;
		try {
			// Online themes take the "image_url" of the last "thumb" entry in images. Other themes
			// read the top-level "thumb" field. A JSONException keeps whatever was found before
			// it.
			if(entity.has("is_online")&&entity.getBoolean("is_online")){
				if(entity.has("images")){
					JSONArray images = entity.getJSONArray("images");
					for (int i = 0; i < images.length(); i++) {
						JSONObject jsonObject = images.getJSONObject(i);
						if(jsonObject!=null){
							if("thumb".equals(jsonObject.getString("image_type"))){
								thumb = jsonObject.getString("image_url");
							}
						}
					}
				}
			}else{
				thumb = entity.getString("thumb");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Without a thumbnail the loading indicator is hidden and nothing is sent.
		if(thumb!=null){
			final String thumbPath = thumb;
			try {
				String shareAD = OnlineParamsManager.get().getShareAD();
				// The share image comes from the online parameters; all the stacking work happens
				// in the load callback.
				ImageLoaderManager.get().loadImage(shareAD,new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri,View view, Bitmap loadedImage) {
						Bitmap thumbBitmap = BitmapFactory.decodeFile(thumbPath);
						// Only a local thumb file can be stacked; an online theme's thumb URL
						// ends the share.
						if (thumbBitmap == null) {
							ProgressManager.hideLoading();
							return;
						}
						// The wider bitmap is scaled down to the narrower width. For example, a
						// 720-wide thumb with a 1080-wide share image scales the share image by
						// 720/1080 ≈ 0.667 to 720.
						if (thumbBitmap.getWidth() > loadedImage.getWidth()) {
							thumbBitmap = ImageUtil.resizeBitmap(thumbBitmap,(float) loadedImage.getWidth()/ thumbBitmap.getWidth(), true);
						} else if (thumbBitmap.getWidth() < loadedImage.getWidth()) {
							loadedImage = ImageUtil.resizeBitmap(loadedImage, (float) thumbBitmap.getWidth()/ loadedImage.getWidth(), true);
						}
						Bitmap bitmap = ImageUtil.mergeImageUpDown(thumbBitmap, loadedImage);
	
						// The preview is 150 high, with its width keeping the aspect ratio. For
						// example, a 720x1800 merge gives round(150 × 0.4) = 60.
						WechatManager.get().sendImage(bitmap,isToTimeline,Math.round(150 * ((float) bitmap.getWidth() / bitmap.getHeight())),150, Bitmap.CompressFormat.JPEG);
						if (!thumbBitmap.isRecycled()) {
							thumbBitmap.recycle();
						}
						if (!loadedImage.isRecycled()) {
							loadedImage.recycle();
						}
						ProgressManager.hideLoading();
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						ProgressManager.hideLoading();
					}
				});
			} catch (OutOfMemoryError e) {
				Log.e("OOM", e.getMessage(), e);
			}
		} else {
			ProgressManager.hideLoading();
		}
	}
	

	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View view) {
		if (entity!=null) {
			if (view.getId() == R.id.btn_use) {
				DIYManager.get().getWechatConfig(new WXAPIHelper.OnResponseListener() {
					@Override
					public void onCache(String result) {
					}

					@Override
					public void onError(String result) {
						showDownloadWeChatTips(getString(R.string.msg_wx_not_found));
					}

					@Override
					public void onSuccess(String result) {
						MTheme mTheme = DIYManager.get().generateMTheme(entity);
						useDIYTheme(mTheme);
					}
				});

			}  else if (view.getId() == R.id.diy_share_wx) {
				// false sends the image to a chat; the next branch passes true for the timeline.
				doShare(false);
			}else if (view.getId() == R.id.diy_share_pengyouquan) {
				doShare(true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diy_save);
		initActionBarMenuItems(Base.ENUM_TYPE.TYPE_NULL, Base.ENUM_TYPE.TYPE_NULL, Base.ENUM_TYPE.TYPE_NULL);
		btnUse = (Button) findViewById(R.id.btn_use);
		btnUse.setOnClickListener(this);
		shareWX = findViewById(R.id.diy_share_wx);
		shareWX.setOnClickListener(this);
		sharePengyou = findViewById(R.id.diy_share_pengyouquan);
		sharePengyou.setOnClickListener(this);
	if(getIntent().hasExtra("data")){
			String data = getIntent().getStringExtra("data");
                        
                        try {
                                entity = new JSONObject(data);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	viewMaskInit();
	
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
