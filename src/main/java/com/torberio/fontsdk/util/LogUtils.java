package com.torberio.fontsdk.util;

public final class LogUtils {

    /**
     * Has no effect.
     * 
     * @param enable
     */
    public static void enableLog(boolean enable) {
    }

}
