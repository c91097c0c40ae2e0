package net.vx.theme.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte and thumbnail helpers for the messages sent to WeChat.
 */
class Util {

	/**
	 * The raw bytes of a resource (e.g. a drawable's image file), or null when it can't be read.
	 */
	static byte[] readFromRes(Context context, int resId) {
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(resId);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		return bmpToByteArray(bmp, needRecycle, CompressFormat.PNG);
	}

	static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(format, 100, out);
		if (needRecycle) {
			bmp.recycle();
		}
		return out.toByteArray();
	}

	/**
	 * Scales to exactly width x height; the source is recycled when asked and not returned itself.
	 */
	static Bitmap extractThumbNail(Bitmap bmp, int width, int height, boolean needRecycle) {
		Bitmap thumb = Bitmap.createScaledBitmap(bmp, width, height, true);
		if (needRecycle && thumb != bmp) {
			bmp.recycle();
		}
		return thumb;
	}
}
