/*
 * Loads a bitmap from a file path and saves a bitmap as a PNG file, creating the target folder as
 * needed; both methods report failures only by printing the stack trace.
 */
package net.vx.theme.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * 获取文件图片
	 * 
	 * @param path
	 *            全路径
	 * @return
	 */
	public static Bitmap getBitmapFromFile(String path) {

		Bitmap bitmap = null;

		File file = new File(path);
		if (file.exists()) {
			try {
				// Returns null when the content cannot be decoded, so callers get null both for a
				// missing file and for an unreadable one.
				bitmap = BitmapFactory.decodeFile(path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bitmap;

	}

	/**
	 * 缓存文件图片
	 * 
	 * @param filePath
	 *            文件路径
	 * @param fileName
	 *            文件名称
	 * @param bitmap
	 *            图片（bitmap）
	 */
	public static void saveBitmapToFile(String filePath, String fileName,
			Bitmap bitmap) {
		File fileFolder = new File(filePath);
		fileFolder.mkdirs();
		File file = new File(fileFolder, fileName);
		// Removing an existing file first lets createNewFile return true; otherwise nothing would
		// be written.
		if (file.exists()) {
			file.delete();
		}
		try {
			if (file.createNewFile()) {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
