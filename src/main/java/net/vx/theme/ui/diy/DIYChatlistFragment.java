/*
 * Runs the chat-list page of the DIY editor on the DIYFragment base, with 800 and 960 as picture
 * width and height. When template info arrives it loads the "listpage" image as background through
 * loadBG and the "shadelist" overlay into the front view through ImageLoaderManager.
 */
package net.vx.theme.ui.diy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.ImageLoaderManager;

import net.vx.theme.ui.Self;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIYChatlistFragment extends DIYFragment implements View.OnClickListener {

    public DIYChatlistFragment(Context mContext) {
        super(mContext);
    }

    /**
     * Android recreates fragments through a no-argument constructor, so this one gets its context
     * from Self.get().
     */
    public DIYChatlistFragment() {
        super(Self.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after the base onCreate so the base doesn't reset them.
        setPicWidth(800);
        setPicHeight(960);
    }

    @Override
    public void setInfo(JSONObject info) {
        // The base handles the info first, and this class then adds the chat-list images.
        super.setInfo(info);

        try {
            // A JSONException from a missing key ends the loop, leaving images already started in
            // place; entries of other types are ignored.
            JSONArray imgsJson = info.getJSONArray("images");
            for (int i = 0; i < imgsJson.length(); i++) {
                JSONObject child = imgsJson.getJSONObject(i);
                if ("listpage".equals(child.getString("image_type"))) {
                    String bg_url = child.getString("image_url");
                    loadBG(bg_url, bg);

                }
                if ("shadelist".equals(child.getString("image_type"))) {
                    String front_url = child.getString("image_url");
                    ImageLoaderManager.get().displayImage(front_url, front);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
