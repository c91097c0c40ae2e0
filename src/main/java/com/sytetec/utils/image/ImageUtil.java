package com.sytetec.utils.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * Writes bitmap to file in the given format, creating the folder first. Returns false when
	 * the bitmap is null or the file can't be written.
	 */
	public static boolean saveImageBitmap2File(Bitmap bitmap, File file, CompressFormat format) {
		if (bitmap == null) {
			return false;
		}
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(format, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * The crop request: in is cut to the aspect aspectX:aspectY, scaled to outputX x outputY and
	 * written as a JPEG to out. CutImageActivity answers it.
	 */
	public static Intent getCutImageIntent(Uri in, Uri out, int aspectX, int aspectY, int outputX, int outputY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(in, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
		intent.putExtra("outputFormat", CompressFormat.JPEG.toString());
		return intent;
	}

	/**
	 * Lets the user pick an image, cuts it to width x height and saves it in folder. The fragment
	 * gets RESULT_OK with the saved path in the extra "file_path".
	 */
	public static void startImageCut(Fragment fragment, int width, int height, int requestCode, String folder) {
		fragment.startActivityForResult(pickAndCutIntent(fragment.getActivity(), width, height, folder), requestCode);
	}

	/** As above, the result going to the activity. */
	public static void startImageCut(Activity activity, int width, int height, int requestCode, String folder) {
		activity.startActivityForResult(pickAndCutIntent(activity, width, height, folder), requestCode);
	}

	static Intent pickAndCutIntent(Context context, int width, int height, String folder) {
		Intent intent = new Intent(context, CutImageActivity.class);
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra(CutImageActivity.EXTRA_FOLDER, folder);
		return intent;
	}

	/**
	 * Scales both sides by scale. With recycle, the source is recycled once the copy exists.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, float scale, boolean recycle) {
		int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
		Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (recycle && result != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return result;
	}

	/**
	 * A new bitmap of bg's size: bg with front drawn over its centre.
	 */
	public static Bitmap mergeImageInMiddle(Bitmap bg, Bitmap front) {
		Bitmap result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(bg, 0, 0, null);
		canvas.drawBitmap(front, (bg.getWidth() - front.getWidth()) / 2f, (bg.getHeight() - front.getHeight()) / 2f, null);
		return result;
	}

	/**
	 * A new bitmap with top above bottom, as wide as the wider of the two.
	 */
	public static Bitmap mergeImageUpDown(Bitmap top, Bitmap bottom) {
		Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(top, 0, 0, null);
		canvas.drawBitmap(bottom, 0, top.getHeight(), null);
		return result;
	}
}
