/*
 * Holds the current user's state across two stores: SharedPreferences keeps an MD5 hash of the
 * user string under "user", and profile fields such as balance, id and vip come as a JSONObject
 * from DatabaseHelper. Each getter reads the profile again and returns 0, "", null or false when
 * it is absent or malformed. setUser switches accounts by updating the hash and then
 * re-initialising DatabaseHelper and LocusManager with the raw user string.
 */
package net.vx.theme.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import net.vx.theme.App;
import net.vx.theme.common.Env;
import net.vx.theme.common.MD5;
import net.vx.theme.db.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 用户管理
 */
public class UserManager {
	static UserManager manager;

	SharedPreferences sp;

	static final String CONFIG_USER_FLAG = "user";

	private UserManager() {
		sp = SharedPreManager.get().getSharedPreferences(App.getApp(), SharedPreManager.FLAG_SP_CONFIG);
	}

	public static UserManager get() {
		if (manager == null)
			manager = new UserManager();
		return manager;
	}
	
	/**
	 * Returns balance plus coupon_balance, so balance 5 and coupon 3 give 8; if either key is
	 * missing, the JSONException makes the result 0.
	 */
	public int getBalance() {
		try {
			JSONObject object = getUserInfo();
			if (object != null) {
				int balance = object.getInt("balance");
				int coupon_balance = object.getInt("coupon_balance");
				return balance + coupon_balance;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the MD5 hash written by setUser, not the raw user string, or null when none is
	 * stored.
	 */
	public String getUser() {
		return sp.getString(CONFIG_USER_FLAG, null);
	}

	public String getUserId() {
		try {
			JSONObject user = getUserInfo();
			if (user != null)
				return  user.getString("id");
		} catch (JSONException e) {
			  
		}
		return "";
	}

	public JSONObject getUserInfo() {
		return DatabaseHelper.get().getUserInfo();
	}
	
	public String getUserName() {
		try {
			JSONObject user = getUserInfo();
			if (user != null)
				return  user.getString("username");
		} catch (JSONException e) {
			  
		}
		return "";
	}


	/**
	 * Returns null rather than "" when the cover is absent.
	 */
	public String getWechatCover() {

		try {
			JSONObject object = getUserInfo();
			if (object != null && object.has("wechat_cover")) {
				return object.getString("wechat_cover");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Login state comes from Env, not from the stored user hash.
	 */
	public boolean isLogin() {
		return Env.get().isSignup();
	}
	/**
	 * Only a vip value of exactly 1 counts; any other value or a parse error gives false.
	 */
	public boolean isVIP() {
		JSONObject user = getUserInfo();
		if (user != null && user.has("vip")) {
			try {
				return user.getInt("vip") == 1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * A null or empty user clears the hash, yet DatabaseHelper and LocusManager still receive the
	 * raw value.
	 */
	public void setUser(String user) {
		if (!TextUtils.isEmpty(user)) {
			sp.edit().putString(CONFIG_USER_FLAG, MD5.md5(user)).commit();
		} else {
			sp.edit().remove(CONFIG_USER_FLAG).commit();
		}

		DatabaseHelper.get().init(App.getApp(), user);
		LocusManager.get().init(user);
	}

	public void set(String key, String value) {
		DatabaseHelper.get().putUserInfo(key, value);
	}

	/**
	 * Ignored when not logged in.
	 */
	public void setBalance(int balance) {
		if (isLogin())
			set("balance", balance + "");
	}
	
	public void setCouponBalance(int balance) {
		if (isLogin())
			set("coupon_balance", balance + "");
	}
}
