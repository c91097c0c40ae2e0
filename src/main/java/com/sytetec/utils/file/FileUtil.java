/*
 * Copies one file to another in 8 KB chunks after making the destination folder, and closes both
 * streams in every outcome through a helper that ignores close errors.
 */
package com.sytetec.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * Copies src to dst, creating dst's folder. Returns false when src can't be read or dst
	 * can't be written.
	 */
	public static boolean copyFile(String src, String dst) {
		File out = new File(dst);
		// If mkdirs fails, opening the output throws and the copy returns false.
		if (out.getParentFile() != null && !out.getParentFile().exists()) {
			out.getParentFile().mkdirs();
		}
		InputStream in = null;
		OutputStream os = null;
		try {
			in = new FileInputStream(src);
			os = new FileOutputStream(out);
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at end of stream; only the bytes actually read are written.
			while ((length = in.read(buffer)) != -1) {
				os.write(buffer, 0, length);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(in);
			close(os);
		}
	}

	/**
	 * Null is skipped, so the finally block can pass streams that never opened.
	 */
	static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
