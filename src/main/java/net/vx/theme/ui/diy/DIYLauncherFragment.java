/*
 * Launcher start-page variant of the DIY fragment. It fixes the crop size at 1080x1920, and
 * setInfo loads the "startpage" image into the background and the "shadestart" image into the
 * overlay.
 */
package net.vx.theme.ui.diy;

import android.content.Context;
import android.os.Bundle;

import com.nostra13.universalimageloader.ImageLoaderManager;

import net.vx.theme.ui.Self;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIYLauncherFragment extends DIYFragment  {

	
	public DIYLauncherFragment(){
		super(Self.get());
	}
	
	public DIYLauncherFragment(Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
                // Set after super.onCreate, so the chooser window created there also receives the
                // size.
                setPicWidth(1080);
                setPicHeight(1920);
	}
	@Override
	public void setInfo(JSONObject info) {
		super.setInfo(info);

		try {
			// Every matching entry is loaded, so with duplicate types the last one shown wins. A
			// missing key aborts the rest of the loop.
			JSONArray images = info.getJSONArray("images");
			for (int j = 0; j < images.length(); j++) {
				JSONObject obj = images.getJSONObject(j);
				if ("startpage".equals(obj.getString("image_type"))) {
					String launcher_bg = obj.getString("image_url");
					loadBG(launcher_bg, bg);
				}
				if ("shadestart".equals(obj.getString("image_type"))) {
					String launcher_overlay = obj.getString("image_url");
					ImageLoaderManager.get().displayImage(
							launcher_overlay, front);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	

}
