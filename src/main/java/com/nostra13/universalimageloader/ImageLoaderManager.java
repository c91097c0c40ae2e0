/*
 * Wraps the library's ImageLoader singleton behind a single instance of its own, which builds one
 * options object in its constructor and passes it to every display and load call that takes no
 * options. The nested listener keeps a set of uris, shared by all its instances, so only the first
 * completed display of each uri fades in.
 */
package com.nostra13.universalimageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's access to Universal Image Loader (configured in App): one set of display options,
 * cached in memory and on disk.
 */
public class ImageLoaderManager {
	static ImageLoaderManager mImageLoaderManager;

	/**
	 * Built once in the constructor; getDisplayImageOptions hands out this same object rather than
	 * a copy.
	 */
	DisplayImageOptions mOptions;

	private ImageLoaderManager() {
		mOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
	}

	/**
	 * Created on the first call; every later call returns that instance.
	 */
	public static ImageLoaderManager get() {
		if (mImageLoaderManager == null) {
			mImageLoaderManager = new ImageLoaderManager();
		}
		return mImageLoaderManager;
	}

	public DisplayImageOptions getDisplayImageOptions() {
		return mOptions;
	}

	public void displayImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, mOptions);
	}

	/**
	 * Uses the caller's options instead of the shared ones and passes the listener straight
	 * through.
	 */
	public void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
	}

	public void loadImage(String uri, ImageLoadingListener listener) {
		ImageLoader.getInstance().loadImage(uri, mOptions, listener);
	}

	/**
	 * The size is handed to the library as the target size to load the image for.
	 */
	public void loadImage(String uri, ImageSize size, ImageLoadingListener listener) {
		ImageLoader.getInstance().loadImage(uri, size, mOptions, listener);
	}

	/**
	 * Fades an image in the first time its uri is shown; later displays of it appear at once.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		/**
		 * Static, so every listener instance shares it, and nothing here clears it; a uri fades in
		 * at most once while the process lives, and the set is synchronized because completions
		 * can come from several loads.
		 */
		static final Set<String> displayedImages = Collections
				.synchronizedSet(new HashSet<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load or a target that is not an ImageView gets no animation and is not
			// recorded.
			if (loadedImage != null && view instanceof ImageView) {
				// add returns false for a uri already in the set, so repeat displays skip the 500
				// ms fade.
				if (displayedImages.add(imageUri)) {
					FadeInBitmapDisplayer.animate(view, 500);
				}
			}
		}
	}
}
