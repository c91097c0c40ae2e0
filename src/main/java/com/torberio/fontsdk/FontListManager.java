/*
 * Manages font lists for the SDK. It builds request URLs with the app key and runs CategoryRequest
 * or FontListRequest objects that report through an IHttpCallBack. It checks whether the separate
 * font manager app is installed and recent enough, and hands downloads to it by intent. It also
 * scans local folders for downloaded fonts (.meta descriptors) and custom fonts (.ttf files). The
 * download type field picks "zip" or "apk" in the URLs of the all-font requests.
 */
package com.torberio.fontsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.download.FileDownloader;
import com.torberio.fontsdk.request.CategoryRequest;
import com.torberio.fontsdk.request.FontListRequest;
import com.torberio.fontsdk.util.FontFileUtils;
import com.torberio.fontsdk.util.FontReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Font list related management
 */
public final class FontListManager {
    /**
     * Supplies the Application context for requests and the back text sent to the font manager
     * app.
     */
    private FontCenter fontCenter;

    public FontListManager(FontCenter fontCenter) {
        this.fontCenter = fontCenter;
    }

    /**
     * Directories scanned by getCustomLocalFonts; while this list is empty, that method returns
     * null.
     */
    private ArrayList customFontPaths = new ArrayList();

    /**
     * 1 means zip packages and 2 means apk packages; setDownloadFontType only accepts these two
     * values.
     */
    private int downloadFontType = 1;

    // 从服务器获取字体列表
    private void sendFontListRequest(IHttpCallBack callback, String url, String categoryId) {
        // Shared path for the font list queries: the category id goes onto the request, and
        // results arrive through the given callback.
        FontListRequest request = new FontListRequest(fontCenter.getApplication(), url);
        request.setCategoryId(categoryId);
        request.setHttpCallBack(callback);
        request.execute();
    }

    /**
     * Asks the installed font manager application to download the font
     *
     * @param fontIdNo
     * @param activity Need activity jump
     */
    public void startFontManagerDownload(final String fontIdNo, final Activity activity) {
        // Fails fast with IllegalStateException on null input, before any package check is made.
        if (activity == null || fontIdNo == null) {
            throw new IllegalStateException("fontid or activity is null");
        }

        // Acts only when the font manager package is installed with a version code above 104;
        // otherwise the call returns and the caller gets no signal.
        if (FontReceiver.isPackageInstalled(activity, "com.torberio.font")
                && FontReceiver.getPackageVersionCode(activity, "com.torberio.font") > 104) {
            try {
                Intent fontIntent = new Intent();
                fontIntent.setAction("android.intent.action.FONT");
                // The URI carries the font id and app key, and the extras give the SDK root
                // directory and the host app's back text.
                Uri data = Uri.parse("font://download?id=" + fontIdNo
                        + "&channel_mark=" + FontCenter.APP_APPKEY);
                fontIntent.setData(data);
                fontIntent.putExtra("path", SdkConfig.rootDir);
                fontIntent.putExtra("appname", fontCenter.parameter.getBack_text());
                // Uses request code 1, so the activity's onActivityResult sees the result under
                // that code.
                activity.startActivityForResult(fontIntent, 1);

            } catch (Exception e) {
                Log.e("fontsdk", "fontmanager not install ");
            }
        }
    }

    /**
     * Asks the installed font manager application to download the font,
     * printing the stack trace when it fails
     *
     * @param fontId
     * @param activity
     */
    public void startFontManagerDownloadWithLog(final String fontId, final Activity activity) {
        // Same flow as startFontManagerDownload, except that a failure also prints the stack
        // trace.
        if (activity == null || fontId == null) {
            throw new IllegalStateException("fontid or activity is null");
        }

        if (FontReceiver.isPackageInstalled(activity, "com.torberio.font")
                && FontReceiver.getPackageVersionCode(activity, "com.torberio.font") > 104) {
            try {
                Intent fontIntent = new Intent();
                fontIntent.setAction("android.intent.action.FONT");
                Uri data = Uri.parse("font://download?id=" + fontId
                        + "&channel_mark=" + FontCenter.APP_APPKEY);
                fontIntent.setData(data);
                fontIntent.putExtra("path", SdkConfig.rootDir);
                fontIntent.putExtra("appname", fontCenter.parameter.getBack_text());
                activity.startActivityForResult(fontIntent, 1);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("fontsdk", "fontmanager not install ");
            }
        }
    }

