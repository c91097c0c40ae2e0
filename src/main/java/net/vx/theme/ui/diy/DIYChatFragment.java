/*
 * Runs the chatting page of the DIY editor on the shared DIYFragment base, with 800 and 960 as
 * picture width and height. When template info arrives it loads the "chatpage" image as background
 * through loadBG and the "shadechat" image into the front view through ImageLoaderManager.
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

public class DIYChatFragment extends DIYFragment implements View.OnClickListener {

    public DIYChatFragment(Context mContext) {
        super(mContext);
    }

    /**
     * The no-argument constructor is what Android uses to recreate a fragment, so it takes its
     * context from Self.get().
     */
    public DIYChatFragment() {
        super(Self.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after the base onCreate so these sizes are the ones that remain in place.
        setPicWidth(800);
        setPicHeight(960);
    }

    @Override
    public void setInfo(JSONObject info) {
        // The base setInfo runs first so its shared state is in place before the images load.
        super.setInfo(info);

        try {
            // A missing "images" array or key only logs; entries of other types are skipped, and a
            // repeated type loads again over the earlier one.
            JSONArray imgsJson = info.getJSONArray("images");
            for (int i = 0; i < imgsJson.length(); i++) {
                JSONObject child = imgsJson.getJSONObject(i);
                if ("chatpage".equals(child.getString("image_type"))) {
                    loadBG(child.getString("image_url"), bg);

                }
                if ("shadechat".equals(child.getString("image_type"))) {
                    String front_url = child.getString("image_url");
                    ImageLoaderManager.get().displayImage(front_url, front);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
