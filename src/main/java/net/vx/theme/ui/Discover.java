/*
 * Activity showing a three-column grid of discover entries. The adapter receives an optional list
 * parsed from the toolbox extra online parameter plus a default list built in code, whose entries
 * are tagged with type codes 0 to 4; some entries depend on online parameters. It also registers a
 * font-pack callback that loads the given font file into a typeface.
 */
package net.vx.theme.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.callback.FontPackChangeFontCallBack;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.newui.fragment.adapter.DiscoverAdapter;
import net.vx.theme.newui.fragment.adapter.DiscoveyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Discover extends Base {
    Context context;

    /**
     * Builds entries in fixed order: theme (0), aipaidu (1), tips (2) only when getHomeTips is
     * non-null with a non-zero visible field, coin center (3), and ouwan (4) only when
     * getOuWanOpen returns exactly 1. With both optional ones off the list has three entries.
     */
    private List<DiscoveyBean> getDefaultList() {
        List<DiscoveyBean> toobar_list = new ArrayList<DiscoveyBean>();
        DiscoveyBean toobar_bean_theme = new DiscoveyBean();
        toobar_bean_theme.setName(getString(R.string.label_weixin_theme));
        toobar_bean_theme.setType(0);
        DiscoveyBean toobar_bean_aipaidu = new DiscoveyBean();
        toobar_bean_aipaidu.setName(getString(R.string.label_aipaidu));
        toobar_bean_aipaidu.setType(1);
        toobar_list.add(toobar_bean_theme);
        toobar_list.add(toobar_bean_aipaidu);
        DiscoveyBean toobar_bean_tips = new DiscoveyBean();
        JSONObject tips = OnlineParamsManager.get().getHomeTips();
        // optInt yields 0 for a missing or non-numeric visible field, so such tips stay hidden.
        if (tips != null && tips.optInt("visible") != 0) {
            String tipsName = tips.optString("name");
            toobar_bean_tips.setName(tipsName);
            toobar_bean_tips.setType(2);
            toobar_bean_tips.setTargetUrl(tips.optString("targetUrl"));
            toobar_bean_tips.setImageUrl(tips.optString("imageUrl"));
            toobar_list.add(toobar_bean_tips);
        }
        DiscoveyBean toobar_bean_coin = new DiscoveyBean();
        toobar_bean_coin.setName(getString(R.string.label_coin_center));
        toobar_bean_coin.setType(3);
        toobar_list.add(toobar_bean_coin);
        int ouwanOpen = OnlineParamsManager.get().getOuWanOpen();
        if (ouwanOpen == 1) {
            DiscoveyBean toobar_bean_ouwan = new DiscoveyBean();
            toobar_bean_ouwan.setName(getString(R.string.label_ouwan));
            toobar_bean_ouwan.setType(4);
            toobar_list.add(toobar_bean_ouwan);
        }
        return toobar_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover);
        // Kept for the font callback, which builds a TextView after onCreate returns.
        context = Discover.this;
        final RecyclerView discover = (RecyclerView) findViewById(R.id.fragment_discover_listview);
        GridLayoutManager ml = new GridLayoutManager(this, 3);
        discover.setLayoutManager(ml);

        String toolbox = null;
        toolbox = OnlineParamsManager.get().getToolboxExtra();
        // A toolbox string that is not a valid JSON array lands in the catch below and the grid
        // gets no adapter.
        if (!TextUtils.isEmpty(toolbox)) {
            try {
                JSONArray array = new JSONArray(toolbox);
                List<DiscoveyBean> list = DiscoveyBean.parse(array);
                DiscoverAdapter adapter = new DiscoverAdapter(list, getDefaultList());
                discover.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a toolbox extra the adapter gets null for its first list and only the
            // built-in entries.
            DiscoverAdapter adapter = new DiscoverAdapter(null, getDefaultList());
            discover.setAdapter(adapter);
        }

        setTitleName(getString(R.string.label_discover));

        FontCenter.getInstance().setFontPackChangeFontCallBack(new FontPackChangeFontCallBack() {
            @Override
            public void changeFont(String appFontPath, String domainName) {
                // Null or empty paths are ignored; any failure to read the font file is caught and
                // dropped.
                if (appFontPath != null && !"".equals(appFontPath)) {
                    try {
                        Typeface face = Typeface.createFromFile(appFontPath);
                        TextView tv = new TextView(context);
                        tv.setTypeface(face);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
