/*
 * Singleton bridge between the app and the WeChat SDK: it sends login, payment and share requests,
 * and it completes a login by trading the returned code for a token and a profile over HTTP. get()
 * creates the shared instance and re-reads the app ID and secret from online parameters on every
 * call. init() then builds the IWXAPI; doWechatLogin and doWechatPay call it themselves, but the
 * share methods expect it to have run already. Most share methods fetch a thumbnail through
 * ImageManager and pass it to sendWebPage, which sends through req(). One stored
 * WechatActionListener, replaced by login and by most share calls, carries the pending action, and
 * mRequestState holds the login state until its response arrives.
 */
package net.vx.theme.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.StringRequest;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXEmojiObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.common.Env;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.model.MTheme;
import net.vx.theme.qqzone.QzoneCallBack;
import net.vx.theme.qqzone.QzoneManager;
import net.vx.theme.ui.Home;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信接口类
 */
public class WechatManager {
	/**
	 * Action put on the intent that callFromWX uses to start Home.
	 */
	public static final String CALL_ACTION = "com.tecent.mm.call.action";

	/**
	 * Prefix of every login state string built by buildRequestState.
	 */
	public static final String WECHAT_REQUEST_STATE = "wxtheme";

	/**
	 * Shared instance, created lazily by get() without locking.
	 */
	static WechatManager mWechatManager;
	private IWXAPI api;
	/**
	 * Extras of the last intent passed to callFromWX; resp() takes its transaction ID from them.
	 */
	private Bundle bundle;
	/**
	 * Set by init(); sendEmoji and the resource-based sendWebPage read resources through it, so
	 * init must run before them.
	 */
	private Context mContext;

	/**
	 * Overwritten on each get() call from the online parameter, with the app's built-in ID as the
	 * default; init registers with whatever value it holds at that moment.
	 */
	public String WECHAT_APPID;

	public String WECHAT_APPSECRET;

	/**
	 * The one pending action listener. Login and most share calls replace it, so a second action
	 * started before the first completes takes over its callbacks.
	 */
	WechatActionListener mWechatActionListener;

	private boolean isInit = false;

	/**
	 * State sent with the last login request; onWechatResponse accepts only a response carrying
	 * this same value and clears it after the first match.
	 */
	private String mRequestState;

	private WechatManager() {

	}

	/**
	 * Appends 16 random bytes as lowercase hex to the prefix: 16 bytes give 32 hex digits, so the
	 * result is 7 + 32 = 39 characters. Masking with 0xff maps each byte to 0..255, so a byte of
	 * -1 prints as "ff" and every byte takes exactly two digits.
	 */
	private String buildRequestState() {
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		StringBuilder sb = new StringBuilder(WECHAT_REQUEST_STATE);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Transaction IDs are the type followed by the current time in milliseconds, e.g. "img" at
	 * 1000 ms gives "img1000", and a null type gives just the digits. The + belongs to the else
	 * branch only, so a null type never produces "null" followed by digits.
	 */
	private String buildTransaction(final String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type
				+ System.currentTimeMillis();
	}

	/**
	 * Returns the shared instance, creating it on first use. It re-reads the app ID and secret
	 * each time, so a changed online parameter applies to requests made after the next get().
	 */
	public static WechatManager get() {
		if (mWechatManager == null)
			mWechatManager = new WechatManager();

		mWechatManager.WECHAT_APPID = OnlineParamsManager.get().getOpVal(
				"wechat_key", App.getApp().getWechatAppID());

		mWechatManager.WECHAT_APPSECRET = OnlineParamsManager.get().getOpVal(
				"wechat_secret", App.getApp().getWechatAppSecret());

		return mWechatManager;
	}

	/**
	 * Reuses the transaction of the request WeChat sent in the saved extras, so the reply built in
	 * resp() carries the same ID. Without extras it makes a fresh timestamp ID.
	 */
	private String getTransaction(Bundle bundle) {
		return bundle == null ? buildTransaction(null)
				: new GetMessageFromWX.Req(bundle).transaction;
	}

	/**
	 * 获取微信AccessToken
	 * 
	 * @param code
	 * @param listener
	 */
	private void getWechatAccessToken(final String code,
			final Response.Listener<JSONObject> listener) {

		// OAuth code-for-token exchange: the code from the login response, the app ID and the
		// secret all go into the query string of a GET request.
		String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?"
				+ "appid="
				+ WECHAT_APPID
				+ "&secret="
				+ WECHAT_APPSECRET
				+ "&code=" + code + "&grant_type=authorization_code";

		// 日志中不输出AppSecret
		Log.i("Request access token url",
				"https://api.weixin.qq.com/sns/oauth2/access_token?" + "appid="
						+ WECHAT_APPID + "&secret=***" + "&code=" + code
						+ "&grant_type=authorization_code");

		// The body is parsed as JSON and passed on whole, including an error body. A parse failure
		// or a network error is only logged, so the caller's listener is not called in those
		// cases.
		StringRequest request = new StringRequest(accessTokenUrl,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						// 响应中包含令牌，不输出到日志
						Log.d("WXLogin", "===AccessToken=== received");
						try {
							JSONObject jsonObject = new JSONObject(response);

							if (listener != null) {
								listener.onResponse(jsonObject);
							}
						} catch (JSONException e) {

							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("WXLogin", "===Error===" + error.getMessage(),
								error);
					}
				});

		// Shared Volley queue; the callbacks arrive later, so this method returns before the token
		// is known.
		WXBaseAPI.getQueue().add(request);
	}

