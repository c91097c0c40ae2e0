/*
 * Forwards edits of a watched TextView to the SDK, so that any change which inserts characters
 * schedules a delayed font load.
 */
package com.torberio.fontsdk;

import android.text.Editable;
import android.text.TextWatcher;

final class AutoTextWatcher implements TextWatcher {
    private CloudFontSdk sdk;

    AutoTextWatcher(CloudFontSdk fontSdk) {
        this.sdk = fontSdk;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of newly inserted characters, so a change that only deletes text
        // reports zero and schedules nothing.
        if (count > 0) {
            sdk.scheduleAutoLoad();
        }
    }
}
