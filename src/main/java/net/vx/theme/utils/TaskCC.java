/*
 * Lazily created singleton that holds the app's download folder under external storage and, on
 * clear, deletes the contents of that folder and of each subfolder of tempYoumi on a new
 * background thread. Any exception during deletion ends the pass silently.
 */
package net.vx.theme.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class TaskCC {
	private boolean debug = false;
	private static TaskCC instance;
	private static final String TAG = "clear";

	private String sdFolder = Environment.getExternalStorageDirectory()
			.getPath();
	private String appName = "vxthem";
	/**
	 * Resolves to the external storage path plus /vxthem/download/, fixed when the instance is
	 * created.
	 */
	private String tempFolder = sdFolder + "/" + appName + "/download/";
	String tempYoumi = sdFolder + "/Android/data/.youmicache/";

	private TaskCC() {
	}

	public static TaskCC get() {
		if (instance == null) {
			instance = new TaskCC();
		}
		return instance;
	}

	public void clear() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					
					File dir = new File(getTempFlder());
					// File.delete fails on non-empty directories, so only files and empty folders
					// here are removed. A folder not made yet lists null and is skipped.
					File[] files = dir.listFiles();
					for (File f : files != null ? files : new File[0]) {
						if (f.exists()) {
							Log.e(TAG, f.getName());
							f.delete();
						}
					}
					
					dir = new File(tempYoumi);
					for (File d : dir.listFiles()) {
						Log.e(TAG, d.getName());
						// Only one level below tempYoumi is visited; a non-empty entry at that
						// level is not removed, since File.delete fails on it.
						for (File f : d.listFiles()) {
							Log.e(TAG, f.getName());
							if (f.exists()) {
								Log.e(TAG, f.getName());
								f.delete();
							}
						}
					}
					
				} catch (Exception e) {
				}
			}
		}).start();
	}

	/**
	 * debug is never assigned after construction, so this returns false.
	 */
	public boolean isDebug() {
		return debug;
	}

	public String getTempFlder() {
		return tempFolder;
	}

}