	/**
	 * 调用微信登录
	 * 
	 * @param actionListener
	 *            登录结果的回调
	 */
	public void doWechatLogin(WechatActionListener actionListener) {
		// actionListener must not be null here, because setActionType is called on it directly.
		mWechatActionListener = actionListener;
		mWechatActionListener.setActionType("wechat_login");

		// Re-creates and registers the API with the current app ID before each login.
		init(App.getApp());

		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// Each login gets a fresh state, so only the latest request's response will be accepted.
		mRequestState = buildRequestState();
		req.state = mRequestState;
		api.sendReq(req);
	}

	/**
	 * Sends a payment request built from server-issued order fields. If any of the six keys is
	 * missing, getString throws JSONException after init but before anything is sent. A null
	 * actionListener keeps whatever listener was stored before.
	 */
	public void doWechatPay(JSONObject data, WechatActionListener actionListener)
			throws JSONException {

		if (actionListener != null) {
			mWechatActionListener = actionListener;
			mWechatActionListener.setActionType("wechat_pay");
		}
		init(App.getApp());

		PayReq request = new PayReq();
		request.appId = WECHAT_APPID;
		request.partnerId = data.getString("partner_id");
		request.prepayId = data.getString("prepay_id");
		request.packageValue = data.getString("package");
		request.nonceStr = data.getString("noncestr");
		request.timeStamp = data.getString("timestamp");
		request.sign = data.getString("sign");

		api.sendReq(request);
	}

	public WechatActionListener getWechatActionListener() {
		return mWechatActionListener;
	}

	/**
	 * Creates the SDK handle for the current app ID and registers it. The share methods use api
	 * and mContext without calling this, so it has to run before them; calling it again replaces
	 * both.
	 */
	public void init(Context mContext) {

		this.mContext = mContext;

		api = WXAPIFactory.createWXAPI(mContext, WECHAT_APPID, true);
		api.registerApp(WECHAT_APPID);
	}

