/*
 * Small file helpers used by the cache: list a folder's .tmp files, read a whole file into a
 * string, and write a byte array to a path. Errors are swallowed, so callers see null results or
 * files that were silently not written.
 */
package net.vx.theme.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class FileUtil {

	private static String TAG = FileUtil.class.getName();

	public static File[] getTmpFiles(String folder) {
		File tempFolder = new File(folder);
		File[] files = null;

		// A missing folder is created and null is returned instead of an empty array, so callers
		// must check for null.
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		} else {
			files = tempFolder.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					return filename.endsWith(".tmp");
				}

			});
		}

		return files;
	}

	public static String readFile(File file) {
		String fileContents = null;
		FileInputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			in = new FileInputStream(file);
			out = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024];
			int readLength = 0;

			while ((readLength = in.read(bytes)) != -1) {
				out.write(bytes, 0, readLength);
			}
			// Decodes with the platform default charset; after an IOException fileContents stays
			// null.
			fileContents = out.toString();
		} catch (IOException e) {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e2) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e2) {
				}
			}
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e2) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e2) {
				}
			}
		}
		return fileContents;
	}

	public static void writeFile(String filename, byte[] bytes) {
		try {
			File file = new File(filename);
			// The file is registered for deletion when the VM exits normally.
			file.deleteOnExit();

			FileOutputStream fos = new FileOutputStream(file);
			fos.write(bytes);
			fos.close();
		} catch (IOException e) {
		}
	}
}
