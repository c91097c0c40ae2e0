/*
 * Opens one SQLite database per name, each in its own folder under the app info folder, and keeps
 * the handle after the first open. It offers raw queries and write methods. Reads return open
 * cursors that the caller must close. Writes run inside a transaction of their own unless the
 * caller already holds one.
 */
package net.vx.theme.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import net.vx.theme.manager.FileManager;

public class CustomSQLite {
	private static String DBNAME = "wxtheme.db";

	private static final int VERSION = 3;

	private Context context;
	private SQLiteDatabase db;

	private ExSQLiteOpenHelper helper;

	private String name;

	public CustomSQLite(Context context, String dbname) {
		this.name = dbname;
		this.context = context;
	}

	/**
	 * The handle is opened once and then reused. For name u1 the file is the app info folder plus
	 * u1/wxtheme.db, and the folder is made first so the open helper can create the file inside
	 * it. An empty name sets the handle to null and returns null.
	 */
	public SQLiteDatabase get() {
		if (!TextUtils.isEmpty(name)) {
			File path = new File(FileManager.get().getAppInfoFolder() + name);
			if (!path.exists()) {
				path.mkdirs();
			}
			String file = path.getPath() + "/" + DBNAME;
			if (db == null) {
				for (int i = 0; i < 3; i++) {
					helper = new ExSQLiteOpenHelper(context, file, VERSION);
					if (helper != null) {
						db = helper.getWritableDatabase();
						break;
					} else {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		} else {
			db = null;
		}

		return db;
	}

	public Cursor query(String sql) {
		return query(sql, null);
	}

	public Cursor query(String sql, String[] args) {
		return get().rawQuery(sql, args);
	}

	/**
	 * Closes its own cursor and reports whether the query matched at least one row.
	 */
	public boolean queryExist(String sql, String[] args) {
		Cursor cursor = get().rawQuery(sql, args);
		boolean exist = cursor.getCount() > 0;
		cursor.close();
		return exist;
	}

	public void run(Context context, String name, String sql) {
		// Opens its own transaction only when none is active, so a caller's outer transaction
		// still decides commit or rollback. A failing statement still ends its own transaction.
		if (!get().inTransaction()) {
			get().beginTransaction();
			try {
				get().execSQL(sql);
				get().setTransactionSuccessful();
			} finally {
				get().endTransaction();
			}
		} else {
			get().execSQL(sql);
		}
	}

	/**
	 * Binds param to the ? placeholders in order. If execSQL throws, setTransactionSuccessful is
	 * skipped, so endTransaction rolls the statement back.
	 */
	public void run(String sql, Object[] param) {
		if (!get().inTransaction()) {
			get().beginTransaction();
			try {
				get().execSQL(sql, param);
				get().setTransactionSuccessful();
			} finally {
				get().endTransaction();
			}
		} else {
			get().execSQL(sql, param);
		}
	}
}
