/*
 * Persists task flags, task and config dates, online parameters, per-WeChat-version configuration
 * and free-form strings in four private SharedPreferences files, reached through one lazily
 * created process-wide instance. Every accessor routes through getSharedPreferences, which maps a
 * FLAG_SP_* value to its file and caches the opened handle in a field, so init must have stored a
 * Context before the first read or write of each file. Day-based checks write today's date as a
 * yyyy-MM-dd string and later compare it with today's formatted date, so a mark counts only on the
 * same calendar day. Writes use commit, which writes synchronously, and its result is ignored.
 */
package net.vx.theme.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 管理配置信息、任务状态信息的管理类
 * 
 */
public class SharedPreManager {

	/**
	 * Selectors passed to getSharedPreferences; any other value makes it return null.
	 */
	static final int FLAG_SP_TASK = 1;
	static final int FLAG_SP_ONLINE_PARAMS = 2;
	static final int FLAG_SP_CONFIG = 3;
	static final int FLAG_SP_DIY_DATA = 4;

	// 上一次应用版本号保存标示（针对更新后的检测）
	static final String APP_LAST_VERSIONCODE = "app_last_versioncode";
	// sp 里记录任务状态信息
	static final String SP_TASK = "net_tr_wxtheme_task";
	// sp 里记录在线参数信息
	static final String SP_ONLINE_PARAMS = "net_tr_wxtheme_online_params";
	// sp 里记录微信配置
	static final String SP_CONFIG = "net_tr_wxtheme_config";
	// sp 里记录各种配置保存
	static final String SP_DIY_DATA = "net_tr_wxtheme_diy_data";

	/**
	 * Single instance created on the first get(); the file handles below are opened on first use
	 * and then reused.
	 */
	static SharedPreManager mSharedPreManager;
	SharedPreferences mTaskSharedPreferences;
	SharedPreferences mConfigParamsSharedPreferences;
	SharedPreferences mOnlineParamsSharedPreferences;
	SharedPreferences mDIYSharedPreferences;

	/**
	 * Set only by init; the first lookup of each file dereferences it, so it must be non-null by
	 * then.
	 */
	Context mContext;// 全局context

	boolean isInitialize; // 管理类是否初始化

	private SharedPreManager() {
	}

	/**
	 * Creates the instance on first call without a Context, so callers still need init before
	 * storing or reading anything.
	 */
	public static SharedPreManager get() {
		if (mSharedPreManager == null) {
			mSharedPreManager = new SharedPreManager();
		}

		return mSharedPreManager;
	}

	/**
	 * 配置保持日期
	 * 
	 * @param tag
	 */
	public void configDate(String tag) {
		// Stores today as yyyy-MM-dd under tag in the config file; isConfig later compares that
		// string with today's date.
		if (getSharedPreferences(mContext, FLAG_SP_CONFIG) != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf.format(new Date());
			getSharedPreferences(mContext, FLAG_SP_CONFIG).edit()
					.putString(tag, date).commit();
		}
	}

	/**
	 * 做任务 只记做没做，不记日期，例如分享，绑定手机
	 * 
	 * @param task
	 */
	public void doTask(String task) {
		// Sets a permanent true flag with no date, which isTaskDone reads back.
		if (getSharedPreferences(mContext, FLAG_SP_TASK) != null) {
			getSharedPreferences(mContext, FLAG_SP_TASK).edit()
					.putBoolean(task, true).commit();
		}
	}

	/**
	 * 记录做任务的日期
	 * 
	 * @param tag
	 */
	public void doTaskDate(String tag) {
		// Records today's date under tag in the task file, the value isTaskDate and isCheckin
		// compare against, overwriting any earlier date for the same tag.
		if (getSharedPreferences(mContext, FLAG_SP_TASK) != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf.format(new Date());
			getSharedPreferences(mContext, FLAG_SP_TASK).edit()
					.putString(tag, date).commit();
		}
	}

	public int getAppLastVersionCode() {
		if (getSharedPreferences(mContext, FLAG_SP_CONFIG) != null) {
			// Returns 0 until setAppLastVersionCode has stored a value.
			return getSharedPreferences(mContext, FLAG_SP_CONFIG).getInt(
					APP_LAST_VERSIONCODE, 0);
		}

		return 0;
	}

	public String getDIYData(String opKey) {
		// Returns an empty string when opKey has never been stored.
		return getSharedPreferences(mContext, FLAG_SP_DIY_DATA).getString(opKey, "");
	}

	/**
	 * 获取在线参数
	 *
	 * @param opKey
	 * @return
	 */
	public long getOpTimes(String opKey) {
		// Online-parameter longs share the file with the getOpVal strings; a missing key yields 0.
		return getSharedPreferences(mContext, FLAG_SP_ONLINE_PARAMS).getLong(opKey, 0);
	}

	/**
	 * 获取在线参数
	 *
	 * @param opKey
	 * @return
	 */
	public String getOpVal(String opKey) {
		return getSharedPreferences(mContext, FLAG_SP_ONLINE_PARAMS).getString(opKey, "");
	}

