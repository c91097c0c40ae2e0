/*
 * Timer task that, when its delay ends, posts the text captured at scheduling time to the SDK's
 * handler as a message with what set to 1.
 */
package com.torberio.fontsdk;

import android.os.Message;

import java.util.TimerTask;

final class DelayedRenderTask extends TimerTask {
    private CloudFontSdk sdk;
    private String text;

    DelayedRenderTask(CloudFontSdk fontSdk,String text) {
        this.sdk = fontSdk;
        this.text = text;
    }

    @Override
    public final void run() {
        Message message = sdk.handler.obtainMessage();
        message.what = 1;
        message.obj = text;
        sdk.handler.sendMessage(message);
    }
}
