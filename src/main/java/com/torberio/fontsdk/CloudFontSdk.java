/*
 * Turns a font plus text into a Typeface, either on request through getTypeface or automatically
 * for one TextView. getTypeface checks a per-text file in the cache directory first and otherwise
 * hands off to CloudFontLoadTask. Automatic mode chains AutoTextWatcher, a shared Timer,
 * DelayedRenderTask and TextChangeHandler, so a load starts one second after an edit and goes
 * ahead only if the text is unchanged. TypefaceApplier then sets the result on the view.
 * startAutoCloudText attaches the watcher, and stopAutoCloudText detaches it and cancels the
 * timer.
 */
package com.torberio.fontsdk;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.TextView;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.util.FontFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线字体SDK
 */
public final class CloudFontSdk {
    /**
     * The handler binds to the looper of the constructing thread, so onTextDelayed runs there
     * rather than on the Timer thread.
     */
    Handler handler = new TextChangeHandler(this);
    Context context;
    TextView textView;
    private TextWatcher textWatcher;
    private boolean autoEnabled;
    private Timer timer;
    private TimerTask timerTask;
    private Font font;
    String cacheDir;

    public CloudFontSdk(Context context) {
        super();
        this.context = context;
        // The cache directory is tied to the app key: the MD5 of the key is appended to the SDK's
        // cloud directory.
        this.cacheDir = SdkConfig.cloudDir + FontDownloadTask.getMD5Pass(FontCenter.APP_APPKEY);
    }

    /**
     * 执行延迟渲染的动作
     * @param content
     */
    final void onTextDelayed(String content) {
        String newContent = textView.getText().toString();
        // A load goes ahead only if the view still shows the text captured when the delay was
        // scheduled; otherwise a fresh delay starts for the current text.
        if (content.equals(newContent)) {
            getTypeface(this.font, newContent, new TypefaceApplier(this,newContent));
        } else {
            //当做文本变化处理
            scheduleAutoLoad();
        }
    }

    // 去掉空格后的文本中不重复的字符编码，按升序排列
    static ArrayList toUnicodeList(String str) {
        String text = str.replaceAll(" ", "");
        ArrayList unicodes = new ArrayList();
        for (int i = 0; i < text.length(); i++) {
            // Each char is a UTF-16 code unit, so a character outside the basic plane contributes
            // its two surrogate values.
            int c = text.charAt(i);
            String unicode = Integer.toHexString(c);
            // The hex round trip returns c unchanged, for example 'A' gives "41" and then 65.
            int number =Integer.valueOf(unicode,16);
            if(!unicodes.contains(number)){
                unicodes.add(number);
            }
        }
        // Sorting gives one canonical form for any order of input: "b a b" becomes "bab" and then
        // [97, 98].
        Collections.sort(unicodes);
        return unicodes;
    }

    /**
     * 开始字体预加载任务
     */
    final void scheduleAutoLoad() {
        // Does nothing until startAutoCloudText enables auto mode. Each call adds a new one-shot
        // task 1000 ms ahead and cancels none of the earlier ones; tasks that have gone stale are
        // filtered out by the text check in onTextDelayed.
        if (this.autoEnabled) {
            if (this.timer == null) {
                this.timer = new Timer();
            }
            String text = textView.getText().toString();
            timerTask = new DelayedRenderTask(this,text);
            timer.schedule(timerTask, 1000);
        }
    }
    
    /**
     * 清空在线字体缓存
     * @return true表示清空缓存成功
     */
    public final boolean cleanCloudCache() {
    	FontEventLogger.reportClearCache(context);
        // A missing cloud directory counts as already cleared.
        if (!new File(SdkConfig.cloudDir).exists()) {
            return true;
        }
        return FontFileUtils.deleteRecursively(SdkConfig.cloudDir);
    }