	/**
	 * 获取登陆信息,并绑定帐号
	 * 
	 * @param intent
	 */
	public void onWechatBindResponse(Intent intent) {

		// Runs the full login exchange, then binds the resulting WeChat account through
		// WXAPIHelper using the openid from the user info.
		onWechatResponse(intent, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject object) {

				Log.e("Wechat login resp", object.toString());

				// If the user info has no openid, nothing is bound and the action listener gets no
				// callback.
				String openId = null;
				try {
					openId = object.getString("openid");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (openId != null) {

					WXAPIHelper.get().bindWechat(openId, object,
							new WXAPIHelper.OnResponseListener() {

								@Override
								public void onSuccess(String result) {
									// The listener is cleared after either outcome, so a later
									// response cannot signal this action twice.
									if (mWechatActionListener != null)
										mWechatActionListener.onComplete();
									mWechatActionListener = null;
								}

								@Override
								public void onError(String error) {
									if (mWechatActionListener != null)
										mWechatActionListener.onError();
									mWechatActionListener = null;

								}

								// Cached responses are ignored; only onSuccess and onError finish
								// the action.
								@Override
								public void onCache(String result) {
								}
							});
				}
			}
		});
	}

	/**
	 * 获取登陆信息，并反回Aceess Token
	 * 
	 * @param intent
	 * @param listener
	 */
	public void onWechatResponse(Intent intent,
			final Response.Listener<JSONObject> listener) {
		// Login completes in three steps: check the state, trade the code for a token, then fetch
		// the user info. Each step starts the next one from its callback.
		Log.i("Wechat Login Resp", intent + "");
		if (intent != null) {

			SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());

			// A missing, different or already used state ends here without any callback.
			// mRequestState is cleared before the token request, so the same response cannot be
			// accepted twice.
			if (resp.state != null && mRequestState != null
					&& resp.state.equals(mRequestState)) {
				mRequestState = null;

				getWechatAccessToken(resp.code,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								// A reply without both access_token and openid, such as an error
								// body, is dropped without any callback.
								if (response != null
										&& response.has("access_token")
										&& response.has("openid")) {

									try {
										String accessToken = response
												.getString("access_token");
										String openId = response
												.getString("openid");

										getWechatUserInfo(accessToken, openId,
												listener);
									} catch (Exception e) {
										// Only the action listener hears about this failure; the
										// listener passed in gets nothing.
										if (mWechatActionListener != null)
											mWechatActionListener.onError();
									}
								}
							}
						});
			}
		}
	}

	/**
	 * 发送表情信息 .
	 * 
	 * @param emojiResId
	 *            表情图片的资源ID.
	 * @param thumbResId
	 *            缩略图的资源ID.
	 * @param isTimeline
	 *            是否为朋友圈 true为分享到朋友圈.
	 * @param isRequest
	 *            true表示为Req false为Resp.
	 */
	public void sendEmoji(int emojiResId, int thumbResId, boolean isTimeline,
			boolean isRequest) {

		// Emoji and thumbnail bytes come from raw resources through mContext, so init must have
		// run.
		WXEmojiObject emoji = new WXEmojiObject();
		emoji.emojiData = Util.readFromRes(mContext, emojiResId);

		WXMediaMessage msg = new WXMediaMessage(emoji);
		msg.thumbData = Util.readFromRes(mContext, thumbResId);

		// isRequest chooses between starting a new share (req) and answering a request WeChat made
		// to this app (resp), which reuses the transaction ID saved by callFromWX.
		if (isRequest) {
			req(msg, "emoji", isTimeline);
		} else {

			resp(msg);
		}
	}

	/**
	 * 分享图片到微信.
	 * 
	 * @param bitmap
	 *            图片对象.
	 * @param isTimeline
	 *            是否分享到朋友圈。true为分享到朋友圈。
	 */
	public void sendImage(final Bitmap bitmap, final boolean isTimeline) {
		// Defaults to a PNG thumbnail of 150 by 150 through the overloads below.
		sendImage(bitmap, isTimeline, CompressFormat.PNG);
	}

	/**
	 * 分享图片到微信.
	 * 
	 * @param bitmap
	 *            图片对象.
	 * @param isTimeline
	 *            是否分享到朋友圈。true为分享到朋友圈。
	 * @param width
	 *            缩略图的宽度.
	 * @param height
	 *            缩略图的高度..
	 */
	public void sendImage(final Bitmap bitmap, final boolean isTimeline,
			int width, int height, CompressFormat format) {
		// The full bitmap goes into the image object, and a scaled copy becomes the thumbnail.
		final WXImageObject imgObj = new WXImageObject(bitmap);

		final WXMediaMessage msg = new WXMediaMessage();

		msg.mediaObject = imgObj;
		// Scaling ignores the aspect ratio: with the default size, a 300 by 200 image becomes 150
		// by 150.
		final Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height,
				true);
		// The source bitmap is recycled here, after both uses, so callers must not draw or reuse
		// it after this call.
		bitmap.recycle();
		msg.thumbData = Util.bmpToByteArray(thumb, true, format);
		// Sent directly rather than through req(), so the stored listener's action type is not
		// updated for image shares.
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	/**
	 * 分享图片到微信.
	 * 
	 * @param bitmap
	 *            图片对象.
	 * @param isTimeline
	 *            是否分享到朋友圈。true为分享到朋友圈。
	 * @param format
	 *            图片格式.
	 */
	public void sendImage(final Bitmap bitmap, final boolean isTimeline,
			CompressFormat format) {
		// 150 by 150 is the thumbnail size for every image share that does not give its own.
		sendImage(bitmap, isTimeline, 150, 150, format);
	}

	/**
	 * 分享纯文字信息
	 * 
	 * @param text
	 *            纯文字信息
	 * @param isTimeline
	 *            是否分享到朋友圈
	 */
	public void sendText(final String text, boolean isTimeline) {

		// The text also serves as the message description. Like image shares, this bypasses req()
		// and leaves the listener's action type unchanged.
		final WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		final WXMediaMessage msg = new WXMediaMessage(textObj);
		msg.description = text;
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	/**
	 * 分享网页链接.
	 * 
	 * @param title
	 *            网页的标题信息.
	 * @param description
	 *            网页的描述信息.
	 * @param url
	 *            网页的地址.
	 * @param thumbResId
	 *            网页缩略图的资源ID.
	 * @param isTimeline
	 *            是否分享到朋友圈，true为分享到朋友圈.
	 */
	public void sendWebPage(String title, String description, String url,
			int thumbResId, boolean isTimeline) {

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;

		// Decoding the resource through mContext needs init to have run.
		Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(),
				thumbResId);
		msg.thumbData = Util.bmpToByteArray(thumb, true);

		req(msg, "webpage", isTimeline);
	}

	public void sendWebPage(String title, String description, String url,
			Bitmap thumbBmp, boolean isTimeline) {

		WXWebpageObject webpageObj = new WXWebpageObject();

		webpageObj.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpageObj);
		msg.title = title;
		msg.description = description;

		// Each side is capped at 150 on its own, so a 400 by 100 bitmap asks for a 150 by 100
		// thumbnail, while a 120 by 90 one keeps its size.
		int width = thumbBmp.getWidth();
		int height = thumbBmp.getHeight();
		final int THUMB_SIZE = 150;

		if (width > THUMB_SIZE)
			width = THUMB_SIZE;
		if (height > THUMB_SIZE)
			height = THUMB_SIZE;

		Bitmap thumb = Util.extractThumbNail(thumbBmp, width, height, true);
		msg.thumbData = Util.bmpToByteArray(thumb, true);

		req(msg, "webpage", isTimeline);
	}

	public void setWechatActionListener(WechatActionListener listener) {
		this.mWechatActionListener = listener;

	}

	public void shareAppAds(final String title, final String description,
			final String thumbUrl, final String infoUrl,
			final WechatActionListener actionListener) {

		// Error callbacks go straight to the listener passed in, and the share always goes to the
		// timeline.
		mWechatActionListener = actionListener;

		ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				actionListener.onError();
			}

			@Override
			public void onResponse(ImageContainer ic, boolean isImmediate) {

				// Sends through the static instance; the constructor is private and only get()
				// assigns that field, so it is this same object.
				if (ic.getBitmap() != null) {

					mWechatManager.sendWebPage(title, description, infoUrl,
							ic.getBitmap(), true);
				} else if (!isImmediate) {
					actionListener.onError();
				}

			}
		};

		ImageManager.get().getImageBitmap(thumbUrl, listener);

	}

	public void shareCheckin(final boolean isTimeline,
			final WechatActionListener actionListener) {

		// Title, description, URL and image all come from online parameters with built-in
		// defaults, and the URL gets the user ID appended.
		final String title = OnlineParamsManager.get().getOpVal(
				"task_share_title", "微信可以换主题啦,快给你微信换上精美的主题吧");
		final String description = OnlineParamsManager.get().getOpVal(
				"task_share_description", "免费精美卡通主题,一键更换微信主题");

		final String url = appendUid(OnlineParamsManager.get().getOpVal(
				"task_share_url", "http://share.example/?v=0915"));

		final String picture = OnlineParamsManager.get().getOpVal(
				"task_share_image", "logo");

		this.mWechatActionListener = actionListener;

		// The literal value "logo" means no remote image: the app icon resource becomes the
		// thumbnail and nothing is downloaded.
		if (picture.equals("logo")) {
			mWechatManager.sendWebPage(title, description, url, R.drawable.icon,
					isTimeline);
			return;
		}

		// checkin_share_type picks the form: 2 sends plain text, 1 shares the picture from
		// checkin_share_pic as an image, and any other number shares a web page with
		// task_share_image as the thumbnail. A non-numeric value makes parseInt throw
		// NumberFormatException.
		final int type = Integer.parseInt(OnlineParamsManager.get().getOpVal(
				"checkin_share_type", "0"));

		if (type == 2) {
			mWechatManager.sendText(OnlineParamsManager.get().getCheckinShareText(), isTimeline);
			return;
		}

		String imageUrl = picture;

		if (type == 1) {

			imageUrl = OnlineParamsManager.get().getOpVal("checkin_share_pic");
		}

		ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				actionListener.onError();
			}

			@Override
			public void onResponse(ImageContainer response, boolean isImmedi) {
				if (response.getBitmap() != null) {
					if (type == 1) {
						mWechatManager.sendImage(response.getBitmap(),
								isTimeline);
					} else {
						mWechatManager.sendWebPage(title, description, url,
								response.getBitmap(), isTimeline);
					}
				} else if (!isImmedi) {
					actionListener.onError();
				}
			}
		};
		ImageManager.get().getImageBitmap(imageUrl, listener);
	}

	public void shareDIY(String path, boolean isTimeline) {

		// A null path or a missing file does nothing. Otherwise the file is decoded at full size
		// and shared with a JPEG thumbnail; running out of memory while decoding or scaling is
		// caught and only printed.
		if (path != null && new File(path).exists()) {

			try {
				mWechatManager.sendImage(BitmapFactory.decodeFile(path), isTimeline, CompressFormat.JPEG);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses the same texts and URL as shareCheckin's web page share, with the user ID appended to
	 * the URL; "logo" again means the app icon is used.
	 */
	public void shareMisson(boolean isTimeline,
			final WechatActionListener actionListener) {
		final String title = OnlineParamsManager.get().getOpVal(
				"task_share_title", "微信可以换主题啦,快给你微信换上精美的主题吧");
		final String description = OnlineParamsManager.get().getOpVal(
				"task_share_description", "免费精美卡通主题,一键更换微信主题");

		final String url = OnlineParamsManager.get().getOpVal("task_share_url",
				"http://share.example/?v=0915");
		final String url_uid = appendUid(url);
		final String picture = OnlineParamsManager.get().getOpVal(
				"task_share_image", "logo");

		this.mWechatActionListener = actionListener;

		if (picture.equals("logo")) {
			mWechatManager.sendWebPage(title, description, url_uid, R.drawable.icon,
					isTimeline);
			return;
		}

		ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				actionListener.onError();
			}

			@Override
			public void onResponse(ImageContainer response, boolean isImmedi) {
				if (response.getBitmap() != null) {

					mWechatManager.sendWebPage(title, description, url_uid,
							response.getBitmap(), isTimeline);
				} else if (!isImmedi) {
					actionListener.onError();
				}
			}
		};
		ImageManager.get().getImageBitmap(picture, listener);

	}

	/**
	 * Shares the same task texts to Qzone instead of WeChat. Here task_share_image is read as an
	 * image URL with a default address, and the result goes to qzoneCallBack rather than to the
	 * stored listener.
	 */
	public void shareQQzone(Activity activity, QzoneCallBack qzoneCallBack) {
		final String title = OnlineParamsManager.get().getOpVal(
				"task_share_title", "微信可以换主题啦,快给你微信换上精美的主题吧");
		final String description = OnlineParamsManager.get().getOpVal(
				"task_share_description", "免费精美卡通主题,一键更换微信主题");

		final String url = OnlineParamsManager.get().getOpVal("task_share_url",
				"http://share.example/?v=0915");
		final String url_uid = appendUid(url);

		final String picURL = OnlineParamsManager.get().getOpVal(
				"task_share_image", "http://cdn.example/logo-96.png");

		final ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(picURL);
		
		QzoneManager.getInstance(App.getApp(), "VX助手").shareToQzone(activity,
				title, description, url_uid, imageUrls, qzoneCallBack);

	}

	public void shareTheme(final MTheme theme, final JSONObject param,
			final boolean isTimeline, final WechatActionListener listener)
			throws JSONException {

		final String title = String.format(param.getString("t"),
				theme.getName());
		final String description = param.getString("c");
		final String url = String.format(param.getString("u"), Env.get()
				.getUserId(), theme.getId());

		String imgUrl = theme.getCover();

		mWechatActionListener = listener;

		// Volley first answers a picture that is not cached yet with no bitmap and isImmediate
		// set; the picture follows, so only a later empty answer is an error (here and below).
		ImageManager.get().getImageBitmap(imgUrl,
				new ImageLoader.ImageListener() {

					public void onErrorResponse(VolleyError error) {
						listener.onError();
					}

					public void onResponse(ImageContainer response,
							boolean isImmediate) {

						if (response.getBitmap() != null) {

							mWechatManager.sendWebPage(title, description, url,
									response.getBitmap(), isTimeline);
						} else if (!isImmediate) {
							listener.onError();
						}

					}
				});
	}

	/**
	 * 分享主题
	 * 
	 * @param theme
	 *            分享的主题
	 * @param isTimeline
	 *            是否分享到朋友圈
	 * @param listener
	 *            返回的回调函数
	 */
	public void shareTheme(final MTheme theme, final boolean isTimeline,
			final WechatActionListener listener) {

		// Fixed texts; the URL comes from theme_share_url without the user ID.
		final String title = "超喜欢《" + theme.getName() + "》 这套微信主题";
		final String description = "免费精美卡通主题,一键更换微信主题";

		String imgUrl = theme.getCover();

		final String url = OnlineParamsManager.get().getOpVal("theme_share_url",
				"http://share.example/?v=0915");
		mWechatActionListener = listener;

		ImageManager.get().getImageBitmap(imgUrl,
				new ImageLoader.ImageListener() {

					public void onErrorResponse(VolleyError error) {
						listener.onError();
					}

					public void onResponse(ImageContainer response,
							boolean isImmediate) {

						if (response.getBitmap() != null) {

							mWechatManager.sendWebPage(title, description, url,
									response.getBitmap(), isTimeline);
						} else if (!isImmediate) {
							listener.onError();
						}

					}
				});
	}

	/**
	 * Missing keys read as empty strings through optString. An empty image falls back to the theme
	 * cover, and the share always goes to the timeline.
	 */
	public void shareThemeToGetTheme(final MTheme theme,
			final JSONObject shareInfo, final WechatActionListener listener) {

		final String title = shareInfo.optString("title");
		final String description = shareInfo.optString("desc");
		final String url = shareInfo.optString("url");
		String imgUrl = shareInfo.optString("image");

		if (imgUrl.length() == 0) {
			imgUrl = theme.getCover();
		}

		mWechatActionListener = listener;

		ImageManager.get().getImageBitmap(imgUrl,
				new ImageLoader.ImageListener() {

					public void onErrorResponse(VolleyError error) {
						listener.onError();
					}

					public void onResponse(ImageContainer response,
							boolean isImmediate) {

						if (response.getBitmap() != null) {
							mWechatManager.sendWebPage(title, description, url,
									response.getBitmap(), true);
						} else if (!isImmediate) {
							listener.onError();
						}

					}
				});
	}

	/**
	 * Same as shareMisson, except that the URL is used without the user ID.
	 */
	public void shareToUnlockDIYTemplate(boolean isTimeline,
			final WechatActionListener actionListener) {

		final String title = OnlineParamsManager.get().getOpVal(
				"task_share_title", "微信可以换主题啦,快给你微信换上精美的主题吧");
		final String description = OnlineParamsManager.get().getOpVal(
				"task_share_description", "免费精美卡通主题,一键更换微信主题");

		final String url = OnlineParamsManager.get().getOpVal("task_share_url",
				"http://share.example/?v=0915");

		final String picture = OnlineParamsManager.get().getOpVal(
				"task_share_image", "logo");

		this.mWechatActionListener = actionListener;

		if (picture.equals("logo")) {
			mWechatManager.sendWebPage(title, description, url, R.drawable.icon,
					isTimeline);
			return;
		}

		ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				actionListener.onError();
			}

			@Override
			public void onResponse(ImageContainer response, boolean isImmedi) {
				if (response.getBitmap() != null) {

					mWechatManager.sendWebPage(title, description, url,
							response.getBitmap(), isTimeline);
				} else if (!isImmedi) {
					actionListener.onError();
				}
			}
		};
		ImageManager.get().getImageBitmap(picture, listener);
	}

	/**
	 * Fetches the profile for the token and openid, adds the token under access_token and copies
	 * headimgurl to head before passing the object on.
	 */
	final void getWechatUserInfo(final String accessToken, final String openId,
			final Response.Listener<JSONObject> listener) {

		String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?" + "access_token=" + accessToken + "&openid=" + openId;

		StringRequest request = new StringRequest(userInfoUrl,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Log.d("WXLogin", "===UserInfo===" + response);
						try {
							JSONObject jsonObject = new JSONObject(response);

							jsonObject.put("access_token", accessToken);
							// getString throws if headimgurl is absent; the catch then only
							// prints, so the listener is not called for such a profile.
							jsonObject.put("head",
									jsonObject.getString("headimgurl"));

							if (listener != null) {
								listener.onResponse(jsonObject);
							}
						} catch (JSONException e) {

							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("WXLogin", "===Error===" + error.getMessage(),
								error);
					}
				});

		WXBaseAPI.getQueue().add(request);
	}

	/**
	 * Common send path for web page and emoji shares. Besides setting the scene, it records on the
	 * stored listener, if one is set, whether this was a timeline ("share_pengyouquan") or a chat
	 * ("share_weixin") share.
	 */
	private void req(WXMediaMessage message, String type, boolean isTimeline) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();

		req.transaction = buildTransaction(type);

		req.message = message;

		if (mWechatActionListener != null) {
			if (isTimeline) {
				mWechatActionListener.setActionType("share_pengyouquan");
			} else {
				mWechatActionListener.setActionType("share_weixin");
			}
		}

		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	/**
	 * Replies to a request WeChat made, using the transaction from the extras saved by callFromWX;
	 * api must already exist.
	 */
	private void resp(WXMediaMessage msg) {

		GetMessageFromWX.Resp resp = new GetMessageFromWX.Resp();

		resp.transaction = getTransaction(bundle);

		resp.message = msg;

		api.sendResp(resp);
	}

	/**
	 * Adds the user ID as a query parameter, choosing & when the URL already has a query. For
	 * example, a URL ending in "?v=0915" splits into two parts on "?" and gains "&uid=" plus the
	 * ID, while a URL without "?" gains "?uid=" plus the ID.
	 */
	private String appendUid(String url) {

		if (1 != url.split("\\?").length) {
			url = url + "&uid=" + Env.get().getUserId();
		} else {
			url = url + "?uid=" + Env.get().getUserId();
		}

		return url;
	}

	/**
	 * Saves the incoming extras for a later resp(), starts Home with CALL_ACTION and closes the
	 * calling activity.
	 */
	public void callFromWX(Activity activity, Intent intent) {
		Intent sIntent = new Intent(activity, Home.class);
		this.bundle = intent.getExtras();

		sIntent.setAction(CALL_ACTION);
		activity.startActivity(sIntent);

		activity.finish();

	}

}
