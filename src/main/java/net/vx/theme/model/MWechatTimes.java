/*
 * Turns database rows of per-date counts into a list, adding a tag and a timestamp that TimeUtil
 * derives from each row's date string.
 */
package net.vx.theme.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.utils.TimeUtil;

/**
 * 微信过往情况数据类
 * 
 */
public class MWechatTimes {

	String date;
	int times;
	long stamp;
	String tag;
	String pushed;

	/**
	 * Walks the cursor from its current position and maps the count column to times. It neither
	 * resets nor closes the cursor.
	 */
	public static List<MWechatTimes> parse(Cursor cursor) {
		List<MWechatTimes> infoList = new ArrayList<MWechatTimes>();
		while (cursor.moveToNext()) {
			MWechatTimes info = new MWechatTimes();
			info.date = cursor.getString(cursor
					.getColumnIndex("date"));
			info.times = cursor.getInt(cursor.getColumnIndex("count"));
			info.pushed = cursor.getString(cursor
					.getColumnIndex("pushed"));
			info.tag = TimeUtil.getSimpleDate(info.date);
			info.stamp = TimeUtil.getSimpleTimeStamp(info.date);
			infoList.add(info);
		}
		return infoList;
	}

	public MWechatTimes() {
	}

	public String getDate() {
		return date;
	}

	public String getPushed() {
		return pushed;
	}

	public long getStamp() {
		return stamp;
	}

	public String getTag() {
		return tag;
	}

	public int getTimes() {
		return times;
	}

}
