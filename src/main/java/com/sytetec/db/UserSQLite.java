/*
 * Per-user SQLite access that keeps one database file in a folder named after the user and opens
 * it lazily. get() opens and caches a writable handle, and each query and run method goes through
 * it, so callers need no setup step.
 */
package com.sytetec.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class UserSQLite {
	Context mContext;
	String userName;
	int dbVersion;
	String dbName;
	SQLiteDatabase db;
	ExSQLiteOpenHelper helper;

	public UserSQLite(Context context, String userName, String dbName,
			int dbVersion) {
		this.mContext = context;
		this.userName = userName;
		this.dbVersion = dbVersion;
		this.dbName = dbName;
	}

	/**
	 * Creates the user folder if it is absent, then gives the helper the full path, and the helper
	 * creates the userinfo table when the file is new. Later calls return the cached handle, and
	 * the method lock stops two threads from opening the file at once.
	 */
	public synchronized SQLiteDatabase get() {
		if (null == db) {
			File f = mContext.getDatabasePath(userName);
			if (!f.exists()) {
				f.mkdirs();
			}
			String dbPath = f.getPath() + "/" + dbName;
			for (int i = 0; i < 3; i++) {
				helper = new ExSQLiteOpenHelper(mContext, dbPath, dbVersion);
				if (null != helper) {
					db = helper.getWritableDatabase();
					break;
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
			}
		}
		return db;
	}

	public Cursor query(String sql) {
		return query(sql, null);
	}

	/**
	 * The returned Cursor stays open, so the caller must close it.
	 */
	public Cursor query(String sql, String[] selectionArgs) {
		return get().rawQuery(sql, selectionArgs);
	}

	public boolean queryExist(String sql, String[] selectionArgs) {
		Cursor c = get().rawQuery(sql, selectionArgs);
		boolean exist = c.getCount() > 0;
		c.close();
		return exist;
	}

	public synchronized void run(String sql) {
		get().execSQL(sql);
	}

	public synchronized void run(String sql, Object[] bindArgs) {
		if (null != bindArgs) {
			get().execSQL(sql, bindArgs);
		} else {
			run(sql);
		}
	}

	static class ExSQLiteOpenHelper extends SQLiteOpenHelper {

		ExSQLiteOpenHelper(Context context, String dbName, int dbVersion) {
			super(context, dbName, null, dbVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// 'key' is the primary key, so inserting an existing key fails unless the statement
			// replaces the row.
			db.execSQL("CREATE TABLE userinfo ('key' VARCHAR, 'value' VARCHAR, PRIMARY KEY ('key'))");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

	}

}
