/*
 * Keeps the signed-in account's details and a few app flags in three private SharedPreferences
 * files, and builds a per-user temp folder path on external storage. Both the file names and the
 * keys are MD5 hex digests of plain labels. get() lazily creates the single instance, and
 * init(Context) must run before any getter or setter reaches preferences, because each file is
 * opened from that context on first use. Every string getter reads storage once and then caches
 * the value in a field; the int and boolean getters reread storage on each call. Every setter
 * updates its field and commits synchronously.
 */
package net.vx.theme.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import net.vx.theme.manager.UserManager;

public class Env {

	/**
	 * Names are hashed when the class loads, so files and keys on disk carry digest names;
	 * changing any label here makes values stored under the old name unreachable.
	 */
	private static final String PREFERENCE_ACCOUNT = MD5
			.md5("accountinfo");
	private static final String PREFERENCE_SETTING = MD5
			.md5("setting");
	private static final String PREFERENCE_USER = MD5
			.md5("userinfo");
	private static final String KEY_USERID = MD5
			.md5("user_id");
	private static final String KEY_ACCOUNTINFO_UUID = MD5
			.md5("uuid");
	private static final String KEY_USERNAME = MD5
			.md5("username");
	private static final String KEY_RAND = MD5
			.md5("rand");
	private static final String KEY_TOKEN = MD5
			.md5("token");
	private static final String KEY_PHONENUM = MD5
			.md5("phonenum");
	private static final String KEY_ACCOUNTINFO_NICKNAME = MD5
			.md5("nickname");
	private static final String KEY_ACCOUNTINFO_QQID = MD5
			.md5("qqid");
	private static final String KEY_QQNAME = MD5
			.md5("qqname");
	private static final String KEY_WECHAT_NAME = MD5
			.md5("wechat_name");
	private static final String KEY_QQBINDED = MD5
			.md5("qqbinded");
	private static final String KEY_WECHAT_BINDED = MD5
			.md5("wechat_binded");
	private static final String KEY_ACCOUNTINFO_BALANCE = MD5
			.md5("balance");
	private static final String KEY_ACCOUNTINFO_COUPON_BALANCE = MD5
			.md5("coupon_balance");
	private static final String KEY_VIP = MD5
			.md5("vip");
	private static final String KEY_SETTING_FIRSTSTART = MD5
			.md5("firststart");
	private static final String KEY_SHOW_GIFT_TIPS = MD5
			.md5("showgifttips");
	private static final String KEY_SHOW_BIND_TIPS = MD5
			.md5("showbindtips");

	/**
	 * Lazy singleton with no synchronization; the first call also runs the constructor's storage
	 * checks.
	 */
	public static Env get() {
		if (instance == null)
			instance = new Env();
		return instance;
	}

	static Env instance;

	private int balance;
	Context context;
	private int coupon_balance;
	private String nickname;
	private String phoneNum;
	private String qqid;
	private String qqname;
	private String wechatName;
	private boolean qqBinded = false;
	private boolean wechatBinded = false;
	private boolean firstStart = true;

	boolean hasSDCard = false;
	SharedPreferences spAccountInfo;
	SharedPreferences spSetting;
	SharedPreferences spUserInfo;
	String sdFolder;
	String appName = "wxhelper/wxtheme";
	String tempFolder;

	private String token;

	private String userId;

	private String username;

	private String uuid;

	private int vip;

	private String rand;
	/**
	 * Paths are fixed once per process. With a storage root of /sdcard, tempFolder becomes
	 * /sdcard/wxhelper/wxtheme/temp/, and that folder is created only when the media state is
	 * MEDIA_MOUNTED.
	 */
	private Env() {
		sdFolder = Environment.getExternalStorageDirectory().getPath();
		tempFolder = sdFolder + "/" + appName + "/temp/";
		hasSDCard = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (hasSDCard) {
			File folder = new File(tempFolder);
			if (!folder.exists())
				folder.mkdirs();
		}
	}

	public int getBalance() {

		// A missing balance reads as -1, so "never stored" can be told apart from a real zero; the
		// field is overwritten on every call.
		this.balance = getSPAccountInfo().getInt(KEY_ACCOUNTINFO_BALANCE, -1);
		return balance;
	}

