package com.sytetec.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class UserSQLite$ExSQLiteOpenHelper extends SQLiteOpenHelper {

	UserSQLite$ExSQLiteOpenHelper(Context context, String dbName, int dbVersion) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE userinfo ('key' VARCHAR, 'value' VARCHAR, PRIMARY KEY ('key'))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
