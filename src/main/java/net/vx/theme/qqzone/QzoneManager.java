/*
 * Wraps one shared Tencent SDK client for QQ login, user info, logout and sharing to QQ or Qzone.
 * getInstance builds the client once from the app ID in QzoneConstans, so that ID must be set
 * before the first call, and later calls reuse the client. A caller logs in and forwards its
 * onActivityResult here so the SDK can finish the login; it may then fetch user info with the
 * resulting token. Each share method packs its arguments into a Bundle and hands it to the client
 * with the caller's listener.
 */
package net.vx.theme.qqzone;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QzoneManager {
	/**
	 * Created only in the constructor, and dereferenced by every method except onActivityResult.
	 */
	Tencent tecent;
	private Context context;

	private UserInfo userInfo;
	private static QzoneManager instance = null;
	private static String mapp_name;

	private QzoneManager() {

	}

	private QzoneManager(Application context) {
		this.context = context;

		if (tecent == null) {
			 // The app ID is read here, so changing it in QzoneConstans later has no effect on
			 // this client.
			 tecent = Tencent.createInstance(QzoneConstans.getAppID(), context);
		}
	}

	/**
	 * The first call creates the instance. Later calls only overwrite mapp_name and ignore the
	 * Application passed in.
	 */
	public static QzoneManager getInstance(Application context, String app_name) {
		mapp_name = app_name;
		if (instance == null) {
			instance = new QzoneManager(context);
		}
		return instance;
	}

	/**
	 * Builds a new UserInfo from the client's current token on each call, so it belongs after a
	 * successful login.
	 */
	public void get_user_info(Context context, QzoneCallBack info_listener){
		userInfo = new UserInfo(context, tecent.getQQToken());

		userInfo.getUserInfo(info_listener);
	}

	public void login(Activity context, QzoneCallBack login_callback) {
		// When a session is already valid, no login starts and login_callback is never invoked.
		if (!tecent.isSessionValid()) {
				tecent.login(context, "get_user_info", login_callback);
		}
	}

    public void logout(Context context, QQZoneLogoutCallBack logout_listener){
        tecent.logout(context);
        // The listener runs synchronously right after the SDK logout call returns.
        logout_listener.DoSomeThingWhenBack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, IUiListener login_listener){
        if (tecent != null)
            tecent.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the client first. Only request code 10104 with RESULT_OK
        // also passes the data to login_listener.
        if (requestCode == 10104 && resultCode == Activity.RESULT_OK) {
            Tencent.handleResultData(data, login_listener);
        }
    }

    /**
     * 分享应用到QQ
     */
    public void shareAPPToQQ(Activity context,String title,String summary,String imageUrl,QzoneCallBack shareQQ_listener){
        // Sends title, summary and image URL with req_type 6 and no target URL.
        final Bundle params = new Bundle();
        // 分享类型
        params.putInt("req_type", 6);
        // 分享的标题
        params.putString("title", title);
        // 分享的摘要
        params.putString("summary", summary);
        // 分享图片的URL
        params.putString("imageUrl", imageUrl);


        tecent.shareToQQ(context, params, shareQQ_listener);
    }

    /**
     * 发送图文消息到QQ
     */
    public void shareImageAndTextToQQ(Activity context,String targetUrl,String title,String imageUrl,String summary,QzoneCallBack shareQQ_listener){
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);//图文分享(普通分享)
        params.putString("title", title);//分享的标题
        params.putString("summary", summary);//分享的内容摘要
        params.putString("targetUrl", targetUrl);//这条分享消息被好友点击后的跳转URL。
        params.putString("imageUrl",imageUrl);//分享的图片URL
        tecent.shareToQQ(context, params, shareQQ_listener);
    }


    /**
     * 分享纯图片到QQ
     */
    public void shareImageToQQ(Activity context,String imagelocal,QzoneCallBack shareQQ_listener){
        // Takes a local image path rather than a URL, and sets cflag as well as req_type.
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", imagelocal);
        params.putInt("req_type", 5);
        params.putInt("cflag", 1);
        tecent.shareToQQ(context, params, shareQQ_listener);
    }

    /**
     * 分享音乐消息到QQ
     */
    public void shareMusicToQQ(Activity context,String title,String summary,String targetUrl,String star_url,String audio_url,QzoneCallBack shareQQ_listener){
        final Bundle params = new Bundle();
        params.putInt("req_type", 2);
        params.putString("title", title);// 标题
        // An empty or null summary or image address is left out of the bundle rather than sent
        // empty.
        if (!TextUtils.isEmpty(summary)) {
            params.putString("summary", summary);// 摘要
        }
        params.putString("targetUrl", targetUrl);// 内容地址
        if (!TextUtils.isEmpty(star_url)) {
            params.putString("imageUrl", star_url);// 网络图片地址
        }
        params.putString("audio_url", audio_url);// 音频地址
        params.putInt("cflag", 1);
        tecent.shareToQQ(context, params,shareQQ_listener);
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ(Activity context,String targetUrl,String imageUrl,String title,String summary,QzoneCallBack shareQQ_listener) {
        // Unlike the other share methods, this one sets no req_type key.
        Bundle params = new Bundle();
        params.putString("targetUrl", targetUrl);
        params.putString("title", title);
        params.putString("imageUrl", imageUrl);
        params.putString("summary", summary);
        tecent.shareToQQ(context, params, shareQQ_listener);
    }


	/**
	 * 异步分享。
	 * @param act		分享的activity
	 * @param title		分享的标题
	 * @param summary	分享的摘要
	 * @param targetUrl	分享内容的地址
	 * @param imageArrayList 多张照片的地址
	 */
	public void shareToQzone(final Activity act,
							 final String title,
							 final String summary,
							 final String targetUrl,
							 final ArrayList<String> imageArrayList, final QzoneCallBack callBack) {
		// The share is posted to the SDK's main-thread handler, so this may be called from any
		// thread. The share itself runs after this method returns.
		ThreadManager.getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", title);// 标题
				params.putString("summary", summary);// 摘要
				params.putString("targetUrl", targetUrl);// 内容地址
				// A null list leaves the imageUrl key out entirely.
				if (imageArrayList != null) {
					params.putStringArrayList("imageUrl", imageArrayList);
				}
				// appName is a fixed literal, not the name given to getInstance.
				params.putString("appName", "VX助手YOUR_QQ_APP_ID");
				tecent.shareToQzone(act, params, callBack);
			}
		});
	}

}