	public int getCouponBalance() {
		// Unlike the balance, a missing coupon balance defaults to 1, not to -1 or 0.
		this.coupon_balance = getSPAccountInfo().getInt(
				KEY_ACCOUNTINFO_COUPON_BALANCE, 1);
		return coupon_balance;
	}

	public boolean getIsFirstStart() {
		firstStart = getSPSetting().getBoolean(KEY_SETTING_FIRSTSTART, true);
		return firstStart;
	}

	public String getNickName() {
		// The cache test is a null check, so the empty-string default is cached after the first
		// read.
		if (nickname == null)
			nickname = getSPAccountInfo().getString(
					KEY_ACCOUNTINFO_NICKNAME, "");
		return nickname;
	}

	public String getPhoneNum() {
		// The default here is null, so until a phone number is saved, each call goes back to the
		// preferences file.
		if (phoneNum == null)
			phoneNum = getSPUserInfo().getString(
					KEY_PHONENUM, null);
		return phoneNum;
	}

	public String getQQid() {
		if (qqid == null)
			qqid = getSPAccountInfo().getString(
					KEY_ACCOUNTINFO_QQID, "");
		return qqid;
	}

	public String getQQname() {
		if (qqname == null)
			qqname = getSPUserInfo().getString(
					KEY_QQNAME, null);
		return qqname;
	}

	public String getRand() {
		if (rand == null)
			rand = getSPUserInfo().getString(
					KEY_RAND, null);
		return rand;
	}

	/**
	 * The three preference accessors dereference context, so calling them before init throws a
	 * NullPointerException.
	 */
	public SharedPreferences getSPAccountInfo() {
		if (spAccountInfo == null) {
			spAccountInfo = context.getSharedPreferences(
					PREFERENCE_ACCOUNT, Context.MODE_PRIVATE);
		}
		return spAccountInfo;
	}

	public SharedPreferences getSPSetting() {
		if (spSetting == null) {
			spSetting = context.getSharedPreferences(
					PREFERENCE_SETTING, Context.MODE_PRIVATE);
		}
		return spSetting;
	}

	public SharedPreferences getSPUserInfo() {
		if (spUserInfo == null) {
			spUserInfo = context.getSharedPreferences(
					PREFERENCE_USER, Context.MODE_PRIVATE);
		}
		return spUserInfo;
	}

	public String getTempFolder() {
		// Appends the username without creating the folder. For a username of u1 this gives
		// .../temp/u1/; when no username is stored, the concatenation inserts the text "null".
		return tempFolder + get().getUsername() + "/";
	}

	public String getToken() {
		if (token == null)
			token = getSPUserInfo().getString(
					KEY_TOKEN, null);

		return token;
	}

	public String getUserId() {
		if (userId == null)
			userId = getSPUserInfo().getString(KEY_USERID,
					null);
		return userId;
	}

	public String getUsername() {
		if (username == null)
			username = getSPUserInfo().getString(
					KEY_USERNAME, null);
		return username;
	}

	public String getUuid() {
		if (uuid == null)
			uuid = getSPAccountInfo().getString(
					KEY_ACCOUNTINFO_UUID, "");
		return uuid;
	}

	public int getVip() {
		// Reads storage directly on each call and never consults the vip field.
		return getSPUserInfo().getInt(KEY_VIP, 0);
	}

	public String getWechatName() {
		if (wechatName == null)
			wechatName = getSPUserInfo().getString(
					KEY_WECHAT_NAME, null);
		return wechatName;
	}

	public boolean hasSDCard() {
		return hasSDCard;
	}

	public void init(Context context) {
		this.context = context;
	}

	public boolean isBindPhoneNum() {
		// Both a null number (never saved) and "" (after logout) count as not bound.
		return !TextUtils.isEmpty(getPhoneNum());
	}

	public boolean isQQBinded() {
		qqBinded = getSPUserInfo().getBoolean(KEY_QQBINDED,
				false);
		return qqBinded;
	}

	public boolean isShowBindTips() {
		return getSPSetting().getBoolean(KEY_SHOW_BIND_TIPS,
				false);
	}

	public boolean isShowGiftTips() {
		return getSPSetting().getBoolean(KEY_SHOW_GIFT_TIPS,
				false);
	}

	public boolean isSignup() {
		// Signed up only when user id, username, token and rand are all non-empty. After logout
		// each is "", so this returns false.
		return !(TextUtils.isEmpty(get().getUserId())
				|| TextUtils.isEmpty(get().getUsername())
				|| TextUtils.isEmpty(get().getToken()) || TextUtils.isEmpty(get().getRand())) ;
	}