    /**
     * Font manager installation state
     * 0: installed with a supported version, 1: installed with a lower version, 2: not installed
     */
    public int checkFontManager() {
        // The version threshold matches the download methods: version code 105 gives 0, 104 or
        // lower gives 1, and a missing package gives 2.
        int state = 0;

        if (FontReceiver.isPackageInstalled(fontCenter.getApplication(), "com.torberio.font")
                && FontReceiver.getPackageVersionCode(fontCenter.getApplication(), "com.torberio.font") > 104) {
            state = 0;
        } else if (FontReceiver.isPackageInstalled(fontCenter.getApplication(), "com.torberio.font")
                && FontReceiver.getPackageVersionCode(fontCenter.getApplication(), "com.torberio.font") <= 104) {
            state = 1;
        } else {
            state = 2;
        }

        return state;
    }

    // Download the font management application
    public void downloadFontmanager(FileDownloadCallBack fileDownloadCallBack) {
        // Saves the APK as FontManager.apk under SdkConfig.appDir, with progress and results going
        // to the given callback.
        FileDownloader.getInstance(fontCenter.getApplication()).download("http://static.fontvendor.example/newwfs/support/FontManager_sdk.apk", SdkConfig.appDir + "FontManager.apk", fileDownloadCallBack);
    }

    /**
     * Find all categories of fonts in the specified language
     */
    public void getAllFontListByLanguage(IHttpCallBack callback, String country) {
        // The type parameter comes from getDownloadFontTypeString. Deduplication is turned on here
        // but not in getCateListByLanguage, which requests the same URL.
        String jsonUrl = String.format("http://cdn5.fontvendor.example/cdndata/sdkapi/appAllFont?app_key=%s&country=%s&type=%s", FontCenter.APP_APPKEY, country, getDownloadFontTypeString());
        CategoryRequest request = new CategoryRequest(fontCenter.getApplication(), jsonUrl);
        request.enableDedupe(true);
        request.setCountry(country);
        request.setHttpCallBack(callback);
        request.execute();
    }

    /**
     * Get font list of single category
     */
    public void getCateFontListFromServer(IHttpCallBack callback, String cateId) {
        // The category id is appended as given and is also set on the request by
        // sendFontListRequest.
        String jsonUrl = "http://cdn5.fontvendor.example/cdndata/sdkapi/categoryFont" + "?app_key=" + FontCenter.APP_APPKEY + "&cate_id=" + cateId;
        sendFontListRequest(callback, jsonUrl, cateId);
    }

    /**
     * Get list of classification information corresponding to specified language
     */
    public void getCateListByLanguage(IHttpCallBack callback, String country) {
        String jsonUrl = String.format("http://cdn5.fontvendor.example/cdndata/sdkapi/appAllFont?app_key=%s&country=%s&type=%s", FontCenter.APP_APPKEY, country, getDownloadFontTypeString());
        CategoryRequest request = new CategoryRequest(fontCenter.getApplication(), jsonUrl);
        request.setCountry(country);
        request.setHttpCallBack(callback);
        request.execute();
    }

    /**
     * Get list of classification information corresponding to specified language
     */
    public void getCateListFromServer(IHttpCallBack callback, String language) {
        // The language argument is sent as the country parameter and also set as the request's
        // country.
        String jsonUrl = "http://cdn5.fontvendor.example/cdndata/sdkapi/appcategory" + "?app_key=" + FontCenter.APP_APPKEY
                + "&country=" + language;
        CategoryRequest request = new CategoryRequest(fontCenter.getApplication(), jsonUrl);
        request.setCountry(language);
        request.setHttpCallBack(callback);
        request.execute();
    }

    public void getHotFontList(IHttpCallBack callback) {
        // Hot and newest lists share one endpoint and differ only in the type parameter; an empty
        // category id is set on the request.
        String jsonUrl = "http://cdn6.fontvendor.example/cdndata/sdkfontlist/sdkfontlist" + "?channel_mark=" + FontCenter.APP_APPKEY + "&type=hot";
        sendFontListRequest(callback, jsonUrl, "");
    }

