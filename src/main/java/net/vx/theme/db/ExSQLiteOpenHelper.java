/*
 * Creates and upgrades the schema for the version-3 database file opened by CustomSQLite, which
 * has five tables: theme, contact, userinfo, wechattimes and push.
 */
package net.vx.theme.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ExSQLiteOpenHelper extends SQLiteOpenHelper {
	ExSQLiteOpenHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * A fresh install builds all five tables at once. Any table added here also needs a matching
	 * step in onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE theme  ('id' VERCHAR PRIMARY KEY,'tid' VERCHAR,'name' VERCHAR,'version' VERCHAR,'wechat_version' VERCHAR,length INTEGER, offset INTEGER)");
		db.execSQL("CREATE TABLE contact  ('mobile' VERCHAR PRIMARY KEY,'name' VERCHAR)");
		db.execSQL("CREATE TABLE userinfo ('key' VARCHAR, 'value' VARCHAR, PRIMARY KEY ('key'))");
		db.execSQL("CREATE TABLE wechattimes ('date' VARCHAR, 'count' VARCHAR,'pushed' INTEGER DEFAULT 0, PRIMARY KEY ('date'))");
		db.execSQL("CREATE TABLE push ('_id' VARCHAR, 'thumb_url' VARCHAR, 'title' VARCHAR, 'describe' VARCHAR,'is_voice' INTEGER,'msg_type' INTEGER, 'url' VARCHAR, 'is_show' INTEGER DEFAULT 0, PRIMARY KEY ('_id'))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The checks are separate ifs, not else-if, so a version-1 file runs both steps and gains
		// four tables. A version-2 file gains only the three tables from version 3.
		if (oldVersion < 2) {
			db.execSQL("CREATE TABLE contact  ('mobile' VERCHAR PRIMARY KEY,'name' VERCHAR)");
		}
		if (oldVersion < 3) {
			db.execSQL("CREATE TABLE userinfo ('key' VARCHAR, 'value' VARCHAR, PRIMARY KEY ('key'))");
			db.execSQL("CREATE TABLE wechattimes ('date' VARCHAR, 'count' VARCHAR,'pushed' INTEGER DEFAULT 0, PRIMARY KEY ('date'))");
			db.execSQL("CREATE TABLE push ('_id' VARCHAR, 'thumb_url' VARCHAR, 'title' VARCHAR, 'describe' VARCHAR,'is_voice' INTEGER,'msg_type' INTEGER, 'url' VARCHAR, 'is_show' INTEGER DEFAULT 0, PRIMARY KEY ('_id'))");
		}
	}
}
