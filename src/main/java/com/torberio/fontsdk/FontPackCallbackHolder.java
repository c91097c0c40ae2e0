/*
 * Holds one FontPackChangeFontCallBack in a lazily created single instance, so code that sets the
 * callback and code that reads it share it without passing references around.
 */
package com.torberio.fontsdk;

import com.torberio.fontsdk.callback.FontPackChangeFontCallBack;

public final class FontPackCallbackHolder {

    private static FontPackCallbackHolder instance;

    private FontPackChangeFontCallBack fontPackChangeCallBack;

    private FontPackCallbackHolder() {
    }

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static FontPackCallbackHolder getInstance() {
        if (instance == null) {
            instance = new FontPackCallbackHolder();
        }
        return instance;
    }
    public FontPackChangeFontCallBack getFontPackChangeCallBack() {
        return fontPackChangeCallBack;
    }

    public void setFontPackChangeFontCallBack(FontPackChangeFontCallBack fontPackChangeCallBack) {
        this.fontPackChangeCallBack = fontPackChangeCallBack;
    }
}
