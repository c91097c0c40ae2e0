/*
 * Records SDK analytics events as JSON lines appended to fontlog.txt in the app's internal files
 * directory, and starts an upload thread after a download succeeds or fails. Public report methods
 * choose an event name and a kind number. The private helpers build the payload from font fields,
 * a text message or nothing, then add the app key, name and type. writeLogLine wraps the result
 * with the device id, a timestamp and fixed tags. getLogFilePath returns null until
 * initLogFilePath has run, but writeLogLine builds the same path on its own.
 */
package com.torberio.fontsdk;

import android.content.Context;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.request.OperateReportThread;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计日志相关功能实现
 */
public final class FontEventLogger {

    // 日志文件存储路径
    private static String logFilePath;

    /**
     * 初始化日志保存路径
     *
     * @param context
     */
    protected static void initLogFilePath(Context context) {
        // Must run before getLogFilePath is read; it does not create the file, which writeLogLine
        // creates on the first write.
        logFilePath = context.getFilesDir() + "/fontlog.txt";
    }

    public static String getLogFilePath() {
        return logFilePath;
    }


    /**
     * Logs an event that has no message body, only the common fields that logJsonEvent adds.
     */
    private static void logByType(Context context, String name, int type) {
        logJsonEvent(context, name, type, new JSONObject());
    }

    /**
     * Puts the font key, country and category id under "msg". The type argument is not read: these
     * events always go to kind 1, "list". A JSON error in one step is printed and the event is
     * still written.
     */
    private static void logFontEvent(Context context, String name, Font font, int type) {
        JSONObject logJson = new JSONObject();
        JSONObject valueJson = new JSONObject();

        try {
            valueJson.put("fontIdNo", font.getFontKey());
            valueJson.put("country", font.getCountry());
            valueJson.put("categoryId", font.getCategoryId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            logJson.put("msg", valueJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logJsonEvent(context, name, 1, logJson);
    }

    /**
     * Kind 0 is written as "all", 1 as "list" and 2 as "cloud"; any other value writes nothing.
     * The "type" field in the JSON is set to 1 whatever the kind.
     */
    private static void logJsonEvent(Context context, String name,
                                     int type, JSONObject logJson) {

        try {

            logJson.put("channel_mark", FontCenter.APP_APPKEY);
            logJson.put("name", name);
            logJson.put("type", 1);
            // 0.全部数据
            // 1.字体列表数据
            // 2.云字库数据
            switch (type) {
                case 0:
                    writeLogLine(context, "all", logJson.toString());
                    break;
                case 1:
                    writeLogLine(context, "list", logJson.toString());
                    break;
                case 2:
                    writeLogLine(context, "cloud", logJson.toString());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the content as a plain string under "msg", so numeric statuses arrive already turned
     * into text.
     */
    private static void logMessageEvent(Context context, String name, String content, int type) {
        JSONObject logJson = new JSONObject();
        try {
            logJson.put("msg", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logJsonEvent(context, name, type, logJson);
    }

    public static void reportCategoryList(Context context, String content) {
        logMessageEvent(context, "sdk_get_category_list", content, 1);
    }

    /**
     * 本地字体列表拉取
     *
     * @param context
     * @param content
     */
    public static void reportFontList(Context context, String content) {
        logMessageEvent(context, "sdk_get_font_list", content, 1);
    }

    public static void reportFontPrepare(Context context, Font font) {
        logFontEvent(context, "sdk_download_font_prepare", font, 1);
    }

    /**
     * 使用缓存统计
     *
     * @param context
     */
    public static void reportUseCache(Context context) {
        logByType(context, "use_cache", 2);
    }

    /**
     * 清除缓存统计
     *
     * @param context
     */
    public static void reportClearCache(Context context) {
        logByType(context, "clear_cache", 2);
    }


    public static void reportFontWait(Context context, Font font) {
        logFontEvent(context, "sdk_download_font_wait", font, 1);
    }

    public static void reportFontFailed(Context context, Font font) {
        logFontEvent(context, "sdk_download_font_failed", font, 1);
        // Each failure, like each success, also starts an upload thread right after the line is
        // written.
        uploadLog(context);
    }

    public static void reportFontCancel(Context context, Font font) {
        logFontEvent(context, "sdk_download_font_cancel", font, 1);
    }

    public static void reportFontPaused(Context context, Font font) {
        logFontEvent(context, "sdk_download_font_paused", font, 1);
    }

    public static void reportFontSuccess(Context context, Font font) {
        logFontEvent(context, "sdk_download_font_success", font, 1);
        uploadLog(context);
    }

    /**
     * SDK 初始化
     *
     * @param context
     */
    public static void reportSdkInit(Context context) {
        logByType(context, "sdk_init", 0);
    }

    /**
     * 云字库状态
     *
     * @param context
     */
    public static void reportCloudStatus(Context context, int status) {
        // The status number is turned into a decimal string, so 3 is logged as the message "3".
        logMessageEvent(context, "cloud_status", status + "", 2);
    }

    /**
     * 云字库消息
     *
     * @param context
     * @param content
     */
    public static void reportCloudMessage(Context context, String content) {
        logMessageEvent(context, "cloud_msg", content, 2);
    }

    /**
     * 云字库获取网络状态
     *
     * @param context
     */
    public static void reportCloudNetStatus(Context context, int status) {
        logMessageEvent(context, "cloud_net_status", status + "", 2);
    }


    /**
     * 更换云字库字体
     *
     * @param context
     * @param font
     */
    public static void reportCloudFont(Context context, Font font) {
        // Only the font key is recorded, as the message text, under the cloud kind.
        logMessageEvent(context, "cloud_font", font.getFontKey(), 2);
    }

    /**
     * 日志上传
     */
    public static void uploadLog(Context context) {
        // Starts a new thread on every call; repeated calls run independent uploads.
        new OperateReportThread(context).start();
    }


    /*
     * 将一条Json格式的统计日志写入到文件中
     */
    private static void writeLogLine(Context context, String kind, String event) {
        String logLine;
        // Builds the same path as initLogFilePath, so writing works even if that method was never
        // called.
        String filePath = context.getFilesDir() + "/fontlog.txt";

        JSONObject json = new JSONObject();
        try {

            // 设备ID
            json.put("duid", FontDownloadTask.getDeviceKey(context));
            // 当前时间
            json.put("ts", System.currentTimeMillis());
            // The event JSON is stored as a string, so it appears escaped inside the outer line
            // rather than as a nested object.
            json.put("extra", event);
            // 日志种类（SDK统计文件）
            json.put("l", "fontsdk");
            // 日志特征（SDK内部标记区分）
            json.put("iid", kind);
            // The MD5 of a fixed salt joined with "fontsdk" and the kind, so every line of the
            // same kind carries the same oid.
            json.put("oid", FontDownloadTask.getMD5Pass(
                    "LOG_SALT_PLACEHOLDERfontsdk" + kind));
            // 日志类型
            json.put("tp", "event");
            // 日志行为
            json.put("otp", "click");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logLine = json.toString();

        try {
            File file = new File(filePath);
            // Opens the file in append mode and ends each record with CRLF, giving one JSON object
            // per line. Any I/O error is printed and swallowed, so logging never throws to the
            // caller.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(file, true);
            fileWriter.write(logLine + "\r\n");
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
