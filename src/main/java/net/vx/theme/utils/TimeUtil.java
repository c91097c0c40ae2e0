/*
 * Converts between epoch times and short date strings using SimpleDateFormat in the default time
 * zone.
 */
package net.vx.theme.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	public static String getDateTimeBySecond(long time) {
		// The argument is in seconds: 90 becomes a Date at 90000 ms, which is then formatted as
		// month-day.
		Date date = new Date(time * 1000);
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		return format.format(date);
	}

	/**
	 * Takes milliseconds, whereas getDateTimeBySecond multiplies its argument by 1000.
	 */
	public static String getLMTimeFormat(long time) {
		String ret = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd.HHmmss");
			ret = format.format(new Date(time));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String getSimpleDate(String day) {
		String dateTime = "";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date date;
		try {
			date = formatter.parse(day);
			formatter = new SimpleDateFormat("MM-dd");
			// Only month and day survive; on a parse failure the empty string is returned.
			dateTime = formatter.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateTime;

	}

	public static long getSimpleTimeStamp(String day) {
		long time = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date date;
		try {
			date = formatter.parse(day);
			// Parsing yyyyMMdd gives midnight in the default zone; dividing by 1000 yields
			// seconds, the unit getDateTimeBySecond takes, while a parse failure returns 0.
			time = date.getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;

	}
}
