/*
 * Shows a non-cancel-on-outside-touch dialog with a root how-to button, a close button, a "more"
 * link and a list of recommended apps built from the online root-ads JSON. The constructor
 * inflates the layout, looks up its views, passes four sections to UIManager with a length of 570,
 * wires the listeners and then calls init to fill the app list. Every link opens MyWebView with a
 * "url" extra. show refuses to display once the owning Activity is finishing.
 */
package net.vx.theme.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.vx.theme.R;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.MyWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is its own listener for the how-to and close buttons only; the "more" link and each
 * app's install button get their own anonymous listeners.
 */
public class RootTips extends Base implements View.OnClickListener {
    /**
     * Kept to build MyWebView intents and to check isFinishing in show.
     */
    Activity mContext;
    View view_title, view_content, view_tag, view_bottom;
    Button btn_howroot;
    ImageButton ibtn_close;
    ViewGroup view_apps;
    TextView tv_more;


    public RootTips(Activity mContext) {
        super(mContext, R.style.LiveDialog);
        this.mContext = mContext;

        // The content view must be set before the lookups below, or findViewById would find
        // nothing.
        setContentView(R.layout.view_rootads_dialog);

        view_title = findViewById(R.id.view19);
        view_content = findViewById(R.id.view20);
        view_tag = findViewById(R.id.view21);
        view_bottom = findViewById(R.id.view22);
        view_apps = (ViewGroup) findViewById(R.id.view18);
        btn_howroot = (Button) findViewById(R.id.button6);

        ibtn_close = (ImageButton) findViewById(R.id.imageButton9);
        tv_more = (TextView) findViewById(R.id.textView36);

        // All four sections get the same length of 570 and WRAP_CONTENT.
        UIManager.get().setViewScaleLength(view_title, 570, ViewGroup.LayoutParams.WRAP_CONTENT);
        UIManager.get().setViewScaleLength(view_content, 570, ViewGroup.LayoutParams.WRAP_CONTENT);
        UIManager.get().setViewScaleLength(view_tag, 570, ViewGroup.LayoutParams.WRAP_CONTENT);
        UIManager.get().setViewScaleLength(view_bottom, 570, ViewGroup.LayoutParams.WRAP_CONTENT);

        btn_howroot.setOnClickListener(this);
        ibtn_close.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
        // init runs last because it needs view_apps and tv_more already found.
        init();
    }

    /**
     * A JSONException, such as a missing "apps" array or a row lacking "i", "n" or "d", ends the
     * fill early. Rows already added stay, and the "more" listener is set before the array is
     * read, so it is wired anyway.
     */
    void init() {

        try {
            final JSONObject rootAds = OnlineParamsManager.get().getRootAds();
            // "u" is read when the link is tapped, not now, so a missing "u" only logs a stack
            // trace on tap.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        UmengManager.get().onEvent("TouchRootAppMoreRec");

                        Intent intent = new Intent(mContext, MyWebView.class);
                        intent.putExtra("url", rootAds.getString("u"));
                        mContext.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Clearing first makes a repeated init rebuild the list instead of appending duplicate
            // rows.
            view_apps.removeAllViews();
            // one row per recommended app: icon "i", name "n", description "d", link "u"
            JSONArray result = rootAds.getJSONArray("apps");
            for (int i = 0; i < result.length(); i++) {
                final JSONObject jsonObject = result.getJSONObject(i);
                // Inflated with no parent, so the row's root layout attributes are ignored and
                // addView gives it default layout params.
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_app, null);
                NetworkImageView ad_icon = (NetworkImageView) item.findViewById(R.id.iamgeView);
                TextView ad_name = (TextView) item.findViewById(R.id.textView8);
                TextView ad_desc = (TextView) item.findViewById(R.id.textView9);
                Button ad_install = (Button) item.findViewById(R.id.button7);

                // The placeholder is set before the URL so it shows while the icon loads through
                // the shared ImageLoader.
                ad_icon.setDefaultImageResId(R.drawable.img_defaultapp);
                ad_icon.setImageUrl(jsonObject.getString("i"), ImageManager.get().getImageLoader());

                // Held in a final local so the install listener can send it as the event label.
                final String name = jsonObject.getString("n");
                ad_name.setText(name);
                ad_desc.setText(jsonObject.getString("d"));

                // Each listener captures its own row's jsonObject, so tapping the second row's
                // button opens the second app's "u".
                ad_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            UmengManager.get().onTouchRootAppInstall(name);

                            Intent intent = new Intent(mContext, MyWebView.class);
                            intent.putExtra("url", jsonObject.getString("u"));
                            mContext.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                view_apps.addView(item);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.button6) {
            UmengManager.get().onEvent("TouchRoot");
            // The online parameter "root_url" is read on each tap, with a built-in address passed
            // as the second argument.
            String root_url = OnlineParamsManager.get().getOpVal("root_url", "http://d.example/root.html");
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("url", root_url);
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.imageButton9) {
            this.dismiss();
        }


    }

    /**
     * Showing a dialog for a finishing Activity can throw a window token error, so show returns
     * silently in that case.
     */
    @Override
    public void show() {
        if (mContext.isFinishing())
            return;
        super.show();
    }

    /**
     * Creates the dialog as soon as the Builder is constructed; build returns that same instance
     * every time.
     */
    public static class Builder {
        private final Activity activity;
        final RootTips mRootTips;

        public Builder(Activity activity) {
            this.activity = activity;
            mRootTips = new RootTips(activity);
        }

        public RootTips build() {
            return mRootTips;
        }
    }
}