    public void getNewestFontList(IHttpCallBack callback) {
        String jsonUrl = "http://cdn6.fontvendor.example/cdndata/sdkfontlist/sdkfontlist" + "?channel_mark=" + FontCenter.APP_APPKEY + "&type=new";
        sendFontListRequest(callback, jsonUrl, "");
    }

    /**
     * Builds the same URL as getNewestFontList, so the two methods behave the same.
     */
    public void getNewestFontListFromServer(IHttpCallBack callback) {
        String jsonUrl = "http://cdn6.fontvendor.example/cdndata/sdkfontlist/sdkfontlist" + "?channel_mark=" + FontCenter.APP_APPKEY + "&type=new";
        sendFontListRequest(callback, jsonUrl, "");
    }

    public int getDownloadFontType() {
        return downloadFontType;
    }

    /**
     * 配置字体下载类型
     */
    public void setDownloadFontType(int downloadFontType) {
        // Any value other than 1 or 2 is ignored, and the previous type stays in place.
        if (downloadFontType == 1
                || downloadFontType == 2) {
            this.downloadFontType = downloadFontType;
        }
    }

    /**
     * Returns "apk" only for type 2, and "zip" in every other case.
     */
    public String getDownloadFontTypeString() {
        String fontType = "zip";
        if (downloadFontType == 2) {
            fontType = "apk";
        }
        return fontType;
    }

    //获取指定目录下的已下载字体
    public List getDownloadedFonts(String path) {
        // A null or empty path becomes rootDir with fromType 0. Exactly fontDir keeps fromType 1.
        // Any other folder also gets fromType 0.
        int fromType = 1;
        if (path == null || "".equals(path)) {
            path = SdkConfig.rootDir;
        }
        if (SdkConfig.rootDir.equals(path)) {
            fromType = 0;
        } else if (!SdkConfig.fontDir.equals(path)) {
            fromType = 0;
        }
        List<Font> fonts = new ArrayList<>();
        // Returns an empty list, never null, when there is no mounted SD card, no such folder, or
        // the folder cannot be listed.
        if (!FontDownloadTask.isSdCardMounted()) {
            return fonts;
        }
        File file = new File(path);
        if (!file.exists()) {
            return fonts;
        }

        File[] metaFiles = file.listFiles(new MetaFileFilter(this));
        if (metaFiles == null) {
            return fonts;
        }

        for (File metaFile : metaFiles) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(metaFile));
                String line;
                // Only the first line of each .meta file is read and parsed as font JSON; an empty
                // file is skipped.
                if ((line = br.readLine()) != null) {
                    Font font = FontDownloadTask.parseFontJson(line);
                    if (font != null) {
                        //如果字体文件存在，则将字体加入到已下载列表
                        File zhFont = new File(font.getZhLocalPath());
                        File enFont = new File(font.getEnLocalPath());
                        // A descriptor counts only if its Chinese or English font file still
                        // exists; such fonts are marked downloaded and tagged with fromType.
                        if (zhFont.exists() || enFont.exists()) {
                            font.setDownloaded(true);
                            font.setFromType(fromType);
                            fonts.add(font);
                        }
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            } finally {
                FontDownloadTask.closeQuietly(br);
            }
        }
        return fonts;
    }


    //获取自定义路径下的字体
    public List getCustomLocalFonts() {
        // Returns null when no paths are set, but an empty list when the paths hold no usable
        // fonts.
        if (customFontPaths.size() == 0) {
            return null;
        }
        List<Font> fonts = new ArrayList<Font>();
        Iterator it = customFontPaths.iterator();
        while (it.hasNext()) {
            String fontPath = (String) it.next();
            File file = new File(fontPath);
            if (!file.exists()) {
                continue;
            }
            // Matches names ending in lowercase ".ttf" only, and missing or unreadable folders are
            // skipped.
            File[] ttfFiles = file.listFiles(new TtfFileFilter(this));
            if (ttfFiles == null) {
                continue;
            }
            for (File ttfFile : ttfFiles) {
                Font font = FontFileUtils.parseFont(ttfFile);
                if (font != null) {
                    font.setDownloaded(true);
                    // fromType 2 marks fonts found in custom paths, apart from 0 and 1 used by
                    // getDownloadedFonts.
                    font.setFromType(2);
                    fonts.add(font);
                }
            }
        }
        return fonts;
    }
}
