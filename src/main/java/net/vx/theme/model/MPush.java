/*
 * Models a push message and builds lists of them from two sources: a JSON array read through the
 * JSONObject constructor, or the rows of a database Cursor read column by column. Both paths fill
 * the same fields except isShow, which only the Cursor path sets, so items built from JSON keep it
 * at 0.
 */
package net.vx.theme.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPush {

	String id;
	String thumbUrl;
	String title;
	String describe;
	int isVoice;
	int msgType;
	String url;
	int isShow;

	/**
	 * Every key is read with getString or getInt, so a missing key, or a value that cannot be
	 * converted, throws JSONException and aborts the whole parse.
	 */
	public MPush(JSONObject obj) throws JSONException {
		id = obj.getString("id");
		thumbUrl = obj.getString("thumb_url");
		title = obj.getString("title");
		describe = obj.getString("describe");
		isVoice = obj.getInt("is_voice");
		msgType = obj.getInt("msg_type");
		url = obj.getString("url");
	}

	public MPush() {
	}

	public static List<MPush> parse(JSONArray array) throws JSONException {
		List<MPush> infoList = new ArrayList<MPush>();
		for (int i = 0; i < array.length(); i++) {
			infoList.add(new MPush(array.getJSONObject(i)));
		}
		return infoList;
	}

	/**
	 * Reads rows from the cursor's current position onward and takes id from the _id column. The
	 * cursor is left at its end and is not closed here.
	 */
	public static List<MPush> parse(Cursor cursor) {
		List<MPush> infoList = new ArrayList<MPush>();
		while (cursor.moveToNext()) {
			MPush info = new MPush();
			info.id = cursor.getString(cursor.getColumnIndex("_id"));
			info.thumbUrl = cursor
					.getString(cursor.getColumnIndex("thumb_url"));
			info.title = cursor
					.getString(cursor.getColumnIndex("title"));
			info.describe = cursor.getString(cursor
					.getColumnIndex("describe"));
			info.isVoice = cursor.getInt(cursor
					.getColumnIndex("is_voice"));
			info.msgType = cursor.getInt(cursor
					.getColumnIndex("msg_type"));
			info.url = cursor.getString(cursor.getColumnIndex("url"));
			info.isShow = cursor.getInt(cursor
					.getColumnIndex("is_show"));
			infoList.add(info);
		}
		return infoList;
	}

	public String getDescribe() {
		return describe;
	}

	public String getId() {
		return id;
	}

	public int getIsVoice() {
		return isVoice;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

}
