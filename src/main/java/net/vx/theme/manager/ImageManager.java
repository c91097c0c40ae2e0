/*
 * Loads network images through a single Volley ImageLoader backed by a memory LRU cache, which
 * falls back to image files named by the key's hash code and also writes to them. Callers reach it
 * through get(), and the loader and its request queue are built once with that instance. While a
 * list moves, a scroll listener sets a shared static lock. During that time putTask parks view/URL
 * pairs in a map, and doTask replays them when scrolling stops. Static helpers crop bitmaps to
 * squares with rounded or circular corners, and other helpers scale and save bitmaps.
 */
package net.vx.theme.manager;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.vx.theme.App;
import net.vx.theme.common.Env;
import net.vx.theme.utils.BitmapUtil;

public class ImageManager {

	static ImageManager mImageManager;

	private ImageManager() {

	}

	/**
	 * Crops the bitmap to a centered square and rounds its corners.
	 */
	public static Bitmap cutCornersBitmap(Bitmap bitmap,float corners) {
		Bitmap output = null;
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int left = 0, right = w, bottom = h;
			// A portrait or square source is cropped to its top w-by-w square, not a vertically
			// centered one. For a landscape source the horizontal offset centers the crop, e.g.
			// 300x200 gives left 50, right 250 and a 200x200 output.
			if (w <= h) {
				h = w;
				bottom = w;
			} else {
				left = (w - h) / 2;
				right = w - left;
				w = h;
			}
			// An out-of-memory error while allocating returns null, so callers must handle a null
			// result even for a non-null input.
			try {

				output = Bitmap.createBitmap(w, h, Config.ARGB_8888);
				Canvas canvas = new Canvas(output);

				final Paint paint = new Paint();
				final Rect src = new Rect(left, 0, right, bottom);
				final Rect dst = new Rect(0, 0, w, h);
				final RectF rectF = new RectF(dst);

				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				canvas.drawRoundRect(rectF, corners, corners, paint);

				// The rounded rectangle is drawn first as a mask, and SRC_IN then keeps source
				// pixels only where that mask is opaque, so these two draws must stay in this
				// order.
				paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
				canvas.drawBitmap(bitmap, src, dst, paint);
			} catch (OutOfMemoryError e) {
				output = null;
			}
		}
		return output;
	}

	/**
	 * Crops the bitmap to a centered square and clips it to a circle.
	 */
	public static Bitmap cutRoundBitmap(Bitmap bitmap) {
		Bitmap output = null;
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			float roundPx;
			int left = 0, right = w, bottom = h;
			if (w <= h) {
				// The radius is half the shorter side, so the rounded rectangle becomes a full
				// circle; integer division makes a 101-pixel side use radius 50.
				roundPx = w / 2;
				h = w;
				bottom = w;
			} else {
				roundPx = h / 2;
				left = (w - h) / 2;
				right = w - left;
				w = h;
			}
			try {

				output = Bitmap.createBitmap(w, h, Config.ARGB_8888);
				Canvas canvas = new Canvas(output);

				final Paint paint = new Paint();
				final Rect src = new Rect(left, 0, right, bottom);
				final Rect dst = new Rect(0, 0, w, h);
				final RectF rectF = new RectF(dst);

				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

				paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
				canvas.drawBitmap(bitmap, src, dst, paint);
			} catch (OutOfMemoryError e) {
				output = null;
			}
		}
		return output;
	}

	public static ImageManager get() {
		if (mImageManager == null) {
			mImageManager = new ImageManager();
		}
		return mImageManager;
	}

	/**
	 * Keyed by view, so a view asked for twice while scrolling keeps only its latest URL.
	 */
	Map<NetworkImageView, String> tasks = new HashMap<NetworkImageView, String>();

	/**
	 * Loads the images that were deferred while scrolling, the last URL given to each view.
	 */
	public void doTask() {
		for (NetworkImageView img : tasks.keySet()) {
			img.setImageUrl(tasks.get(img), getImageLoader());
		}
		tasks.clear();
	}

	public void getCornersImageBitmap(String imgUrl, final float corners,
			final CustomImageListener listener) {
		if (!TextUtils.isEmpty(imgUrl)) {
			// An empty URL requests nothing and never calls the listener. Volley may report an
			// immediate response without a bitmap before the real one, and the null check drops
			// it. The listener can still receive null if cropping runs out of memory.
			getImageLoader().get(imgUrl, new ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if (listener != null) {
						listener.onErrorResponse(error);
					}
				}

				@Override
				public void onResponse(ImageContainer imgContainer,
						boolean isImmediate) {
					if (imgContainer != null
							&& imgContainer.getBitmap() != null
							&& listener != null) {
						listener.onResponse(ImageManager.cutCornersBitmap(
								imgContainer.getBitmap(), corners));
					}
				}
			});
		}
	}

	public void getImageBitmap(String url, ImageListener listener) {
		mImageLoader.get(url, listener);
	}

	BitmapLruCache mBitmapLruCache = new BitmapLruCache();
	/**
	 * Built when the single instance is created, so every load shares one request queue and one
	 * cache.
	 */
	ImageLoader mImageLoader = new ImageLoader(Volley.newRequestQueue(App
			.getApp()), mBitmapLruCache);

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	public void getRoundImageBitmap(String imgUrl,
			final CustomImageListener listener) {
		if (!TextUtils.isEmpty(imgUrl)) {
			getImageLoader().get(imgUrl, new ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if (listener != null) {
						listener.onErrorResponse(error);
					}
				}

				@Override
				public void onResponse(ImageContainer imgContainer,
						boolean isImmediate) {
					if (imgContainer != null
							&& imgContainer.getBitmap() != null
							&& listener != null) {
						listener.onResponse(ImageManager.cutRoundBitmap(imgContainer
								.getBitmap()));
					}
				}
			});
		}
	}

	/**
	 * Defers loading while the list is scrolling unless the image is already cached.
	 */
	public void putTask(NetworkImageView img, String imgUrl) {
		// Only the memory cache is checked here, not the file fallback in getBitmap, so an image
		// held only on file is still deferred while the list is locked.
		Bitmap b = mBitmapLruCache.get(imgUrl);
		if (isLock && (b == null || b.isRecycled())) {
			tasks.put(img, imgUrl);
		} else {
			img.setImageUrl(imgUrl, getImageLoader());
		}
	}

	public String saveImage(Bitmap bmp, String fullpath) {
		String path = fullpath;
		// Returns the given path on success and null if the file cannot be opened or written.
		try {
			FileOutputStream out = new FileOutputStream(path);
			if (out != null) {
				// PNG is lossless, so the quality value 90 does not change the output.
				bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			path = null;
		} catch (IOException e) {
			e.printStackTrace();
			path = null;
		}
		return path;
	}

	public Bitmap scaleImage(Bitmap bmp, float ratio) {
		Matrix matrix = new Matrix();
		// Scales both axes by the same ratio with filtering, e.g. 0.5 turns 200x100 into 100x50.
		matrix.postScale(ratio, ratio);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);
	}

	public interface CustomImageListener {
		public void onErrorResponse(VolleyError error);

		public void onResponse(Bitmap response);
	}

	/**
	 * Shared by the scroll listener and putTask; true while a list is dragged or flung.
	 */
	static boolean isLock = false;

	public static class OnLockLoadImageScrollListener implements
			OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_FLING:
				isLock = true;
				break;
			case OnScrollListener.SCROLL_STATE_IDLE:
				// The lock is cleared before replaying, so deferred views load directly through
				// the loader.
				isLock = false;
				get().doTask();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				isLock = true;
				break;
			}
		}
	}

	static class BitmapLruCache extends LruCache<String, Bitmap> implements
			ImageCache {
		public static int getDefaultLruCacheSize() {
			// One eighth of the heap limit in kilobytes, in the same units as sizeOf; a 64 MB
			// limit gives 8192.
			return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
		}

		public BitmapLruCache() {
			this(getDefaultLruCacheSize());
		}

		public BitmapLruCache(int sizeInKiloBytes) {
			super(sizeInKiloBytes);
		}

		@Override
		public Bitmap getBitmap(String url) {
			Bitmap revalue = this.get(url);
			// On a memory miss or a recycled bitmap, the file named by the key's hash code in the
			// image folder is read. A file hit is returned without being put back into memory, and
			// a failed read or out-of-memory error yields null.
			if (revalue == null || revalue.isRecycled()) {
				try {
					String path = FileManager.get().getImageFolder() + url.hashCode();
					revalue = BitmapUtil.getBitmapFromFile(path);
					if (revalue != null && !revalue.isRecycled()) {
						return revalue;
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
				revalue = null;
			}
			return revalue;
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Size in kilobytes, e.g. a 100x100 ARGB_8888 bitmap has 400-byte rows: 400*100/1024 =
			// 39.
			return value.getRowBytes() * value.getHeight() / 1024;
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			this.put(url, bitmap);
			// Files are written only while a username is set; a save error is logged and the
			// memory entry stays.
			if (!TextUtils.isEmpty(Env.get().getUsername())) {
				try {
					BitmapUtil.saveBitmapToFile(
							FileManager.get().getImageFolder(), url.hashCode()+"",
							bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
