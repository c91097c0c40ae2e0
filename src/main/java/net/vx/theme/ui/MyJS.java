/*
 * Gives pages shown in a MyWebView a JavaScript bridge for closing the screen and sharing text,
 * images or web links through WechatManager. Each bridge method first checks myWebView.isOwnPage()
 * and silently returns for pages from any other site. The share methods register one shared
 * listener before sending, and that listener answers the page by running its shareResult function
 * with true or false. Images and icons are fetched asynchronously through ImageLoaderManager, and
 * sending happens only in onLoadingComplete, so a failed load sends nothing and reports no result.
 */
package net.vx.theme.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.vx.theme.R;
import net.vx.theme.wechat.WechatActionListener;
import net.vx.theme.wechat.WechatManager;

// Bridge exposed to page scripts of the screen's own site; share results are reported back via shareResult(boolean)
class MyJS {

    final MyWebView myWebView;

    MyJS(MyWebView mActivity) {
        this.myWebView = mActivity;
        // One listener is built per bridge and reused for every share: completion calls
        // shareResult(true), while cancel and error both call shareResult(false); the key and
        // Intent passed to onComplete are not used.
        mWechatActionListener = new WechatActionListener() {

            @Override
            public void onCancel() {
                myWebView.mWebView.loadUrl("javascript:shareResult(false)");
            }

            @Override
            public void onComplete(String key, Intent data) {
                myWebView.mWebView.loadUrl("javascript:shareResult(true)");
            }

            @Override
            public void onError() {
                myWebView.mWebView.loadUrl("javascript:shareResult(false)");
            }

        };
    }

    WechatActionListener mWechatActionListener;

    @JavascriptInterface
    public void close() {
        if (!myWebView.isOwnPage())
            return;
        this.myWebView.finish();
    }

    @JavascriptInterface
    public void shareText(String title, boolean isTimelineCb) {
        if (!myWebView.isOwnPage())
            return;
        // The listener is set on the shared WechatManager before each send so that the outcome is
        // routed back to this page.
        WechatManager.get().setWechatActionListener(mWechatActionListener);
        WechatManager.get().sendText(title, isTimelineCb);
    }

    @JavascriptInterface
    public void shareImage(String url, final boolean isTimelineCb) {
        if (!myWebView.isOwnPage())
            return;
        WechatManager.get().setWechatActionListener(mWechatActionListener);
        // A null url does nothing beyond registering the listener, and the page gets no
        // shareResult call.
        if (url != null) {
            ImageLoaderManager.get().loadImage(url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    WechatManager.get().sendImage(loadedImage, isTimelineCb);
                }
            });
        }
    }

    @JavascriptInterface
    public void shareWeb(final String title, final String desc, final String url, String iconUrl, final boolean isTimelineCb) {
        if (!myWebView.isOwnPage())
            return;
        WechatManager.get().setWechatActionListener(mWechatActionListener);
        // With no icon URL the link is sent at once with the bundled default avatar drawable
        // instead of waiting for an image load.
        if (iconUrl != null) {
            ImageLoaderManager.get().loadImage(iconUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    WechatManager.get().sendWebPage(title, desc, url, loadedImage, isTimelineCb);
                }
            });
        } else {
            WechatManager.get().sendWebPage(title, desc, url, R.drawable.avatar_default, isTimelineCb);
        }
    }

}