	/**
	 * 根据标示获取SharedPreferrences
	 * 
	 * @param context
	 * @param flag
	 * @return
	 */
	SharedPreferences getSharedPreferences(Context context, int flag) {
		SharedPreferences sp = null;
		switch (flag) {
		case FLAG_SP_TASK:
			// Opens the file once with MODE_PRIVATE and keeps the handle, so the Context passed on
			// later calls is ignored for this flag.
			if (mTaskSharedPreferences == null) {
				mTaskSharedPreferences = context.getSharedPreferences(
						SP_TASK, Context.MODE_PRIVATE);
			}
			sp = mTaskSharedPreferences;
			break;
		case FLAG_SP_ONLINE_PARAMS:
			if (mOnlineParamsSharedPreferences == null) {
				mOnlineParamsSharedPreferences = context.getSharedPreferences(
						SP_ONLINE_PARAMS, Context.MODE_PRIVATE);
			}
			sp = mOnlineParamsSharedPreferences;
			break;
		case FLAG_SP_CONFIG:
			if (mConfigParamsSharedPreferences == null) {
				mConfigParamsSharedPreferences = context.getSharedPreferences(
						SP_CONFIG, Context.MODE_PRIVATE);
			}
			sp = mConfigParamsSharedPreferences;
			break;
		case FLAG_SP_DIY_DATA:
			if (mDIYSharedPreferences == null) {
				mDIYSharedPreferences = context.getSharedPreferences(
						SP_DIY_DATA, Context.MODE_PRIVATE);
			}
			sp = mDIYSharedPreferences;
			break;
		default:
			break;
		}

		return sp;
	}

	/**
	 * 根据微信的versionName，获取配置，原因是微信版本不同配置也不同
	 * 
	 * @return
	 */
	public String getWechatConfig() {
		if (getSharedPreferences(mContext, FLAG_SP_CONFIG) != null) {
			// The key embeds WeChat's simplified version name, so after WeChat changes version
			// this returns null until setWechatConfig stores a config for the new version.
			return getSharedPreferences(mContext, FLAG_SP_CONFIG).getString(
					"wx_config_"
							+ WXThemeManager.get().getWechatVersionNameSimple(),
					null);
		}

		return null;
	}

	/**
	 * 应该在Application中初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		// Stores the Context for later file lookups; a file already opened keeps its cached handle
		// even if init runs again with another Context.
		mContext = context;

		isInitialize = true;
	}

	/**
	 * 今天是否已签到
	 *
	 * @return
	 */
	public boolean isCheckin(String tag) {
		// The formatter uses the default locale and time zone, so "today" follows the device
		// clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		if (getSharedPreferences(mContext, FLAG_SP_TASK) != null) {
			String time = getSharedPreferences(mContext, FLAG_SP_TASK)
					.getString(tag, null);
			// A missing tag or any earlier date fails the equality, e.g. a date written yesterday
			// no longer matches today's string.
			if (time != null && time.equals(sdf.format(new Date()))) {
				return true;
			}
		}

		return false;
	}


	/**
	 * 该配置今天是否已保存过
	 * 
	 * @param tag
	 * @return
	 */
	public boolean isConfig(String tag) {
		// Same daily test as isCheckin but against the config file, matching dates written by
		// configDate.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		if (getSharedPreferences(mContext, FLAG_SP_CONFIG) != null) {
			String time = getSharedPreferences(mContext, FLAG_SP_CONFIG)
					.getString(tag, null);

			if (time != null && time.equals(sdf.format(new Date()))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 是否做了任务，按日期计算
	 * 
	 * @param tag
	 * @return
	 */
	public boolean isTaskDate(String tag) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		if (getSharedPreferences(mContext, FLAG_SP_TASK) != null) {
			String time = getSharedPreferences(mContext, FLAG_SP_TASK)
					.getString(tag, null);
			if (time != null && time.equals(sdf.format(new Date()))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 是否做了任务，BOOLEAN
	 * 
	 * @param tag
	 * @return
	 */
	public boolean isTaskDone(String tag) {

		if (getSharedPreferences(mContext, FLAG_SP_TASK) != null) {
			// Defaults to false for tasks never marked by doTask.
			return getSharedPreferences(mContext, FLAG_SP_TASK).getBoolean(
					tag, false);
		}

		return false;
	}

	public void setAppLastVersionCode(int versionCode) {
		if (getSharedPreferences(mContext, FLAG_SP_CONFIG) != null) {
			getSharedPreferences(mContext, FLAG_SP_CONFIG).edit()
					.putInt(APP_LAST_VERSIONCODE, versionCode).commit();
		}
	}

	public void setDIYData(String opKey, String value) {
		getSharedPreferences(mContext, FLAG_SP_DIY_DATA).edit()
				.putString(opKey, value).commit();
	}

	/**
	 * 设置在线参数
	 *
	 * @param opKey
	 * @param value
	 */
	public void setOpVal(String opKey, String value) {
		getSharedPreferences(mContext, FLAG_SP_ONLINE_PARAMS).edit()
				.putString(opKey, value).commit();
	}

	/**
	 * 设置在线参数
	 *
	 * @param opKey
	 * @param value
	 */
	public void setOptimes(String opKey, long value) {
		getSharedPreferences(mContext, FLAG_SP_ONLINE_PARAMS).edit().putLong(opKey, value)
				.commit();
	}

	/**
	 * 把获取的微信配置保存
	 * 
	 * @param strConfig
	 */
	public void setWechatConfig(String strConfig) {
		// A null config is ignored, leaving any stored value for this WeChat version unchanged.
		if (getSharedPreferences(mContext, FLAG_SP_CONFIG) != null
				&& strConfig != null) {
			getSharedPreferences(mContext, FLAG_SP_CONFIG)
					.edit()
					.putString(
							"wx_config_"
									+ WXThemeManager.get()
											.getWechatVersionNameSimple(),
							strConfig).commit();
		}
	}

	/**
	 * 记录一次
	 * 
	 * @param tag
	 */
	public void taskDate(String tag) {
		// Writes the same yyyy-MM-dd value as doTaskDate; TaskManager uses it to mark today's
		// check-in give-up.
		if (getSharedPreferences(mContext, FLAG_SP_TASK) != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf.format(new Date());
			getSharedPreferences(mContext, FLAG_SP_TASK).edit()
					.putString(tag, date).commit();
		}
	}
}
