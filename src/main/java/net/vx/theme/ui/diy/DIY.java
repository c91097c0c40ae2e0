/*
 * Lets the user make a custom version of a theme template across three pages, launcher, chat list
 * and chatting, each a DIYFragment at adapter positions 0, 1 and 2. onCreate builds the tabs and
 * pager, reads template_id from the intent and asks WXAPIHelper for the template info, which
 * setData hands to every page. Saving runs check, then save asks WXAPIHelper.createDIYTheme for a
 * DIY theme once and keeps the reply in diytheme. saveDIY merges template image URLs with the
 * user's custom backgrounds into a DIYEntity, hands it to DIYManager, and on success opens DIYSave
 * with the entity's JSON and finishes. preview hides or shows the bars.
 */
package net.vx.theme.ui.diy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytetec.widget.customtabviewpager.CustomTabViewPager;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.adapter.DIYPagerAdapter;
import net.vx.theme.common.Debug;
import net.vx.theme.manager.DIYManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.popupwindow.ShareWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIY extends Base implements View.OnClickListener {

    /**
     * Holds one saved DIY theme; toString turns all ten fields into a JSON string, used as the
     * "data" extra for DIYSave. JSONObject.put with a null value removes the key, so a page with
     * no URL is simply absent: a null thumb yields no "thumb" key.
     */
    public static class DIYEntity {
        public int id, template_id;
        public String launcher, launcher_front, chatlist, chatlist_front, chatting, chatting_front, thumb, latest_version;

        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("id", id);
                json.put("template_id", template_id);
                json.put("launcher", launcher);
                json.put("launcher_front", launcher_front);
                json.put("chatlist", chatlist);
                json.put("chatlist_front", chatlist_front);
                json.put("chatting", chatting);
                json.put("chatting_front", chatting_front);
                json.put("thumb", thumb);
                json.put("latest_version", latest_version);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json.toString();
        }
    }

    /**
     * info is the template JSON from getData; diytheme is the created theme reply, kept so a retry
     * after a failed DIYManager save reuses its "id" instead of creating another theme.
     */
    JSONObject info, diytheme;
    CustomTabViewPager tabViewPager;
    ViewPager viewPager;
    ImageView preview, backBtn;
    TextView shareBtn, saveBtn;
    View titleBar, tabBar;

    ShareWindow shareWindow;

    /**
     * True while the title bar, tab bar and preview button are hidden.
     */
    boolean isPreview = false;

    /**
     * Comes from the intent and stays 0 when the extra is absent; save does nothing unless it is
     * above 0.
     */
    int template_id = 0;

    // the launcher and at least one chat page need a custom background before saving
    boolean check() {
        // Cases: no custom page shows diy_tips_0; no launcher shows diy_tips_1; launcher but
        // neither chat page shows diy_tips_2; launcher and chatting only asks with diy_tips_3;
        // launcher and chat list only asks with diy_tips_4; all three returns true. The two asking
        // cases still return false, so their save comes from the dialog's callback, not from
        // onClick.
        if (!checkLauncher() && !checkChatlist() && !checkChatting()) {
            nopass(R.string.diy_tips_0);
        } else if (!checkLauncher()) {
            nopass(R.string.diy_tips_1);
        } else if (!checkChatlist() && !checkChatting()) {
            nopass(R.string.diy_tips_2);
        } else {
            if (!checkChatlist()) {
                confirm(R.string.diy_tips_3);
            } else if (!checkChatting()) {
                confirm(R.string.diy_tips_4);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Its items at 0, 1 and 2 must be DIYFragment instances, since every page lookup casts them.
     */
    DIYPagerAdapter adapter;

    /**
     * A non-null custom_bg means the user picked a background for that page; this reads position
     * 1, the chat list.
     */
    boolean checkChatlist() {
        return ((DIYFragment) adapter.getItem(1)).custom_bg != null;
    }

    boolean checkChatting() {
        return ((DIYFragment) adapter.getItem(2)).custom_bg != null;
    }

    boolean checkLauncher() {
        return ((DIYFragment) adapter.getItem(0)).custom_bg != null;
    }

    void confirm(int msg) {
        // The listener passed last runs save, so confirming saves despite the missing chat page.
        showDialog(getString(R.string.diy_tips_title), getString(msg), getString(R.string.diy_tips_question), null, getString(R.string.diy_tips_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                save();
            }
        });
    }

    /**
     * Labels come from the diy_tab array by index, so it needs at least three entries for
     * generateTabs.
     */
    View genTab(int i) {
        String[] tabs = App.getApp().getResources().getStringArray(R.array.diy_tab);
        View v = LayoutInflater.from(this).inflate(R.layout.item_diy_tabview, null);
        TextView tv = (TextView) v.findViewById(R.id.textView27);
        tv.setText(tabs[i]);
        return v;
    }

    View[] generateTabs() {
        return new View[]{genTab(0), genTab(1), genTab(2)};
    }

    /**
     * Template image URLs are filled first by image_type, a later entry of the same type
     * overwriting an earlier one. Custom backgrounds then replace only launcher, chatlist and
     * chatting; the front overlays and thumb always stay from the template. Example: template
     * "listpage" A and a custom chat-list background B give chatlist B. Without "images" all
     * template fields stay null.
     */
    DIYEntity getDIYEntity(int diyId, int template_id) {
        DIYEntity d = new DIYEntity();
        d.id = diyId;
        d.template_id = template_id;

        try {
            JSONArray imgsJson = info.getJSONArray("images");
            for (int i = 0; i < imgsJson.length(); i++) {
                JSONObject child = imgsJson.getJSONObject(i);
                if ("startpage".equals(child.getString("image_type"))) {
                    d.launcher = child.getString("image_url");
                }
                if ("shadestart".equals(child.getString("image_type"))) {
                    d.launcher_front = child.getString("image_url");
                }
                if ("listpage".equals(child.getString("image_type"))) {
                    d.chatlist = child.getString("image_url");
                }
                if ("shadelist".equals(child.getString("image_type"))) {
                    d.chatlist_front = child.getString("image_url");
                }
                if ("chatpage".equals(child.getString("image_type"))) {
                    d.chatting = child.getString("image_url");
                }
                if ("shadechat".equals(child.getString("image_type"))) {
                    d.chatting_front = child.getString("image_url");
                }
                if ("thumb".equals(child.getString("image_type"))) {
                    d.thumb = child.getString("image_url");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DIYFragment childFragment = (DIYFragment) adapter.getItem(0);
        if (childFragment.custom_bg != null) {
            d.launcher = childFragment.custom_bg;
        }
        childFragment = (DIYFragment) adapter.getItem(1);
        if (childFragment.custom_bg != null) {
            d.chatlist = childFragment.custom_bg;
        }
        childFragment = (DIYFragment) adapter.getItem(2);
        if (childFragment.custom_bg != null) {
            d.chatting = childFragment.custom_bg;
        }

        return d;
    }

    void getData() {
        // Only onSuccess acts; cached and error replies are ignored, so on failure the pages never
        // get info.
        WXAPIHelper.get().getTemplateInfo(template_id, new WXAPIHelper.OnResponseListener() {
            @Override
            public void onCache(String result) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    // info is stored before setData, which reads the field.
                    info = new JSONObject(result);
                    setData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {

            }
        });
    }

    /**
     * No listener is passed, so the dialog only informs and cannot start a save.
     */
    void nopass(int msg) {
        showDialog(getString(R.string.diy_tips_title), getString(msg), getString(R.string.diy_tips_question), null);
    }

    @Override
    public void onBackPressed() {
        // Any custom background means unsaved work, so leaving needs confirmation; the yes
        // listener dismisses and finishes. With no custom page it is a normal back.
        if (checkLauncher() || checkChatlist() || checkChatting()) {
            showDialog(getString(R.string.alert_tips), getString(R.string.diy_back_tips), getString(R.string.exit_back_tip_no), null, getString(R.string.exit_back_tip_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DIY.this.finish();
                }
            });

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {

        // The pager has this listener so a tap on it while previewing brings the bars back; when
        // not previewing the tap does nothing.
        if (v.getId() == R.id.customTabViewPager1) {
            if (isPreview)
                preview();
        } else if (v.getId() == R.id.previewBtn) {
            UmengManager.get().onEvent("TouchDIYPreview");
            preview();
        } else if (v.getId() == R.id.backBtn) {
            onBackPressed();
        } else if (v.getId() == R.id.shareBtn) {
            share(v);
        } else if (v.getId() == R.id.saveBtn) {
            // isSaving blocks a second tap from starting another save while the create request is
            // in flight.
            if (check())
                if (!isSaving)
                    save();
        }

    }

    /**
     * Set when save starts and cleared when saveDIY returns or an error is handled.
     */
    boolean isSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy);

        tabViewPager = (CustomTabViewPager) findViewById(R.id.customTabViewPager1);
        preview = (ImageView) findViewById(R.id.previewBtn);

        titleBar = findViewById(R.id.diy_actionbar);
        tabBar = findViewById(R.id.bar);

        saveBtn = (TextView) findViewById(R.id.saveBtn);
        shareBtn = (TextView) findViewById(R.id.shareBtn);
        backBtn = (ImageView) findViewById(R.id.backBtn);

        saveBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        // The adapter gets the three tab views and must exist before any setData or check call,
        // which all go through it.
        adapter = new DIYPagerAdapter(this, getSupportFragmentManager(), generateTabs());
        tabViewPager.setAdapter(adapter);
        tabViewPager.setOnClickListener(this);
        preview.setOnClickListener(this);
        shareWindow = new ShareWindow(this);
        // Read before getData, which sends it in the template request.
        template_id = getIntent().getIntExtra("template_id", 0);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Each branch starts the animations, then sets visibility; INVISIBLE keeps the bars' layout
     * space, so the pages don't move when they hide.
     */
    public void preview() {
        if (isPreview) {
            titleBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_show_0));
            tabBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_show));
            preview.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

            preview.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.VISIBLE);
            isPreview = false;
        } else {
            titleBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_hide));
            tabBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_hide_0));
            preview.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

            preview.setVisibility(View.INVISIBLE);
            titleBar.setVisibility(View.INVISIBLE);
            tabBar.setVisibility(View.INVISIBLE);
            isPreview = true;
        }
    }

    void save() {
        UmengManager.get().onEvent("TouchDIYSave");
        isSaving = true;
        // A template_id of 0 or below skips everything, including the loading view.
        if (template_id > 0) {
            ProgressManager.showLoading(DIY.this, getString(R.string.create_diy_tips), false);
            // The first save creates the DIY theme; later saves reuse the stored reply.
            if (diytheme == null) {
                WXAPIHelper.get().createDIYTheme(template_id + "", new WXAPIHelper.OnResponseListener() {
                    @Override
                    public void onCache(String result) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (result == null)
                            return;
                        try {
                            JSONObject res = new JSONObject(result);
                            // Only a theme with an id is kept for the next save; a reply without
                            // one fails the save.
                            if (res.has("id")) {
                                diytheme = res;
                                saveDIY(res);
                                isSaving = false;
                            } else {
                                onError(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Debug.reportError(e);
                            // A parse or saveDIY failure takes the same route as an error reply.
                            onError(result);
                        }
                    }

                    @Override
                    public void onError(String result) {
                        ProgressManager.hideLoading();
                        showTips(R.string.save_theme_failed);
                        isSaving = false;
                    }
                });
            } else {
                try {
                    // Reuses the stored theme, so its "id" stays the same across retries.
                    saveDIY(diytheme);
                    isSaving = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    Debug.reportError(e);
                    ProgressManager.hideLoading();
                    showTips(R.string.save_theme_failed);
                    isSaving = false;
                }
            }
        }
    }

    /**
     * Throws JSONException when "id" is missing or not an int; both callers catch it and show the
     * failure tip.
     */
    void saveDIY(JSONObject res) throws JSONException {
        int diy_id = res.getInt("id");
        DIYEntity d = getDIYEntity(diy_id, template_id);
        DIYManager.get().saveDIY(diy_id, d, new DIYManager.OnFinishListener() {
            @Override
            public void onFinish(Object o) {
                // Only a DIYEntity result counts as success; anything else hides the loading view
                // and shows the failure tip, leaving the editor open.
                if (o != null && o instanceof DIYEntity) {
                    DIYEntity d = (DIYEntity) o;
                    Intent intent = new Intent(DIY.this, DIYSave.class);
                    intent.putExtra("data", d.toString());
                    DIY.this.startActivity(intent);

                    ProgressManager.hideLoading();
                    // Finishing removes the editor, so going back from DIYSave doesn't return to
                    // it.
                    DIY.this.finish();
                } else {
                    ProgressManager.hideLoading();
                    showTips(R.string.save_theme_failed);
                }
            }
        });
    }

    void setData() {
        // Loops over the three fixed pages, matching the three tabs.
        for (int i = 0; i < 3; i++) {
            DIYFragment childFragment = (DIYFragment) adapter.getItem(i);
            // A page whose views aren't made yet takes the info when it makes them.
            if (childFragment.bg != null)
                childFragment.setInfo(info);
            else
                childFragment.info = info;
        }
    }

    void share(View v) {
        // The tapped share button is passed as the popup's anchor view.
        shareWindow.show(v);
    }

}
