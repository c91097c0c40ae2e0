/*
 * Reads a whole stream into a UTF-8 string and writes an object's toString() to a file as UTF-8.
 * Any failure while reading, checked or not, is rethrown unchecked through sneakyThrow.
 */
package net.vx.theme.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import org.apache.http.util.EncodingUtils;

/**
 * 对JSON操作类
 *文件读写 本地功能
 */
public class JSONWrite {
    
	public static String readJson(InputStream in) {
		String jsonstr = null;
		try {
			// The buffer is sized from available() and filled by one read(), so the string holds
			// what the stream reports as ready at that moment.
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			jsonstr = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
		} catch (Throwable e) {
			throw JSONWrite.<RuntimeException>sneakyThrow(e);
		}

		return jsonstr;
	}

	public static void writeJson(File file, Object o) throws IOException {
		if (!file.exists()) {
			file.createNewFile();
		}

		FileOutputStream fos = null;
		BufferedWriter bf = null;
		try {
			fos = new FileOutputStream(file);
			bf = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
			bf.write(o.toString());
		} finally {
			if (bf != null)
				bf.close();
		}
	}

	// Rethrows any throwable, including checked ones, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