	public boolean isVip() {
		// Only the exact stored value 1 counts; 0, the default, or any other number means not VIP.
		return getVip() == 1;
	}

	public boolean isWechatBinded() {
		wechatBinded = getSPUserInfo().getBoolean(KEY_WECHAT_BINDED,
				false);
		return wechatBinded;
	}

	public void logout() {
		// Writes "" or false/0 rather than removing keys, so the caching getters keep returning
		// the cached "" and not null. The balance and the settings file are left as stored.
		setUserId("");
		setCouponBalance(0);
		setNickname("");
		setPhoneNum("");
		setQQBinded(false);
		setQQid("");
		setQQname("");
		setWechatBinded(false);
		setWechatName("");
		setRand("");	
		setToken("");
		setUserId("");
		setUsername("");
		setVip(0);
		setUuid("");	
		// Also clears the current user held by UserManager, so its state matches the cleared
		// preferences.
		UserManager.get().setUser("");
	}

	public void setBalance(int balance) {
		this.balance = balance;
		// commit() writes to disk on the calling thread before returning, so the value is
		// persisted by the time the setter ends.
		getSPAccountInfo().edit()
				.putInt(KEY_ACCOUNTINFO_BALANCE, balance)
				.commit();
	}

	public void setCouponBalance(int coupon_balance) {
		this.coupon_balance = coupon_balance;
		getSPAccountInfo()
				.edit()
				.putInt(KEY_ACCOUNTINFO_COUPON_BALANCE, coupon_balance)
				.commit();
	}

	public void setIsFirstStart(boolean b) {
		firstStart = b;
		getSPSetting().edit().putBoolean(KEY_SETTING_FIRSTSTART, b)
				.commit();
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
		getSPAccountInfo().edit()
				.putString(KEY_ACCOUNTINFO_NICKNAME, nickname).commit();
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
		getSPUserInfo().edit()
				.putString(KEY_PHONENUM, this.phoneNum)
				.commit();
	}

	public void setQQBinded(boolean qqBinded) {
		this.qqBinded = qqBinded;
		getSPUserInfo().edit()
				.putBoolean(KEY_QQBINDED, qqBinded).commit();
	}

	public void setQQid(String qqid) {
		this.qqid = qqid;
		getSPAccountInfo().edit()
				.putString(KEY_ACCOUNTINFO_QQID, qqid).commit();
	}

	public void setQQname(String qqname) {
		this.qqname = qqname;
		getSPUserInfo().edit().putString(KEY_QQNAME, qqname)
				.commit();
	}
	
	public void setRand(String rand) {
		this.rand = rand;
		getSPUserInfo().edit().putString(KEY_RAND, rand)
				.commit();
	}

	/**
	 * Only ever sets the flag to true; nothing in this class sets it back to false.
	 */
	public void setShowBindTips() {
		getSPSetting().edit()
				.putBoolean(KEY_SHOW_BIND_TIPS, true).commit();
	}

	public void setShowGiftTips() {
		getSPSetting().edit()
				.putBoolean(KEY_SHOW_GIFT_TIPS, true).commit();
	}

	public void setToken(String token) {
		this.token = token;
		getSPUserInfo().edit().putString(KEY_TOKEN, token)
				.commit();
	}

	public void setUserId(String userId) {
		this.userId = userId;
		getSPUserInfo().edit().putString(KEY_USERID, userId)
				.commit();
	}

	public void setUsername(String username) {
		this.username = username;
		getSPUserInfo().edit().putString(KEY_USERNAME, username)
				.commit();
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
		getSPAccountInfo().edit()
				.putString(KEY_ACCOUNTINFO_UUID, uuid).commit();
	}

	public void setVip(int vip) {
		this.vip = vip;
		getSPUserInfo().edit().putInt(KEY_VIP, vip).commit();
	}

	public void setWechatBinded(boolean wechatBinded) {
		this.wechatBinded = wechatBinded;
		getSPUserInfo().edit()
				.putBoolean(KEY_WECHAT_BINDED, wechatBinded).commit();
	}

	public void setWechatName(String wechatName) {
		this.wechatName = wechatName;
		getSPUserInfo().edit()
				.putString(KEY_WECHAT_NAME, wechatName).commit();
	}

}
