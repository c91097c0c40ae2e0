package com.torberio.fontsdk.callback;

import android.graphics.Typeface;

import com.torberio.fontsdk.bean.FailureInfo;

/**
 * Cloud font callback;
 */
public interface CloudFontCallBack {

    /**
     * The callback when cloud font change successfully;
     */
    public void onSuccess(Typeface typeface);


    /**
     * The callback when cloud font change failed;
     */
    public void onFailure(FailureInfo failureInfo);

}
