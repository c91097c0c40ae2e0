/*
 * Shared static SDK settings, all public and changeable at runtime: connect and read timeouts of
 * 30 000 ms each, an 8192-byte buffer, and storage paths. Every directory derives from the
 * external storage path at class load. The cache, app and cloud folders sit under rootDir, while
 * fontDir is a separate folder beside it.
 */
package com.torberio.fontsdk;

import com.torberio.fontsdk.download.FontDownloadTask;

public final class SdkConfig {
    public static int unsetId = -1;
    //连接超时时长
    public static int connectTimeout = 30 * 1000;
    //读取数据超时时长
    public static int readTimeout = 30 * 1000;
    //缓存区大小
    public static int bufferSize = 8192;
    //根目录
    public static String rootDir = FontDownloadTask.getExternalStoragePath() + "/yiziyun/";
    //字体下载目录
    public static String fontDir = FontDownloadTask.getExternalStoragePath() + "/font/";
    //缓存目录
    public static String cacheDir = rootDir + "cache/";
    //fontmanager的apk文件下载目录
    public static String appDir = rootDir + "/app/";
    //云字库缓存目录
    public static String cloudDir = rootDir + "/cloud/";

    static {
        String fontPath = FontDownloadTask.getExternalStoragePath() + "/font/";
    }

    //云字库缓存文件
    public static String cloudCacheName = "cloud_cache";

    public static String deviceIdKey = "deviceid";
}
