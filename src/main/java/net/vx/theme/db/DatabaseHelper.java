/*
 * Gives the app one shared access point to its database: init creates the CustomSQLite wrapper,
 * and every later query or write goes through it, so init must run before any other method. Data
 * methods are synchronized on the single instance, and methods that call others (isShowCheckin,
 * setWechatOpenTimes) re-enter the same lock. The tables hold theme download records, synced
 * contacts, key/value user info, a per-day counter with a pushed flag, and a queue of push
 * messages with an is_show flag. Several methods swallow exceptions and return an empty list,
 * zero, null or false instead.
 */
package net.vx.theme.db;

import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.vx.theme.manager.ContactManager.ContactInfo;
import net.vx.theme.model.MPush;
import net.vx.theme.model.MThemePackage;
import net.vx.theme.model.MWechatTimes;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper {
	static DatabaseHelper mDatabaseHelper = null;

	Context context;

	CustomSQLite db;

	String name;

	private DatabaseHelper() {
	}

	/**
	 * Creates the single instance on the first call. The instance has no database until init runs.
	 */
	public static DatabaseHelper get() {
		if (mDatabaseHelper == null) {
			mDatabaseHelper = new DatabaseHelper();
		}
		return mDatabaseHelper;
	}

	/**
	 * Returns counter rows from days other than today that still have pushed=0;
	 * setPushWechatOpenTimeList later flags the same set. The day key is the eight-digit yyyyMMdd
	 * form of the current date.
	 */
	public synchronized List<MWechatTimes> getPushWechatOpenTimeList() {
		List<MWechatTimes> flist = new ArrayList<MWechatTimes>();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date();
		String newDay = df.format(date);

		Cursor cursor = db.query(
				"select * from wechattimes where pushed=0 and date<>?",
				new String[] { newDay });
		if (cursor.getCount() > 0) {
			flist = MWechatTimes.parse(cursor);
		}
		cursor.close();
		return flist;
	}

	/**
	 * Queued pushes with is_show=0; setSimulatePushShowed sets a push's flag to 1.
	 */
	public synchronized List<MPush> getSimulatePush() {
		List<MPush> flist = new ArrayList<MPush>();
		Cursor cursor = db.query("select * from push where is_show=0");
		if (cursor.getCount() > 0) {
			flist = MPush.parse(cursor);
		}
		cursor.close();
		return flist;
	}

	/**
	 * Reads every contact row into a ContactInfo with mobile and name. Any failure returns the
	 * rows gathered so far, possibly none.
	 */
	public synchronized List<ContactInfo> getSyncContact() {
		List<ContactInfo> lc = new ArrayList<ContactInfo>();
		try {
			Cursor cursor = db.query("select * from contact", new String[0]);
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					ContactInfo info = new ContactInfo();
					info.setMobile(cursor.getString(cursor
							.getColumnIndex("mobile")));
					info.setName(cursor.getString(cursor.getColumnIndex("name")));
					lc.add(info);
				}
			}
			cursor.close();
		} catch (Exception e) {

		}
		return lc;
	}

	/**
	 * Saved offset for the theme row with this id. Returns 0 when there is no row or the query
	 * fails.
	 */
	public synchronized long getThemeOffset(String tid) {
		try {
			Cursor cursor = db.query("select offset from theme where id=?",
					new String[] { tid });
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				long offset = cursor.getLong(0);
				cursor.close();

				return offset;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Collects the key/value table into one JSONObject. Returns null, not an empty object, when
	 * the table has no rows or the query throws, so callers must check for null.
	 */
	public synchronized JSONObject getUserInfo() {
		JSONObject userinfo = null;
		try {
			Cursor cursor = db.query("select key, value from userinfo");
			if (cursor.getCount() > 0) {
				userinfo = new JSONObject();
				while (cursor.moveToNext()) {
					String key = cursor.getString(0);
					String value = cursor.getString(1);

					try {
						userinfo.put(key, value);
					} catch (JSONException e) {
					}
				}

				cursor.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return userinfo;
	}

	/**
	 * Returns up to 30 counter rows, newest first. yyyyMMdd strings sort in the same order as the
	 * days they name, so ordering by the date text is chronological.
	 */
	public synchronized List<MWechatTimes> getWechatOpenTimeList() {
		List<MWechatTimes> flist = new ArrayList<MWechatTimes>();

		Cursor cursor = db
				.query("select * from wechattimes order by date desc limit 0,30");
		if (cursor.getCount() > 0) {
			flist = MWechatTimes.parse(cursor);
		}
		cursor.close();
		return flist;
	}

	/**
	 * Today's counter, or 0 when today has no row yet. The count is stored as text and read back
	 * with getInt.
	 */
	public synchronized int getWechatOpenTimes() {

		int count = 0;
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date();
		String newDay = df.format(date);

		Cursor cursor = db.query("select count from wechattimes where date=?",
				new String[] { newDay });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			count = cursor.getInt(0);
		}
		cursor.close();

		return count;
	}

	public void init(Context mContext, String sqlName) {
		context = mContext;
		db = new CustomSQLite(mContext, sqlName);
	}

	/**
	 * True unless user info holds task_checkin_date equal to today in yyyy-MM-dd form. Each
	 * getUserInfo call rereads the whole table, and a missing table or key leaves the result true.
	 */
	public synchronized boolean isShowCheckin() {
		boolean isShow = true;
		try {
			if (getUserInfo() != null
					&& getUserInfo().has("task_checkin_date")) {
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String date = getUserInfo().getString("task_checkin_date");
				if (date != null && date.equals(df.format(new Date()))) {
					isShow = false;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isShow;
	}

	/**
	 * key is the primary key, so replace overwrites the existing row for that key. Errors are
	 * dropped silently.
	 */
	public synchronized void putUserInfo(String key, String value) {

		try {
			db.run("replace into userinfo (key,value) values (?,?)",
					new String[] { key, value });
		} catch (Exception e) {
		}
	}

	/**
	 * mobile is the primary key, so saving a known number replaces its name instead of adding a
	 * row. Returns false only if the write throws.
	 */
	public synchronized boolean saveOrUpdataContact(ContactInfo contactInfo) {
		boolean isSave = true;
		try {

			db.run("replace into contact ('mobile','name') values (?,?)",
					new Object[] { contactInfo.getMobile(),
							contactInfo.getName() });
		} catch (Exception e) {
			e.printStackTrace();
			isSave = false;
		}
		return isSave;
	}

	/**
	 * Inserts the theme only if no row already matches the same tid, version and wechat_version;
	 * the version is turned into text for the query arguments. Returns true both when the row is
	 * inserted and when it is already present.
	 */
	public synchronized boolean saveTheme(MThemePackage mtp, String themeName) {
		boolean isSave = true;
		try {
			Cursor cursor = db
					.query("select id from theme where tid=? and version=? and wechat_version=?",
							new String[] { mtp.getThemeId(),
									"" + mtp.getVersion(),
									mtp.getWechatversion() });
			if (cursor.getCount() > 0) {
				cursor.close();
			} else {
				cursor.close();
				db.run("insert into theme ('id','tid','name','version','wechat_version') values (?,?,?,?,?)",
						new Object[] { mtp.getId(), mtp.getThemeId(),
								themeName, mtp.getVersion(),
								mtp.getWechatversion() });
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSave = false;
		}
		return isSave;
	}

	/**
	 * If no row has this id the update changes nothing, and the method still returns true.
	 */
	public synchronized boolean saveThemeLength(String tid, long len) {
		boolean isSave = true;
		try {
			db.run("update theme set length=? where id=?", new Object[] { len,
					tid });
		} catch (Exception e) {
			e.printStackTrace();
			isSave = false;
		}
		return isSave;
	}

	/**
	 * Flags every counter row except today's as pushed. This matches the set
	 * getPushWechatOpenTimeList returned, unless the day changes between the two calls.
	 */
	public synchronized void setPushWechatOpenTimeList() {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date();
		String newDay = df.format(date);
		db.run("update wechattimes set pushed=1 where date<>?",
				new Object[] { newDay });
	}

	/**
	 * Reads each push's current is_show first and writes it back with replace, so a refreshed push
	 * keeps its shown state. For example, a stored push with is_show 1 stays 1, and a new one gets
	 * 0. A failure skips only that push.
	 */
	public synchronized void setSimulatePush(List<MPush> list) {
		for (MPush push : list) {
			try {
				int isShow = 0;
				Cursor cursor = db.query("select is_show from push where _id=?",
						new String[] { push.getId() });
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					isShow = cursor.getInt(0);
				}
				cursor.close();
				db.run("replace into push (_id,thumb_url,title,describe,is_voice,msg_type,url,is_show) values (?,?,?,?,?,?,?,?)",
						new Object[] { push.getId(), push.getThumbUrl(),
								push.getTitle(), push.getDescribe(),
								push.getIsVoice(), push.getMsgType(),
								push.getUrl(), isShow });

			} catch (Exception e) {
			}
		}
	}

	public synchronized void setSimulatePushShowed(MPush push) {
		db.run("update push set is_show=1 where _id=?",
				new Object[] { push.getId() });
	}

	/**
	 * If no row has this id the update changes nothing, and the method still returns true.
	 */
	public synchronized boolean setThemeOffset(String tid, long offset) {
		boolean isSave = true;
		try {
			db.run("update theme set offset=? where id=?", new Object[] {
					offset, tid });
		} catch (Exception e) {
			e.printStackTrace();
			isSave = false;
		}
		return isSave;
	}

	/**
	 * Increments today's counter by reading it and then replacing the row. A stored count of 4
	 * becomes 5, and a day with no row starts at 1. The replace also resets pushed to its default
	 * of 0.
	 */
	public synchronized void setWechatOpenTimes() {
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			Date date = new Date();
			String newDay = df.format(date);
			int count = getWechatOpenTimes() + 1;
			db.run("replace into wechattimes (date,count) values (?,?)",
					new String[] { newDay, String.valueOf(count) });
		} catch (Exception e) {

		}
	}
}