    /**
     * 异步加载在线字体
     *
     * @param font 字体
     * @param content 需要显示的文本
     * @param callBack
     */
    public final void getTypeface(Font font,String content,CloudFontCallBack callBack) {
        // A null callback, content or font returns silently, without any callback.
        if ((callBack == null) | ((content == null) | (font == null))) {
                return;
        }
        //如果传过来的字体是不支持在线字体的
        if(font.getFontSdkSupport() != 1){
            callBack.onFailure(new FailureInfo(FailureInfo.NOT_SUPPORT,"This font is not supported cloud"));
            return;
        }
        String textStr = content.replaceAll(" ", "").replaceAll("\n", "");
        boolean allSystemFont = true;
        // 只要有一个有效字符就需要加载在线字体
        for (int i = 0; i < textStr.length(); i++) {
            char character = textStr.charAt(i);
            if((character == 0x0) || (character == 0x9) || (character == 0xA) || (character == 0xD) ||
                    ((character >= 0x20) && (character <= 0xD7FF)) ||
                    ((character >= 0xE000) && (character <= 0xFFFD)) ||
                    ((character >= 0x10000) && (character <= 0x10FFFF))){
                allSystemFont = false;
                break;
            }
        }
        // Text that is empty after removing spaces and newlines leaves the flag true, so
        // Typeface.DEFAULT is returned without any network work.
        if(allSystemFont){
            callBack.onSuccess(Typeface.DEFAULT);
            return;
        }
        FontEventLogger.reportCloudMessage(context,content);
        FontEventLogger.reportCloudFont(context,font);
        FontEventLogger.reportCloudNetStatus(context,FontDownloadTask.getNetworkType(context));
        // The name hashes the content before spaces are stripped, so texts that differ only in
        // spaces get different files.
        String filePath = cacheDir + "/" + FontDownloadTask.getMD5Pass(font.getFontKey() + content);
        File file = new File(filePath);
        if (file.exists()) {
            // A file that cannot be read is ignored here, and the load task decides what to do
            // next.
            try {
                Typeface typeface = Typeface.createFromFile(file);
                if (typeface != null) {
                    callBack.onSuccess(typeface);
                    return;
                }
            } catch (Exception e) {
                //ignore
            }
        }
        // AsyncTask.execute has to be called on the main thread.
        new CloudFontLoadTask(this,font,content,callBack).execute();
    }

    /**
     * 自动进行在线字体预加载
     *
     * @param font 默认使用的在线字体
     */
    public final void setAutoCloudFont(Font font) {
        // A null font is ignored. Otherwise scheduling runs, which reads textView whenever auto
        // mode is on.
        if (font != null) {
            this.font = font;
            scheduleAutoLoad();
        }
    }

    /**
     * 自动进行在线字体预加载的控件
     * @param textView
     */
    public final void setAutoCloudTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 启动在线字体自动预加载
     *
     * @param font 默认使用的在线字体
     * @param textView 默认使用的控件
     */
    public final void startAutoCloudText(Font font,TextView textView) {
        this.textView = textView;
        this.font = font;
        autoEnabled = true;
        // Auto mode is switched on even if either argument is null, but the watcher is attached
        // only when both are present.
        if ((textView != null) & (font != null)) {
            String content = textView.getText().toString();
            // The current text is loaded at once rather than after the one-second delay.
            onTextDelayed(content);
            if (this.timer == null) {
                this.timer = new Timer();
            }
            if (this.textWatcher == null) {
                this.textWatcher = new AutoTextWatcher(this);
            }
            textView.addTextChangedListener(this.textWatcher);
        }
    }

    /**
     * 停止在线字体自动预加载
     */
    public final void stopAutoCloudText() {
        this.autoEnabled = false;
        // The watcher is removed only when a timer exists, which startAutoCloudText creates
        // together with the watcher.
        if (this.timer != null) {
            if (textView != null) {
                textView.removeTextChangedListener(this.textWatcher);
            }
            // Cancelling drops all pending delayed tasks. A cancelled Timer accepts no new tasks,
            // so nulling it lets scheduleAutoLoad create a fresh one.
            this.timer.cancel();
            this.timer = null;
        }
    }
}
