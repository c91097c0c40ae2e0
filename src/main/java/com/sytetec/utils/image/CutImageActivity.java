package com.sytetec.utils.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Cuts an image to the requested size (extras outputX, outputY): the largest centred part of the
 * aspect is scaled to that size and saved as a JPEG, to the extra MediaStore.EXTRA_OUTPUT or else
 * in the folder EXTRA_FOLDER. The image is the intent's data; without data the user picks one
 * first. The result carries the saved path in "file_path".
 */
public class CutImageActivity extends Activity {

	static final String EXTRA_FOLDER = "folder";
	static final int REQUEST_PICK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			if (getIntent().getData() != null) {
				cut(getIntent().getData());
			} else {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, REQUEST_PICK);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
			cut(data.getData());
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	void cut(Uri uri) {
		int width = getIntent().getIntExtra("outputX", 0);
		int height = getIntent().getIntExtra("outputY", 0);
		Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File out = output != null ? new File(output.getPath()) : new File(getIntent().getStringExtra(EXTRA_FOLDER), "cut_" + System.currentTimeMillis() + ".jpg");

		Bitmap result = null;
		try {
			Bitmap src = decode(uri, width, height);
			if (src != null && width > 0 && height > 0) {
				// The largest part of src with the aspect width:height, taken from the centre.
				float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
				int w = Math.min(src.getWidth(), Math.round(width / scale));
				int h = Math.min(src.getHeight(), Math.round(height / scale));
				Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
				result = Bitmap.createScaledBitmap(part, width, height, true);
			} else {
				result = src;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		if (ImageUtil.saveImageBitmap2File(result, out, Bitmap.CompressFormat.JPEG)) {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)).putExtra("file_path", out.getPath()));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	/**
	 * Decodes uri, halving its size while it stays at least width x height.
	 */
	Bitmap decode(Uri uri, int width, int height) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		options.inSampleSize = 1;
		while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		in = getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}
}
