/*
 * Rewrites the user's DIY theme list before passing it to DefaultRequestListener.onResponse with
 * the key and listener given at construction. Every entry is first marked is_online=true. Entries
 * with status "1" then look for an images array in up to three places, stopping at the first that
 * yields one: the matching entry in DIYManager's local data, the saved diy_<id>.json in that id's
 * temp folder, and a data file rebuilt from four image files. Whenever helper.handleDIYThemeImages
 * returns a non-null array, it becomes "images" and is_online turns false. The whole array is then
 * serialized back as the response.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import java.io.File;

import net.vx.theme.common.Debug;
import net.vx.theme.utils.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyDIYThemeResponseListener extends WXAPIHelper.DefaultRequestListener {
    final WXAPIHelper helper;

    MyDIYThemeResponseListener(WXAPIHelper helper, String key, WXAPIHelper.OnResponseListener listener) {
        super(key, listener);
        this.helper = helper;
    }

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONArray onlineTemplates = new JSONArray(response);
                JSONArray localTemplates = DIYManager.get().getLocalData();

                for (int i = 0; i < onlineTemplates.length(); i++) {
                    JSONObject oj = onlineTemplates.getJSONObject(i);
                    oj.put("is_online", true);
                    if ("1".equals(oj.getString("status"))) {
                        // Try the matching entry of the local DIY data first
                        Debug.reportError("====Start load local data====" + oj);
                        for (int j = 0; j < localTemplates.length(); j++) {
                            JSONObject lj = localTemplates.getJSONObject(j);
                            // Entries are matched by integer id. Only the first local match is
                            // tried, and the loop breaks even when handleDIYThemeImages returns
                            // null.
                            if (lj.getInt("id") == oj.getInt("id")) {
                                JSONArray images = this.helper.handleDIYThemeImages(oj, lj);
                                if (images != null) {
                                    oj.put("images", images);
                                    oj.put("is_online", false);
                                    Debug.reportError("====Load local data complete !!!====" + oj);
                                }
                                break;
                            }
                        }
                        // Then the saved diy_<id>.json in the temp folder
                        if (!oj.has("images") || oj.getJSONArray("images").length() == 0) {
                            Debug.reportError("====Start load local data from file====");
                            String dir = DIYManager.get().getTempFolder(oj.getInt("id"));
                            // For id 12, for example, the path is getTempFolder(12) followed by
                            // "/diy_12.json".
                            String filename = "/diy_" + oj.getInt("id") + ".json";
                            File dataFile = new File(dir + filename);
                            if (dataFile.exists()) {
                                String dataString = FileUtil.readFile(dataFile);
                                // A null from readFile skips this source, as a missing file does,
                                // and leaves the entry for the rebuild step.
                                if (dataString != null) {
                                    JSONObject ji = new JSONObject(dataString);
                                    JSONArray images = this.helper.handleDIYThemeImages(oj, ji);
                                    if (images != null) {
                                        oj.put("images", images);
                                        oj.put("is_online", false);
                                        Debug.reportError("====Load local data from file complete !!!====" + oj);
                                    }
                                }
                            }
                        }
                        // Finally rebuild the data file from the image files present in the temp folder
                        if (!oj.has("images") || oj.getJSONArray("images").length() == 0) {
                            Debug.reportError("====Start FIX local data ====");
                            String dir = DIYManager.get().getTempFolder(oj.getInt("id"));
                            String filename = "/diy_" + oj.getInt("id") + ".json";
                            // The descriptor starts with id and templateid, then gets the path of
                            // each of the four image files that exists.
                            JSONObject ji = new JSONObject();
                            ji.put("id", oj.getInt("id"));
                            ji.put("templateid", oj.getInt("templateid"));
                            String thumbPath = dir + DIYManager.FILENAME_THUMB;
                            String wallpaperPath = dir + DIYManager.FILENAME_LAUNCHER;
                            String dpPath = dir + DIYManager.FILENAME_CHATLIST;
                            String chatPath = dir + DIYManager.FILENAME_CHATTING;
                            File fthumb = new File(thumbPath);
                            File fwallpaper = new File(wallpaperPath);
                            File fdp = new File(dpPath);
                            File fchat = new File(chatPath);
                            if (fthumb.exists()) {
                                ji.put("thumb", thumbPath);
                            }
                            if (fwallpaper.exists()) {
                                ji.put("launcher", wallpaperPath);
                            }
                            if (fdp.exists()) {
                                ji.put("chatlist", dpPath);
                            }
                            if (fchat.exists()) {
                                ji.put("chatting", chatPath);
                            }
                            // The descriptor is written to disk only when all four files exist, so
                            // later loads find it through the file step. If any file is missing,
                            // nothing is written and the entry stays marked online.
                            if (ji.has("thumb") && ji.has("launcher") && ji.has("chatlist") && ji.has("chatting")) {
                                FileUtil.writeFile(dir + filename, ji.toString().getBytes());
                                JSONArray images = this.helper.handleDIYThemeImages(oj, ji);
                                if (images != null) {
                                    oj.put("images", images);
                                    oj.put("is_online", false);
                                    Debug.reportError("====FIX local data complete !!!!====" + oj);
                                }
                            } else {
                                Debug.reportError("====FIX local data fail ......====");
                            }
                        }
                    }
                    Debug.reportError("=====Data====" + oj);
                }
                // Reassigning response sends the annotated list, not the raw reply, to the
                // superclass.
                response = onlineTemplates.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every path reaches this call, including an empty reply and a parse failure.
        super.onResponse(response);
    }
}
