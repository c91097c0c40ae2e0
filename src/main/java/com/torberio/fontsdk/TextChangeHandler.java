/*
 * Passes messages with what equal to 1 from DelayedRenderTask to onTextDelayed on this handler's
 * looper thread and ignores all other codes.
 */
package com.torberio.fontsdk;

import android.os.Handler;
import android.os.Message;

final class TextChangeHandler extends Handler {
    private CloudFontSdk sdk;

    TextChangeHandler(CloudFontSdk fontSdk) {
        this.sdk = fontSdk;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            sdk.onTextDelayed((String) message.obj);
        }
    }
}
