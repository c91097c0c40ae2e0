/*
 * Callback for automatic mode that applies a loaded Typeface only if the TextView still shows the
 * text it was loaded for. If the text changed in the meantime, it schedules a new delayed load
 * instead. Failures are dropped.
 */
package com.torberio.fontsdk;

import android.graphics.Typeface;

import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.callback.CloudFontCallBack;

final class TypefaceApplier implements CloudFontCallBack {
    private CloudFontSdk sdk;
    private String text;

    TypefaceApplier(CloudFontSdk sdk, String text) {
        this.sdk = sdk;
        this.text = text;
    }

    @Override
    public final void onFailure(FailureInfo failureInfo) {}

    @Override
    public final void onSuccess(Typeface typeface) {
        String content = sdk.textView.getText().toString();
        if (text.equals(content)) {
            sdk.textView.setTypeface(typeface);
        } else {
            sdk.scheduleAutoLoad();
        }
    }
}
