package net.vx.theme.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen sizes and view sizing. Lengths in the design are given for a screen 720 px wide;
 * getScaleLength turns them into pixels of this screen.
 */
public class UIManager {
	// width of the screen the design lengths were made for
	static final int BASE_WIDTH = 720;

	static UIManager mUIManager;

	Context mContext;

	private UIManager() {
	}

	public static UIManager get() {
		if (mUIManager == null) {
			mUIManager = new UIManager();
		}
		return mUIManager;
	}

	/**
	 * Should be set in the Application.
	 */
	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Scales a design length to this screen. For example, 25 on a 1080 px wide screen gives 37.
	 */
	public int getScaleLength(int length) {
		return length * getScreenWidth() / BASE_WIDTH;
	}

	public int getScreenWidth() {
		return mContext.getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return mContext.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Width of the default display, in pixels.
	 */
	public int getScreenWidthDefault() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * Height of the system status bar in pixels, 0 when the system gives none.
	 */
	public int getStatusBarHeight() {
		int id = mContext.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (id > 0) {
			return mContext.getResources().getDimensionPixelSize(id);
		}
		return 0;
	}

	/**
	 * Sets the view's size in pixels.
	 */
	public void setViewLength(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(width, height);
		}
		lp.width = width;
		lp.height = height;
		view.setLayoutParams(lp);
	}

	/**
	 * Sets the view's size in design lengths. Negative values such as WRAP_CONTENT pass unscaled.
	 */
	public void setViewScaleLength(View view, int width, int height) {
		setViewLength(view, width < 0 ? width : getScaleLength(width),
				height < 0 ? height : getScaleLength(height));
	}

	public void setViewSquareScaleLength(View view, int length) {
		setViewScaleLength(view, length, length);
	}

	/**
	 * Sets the view's padding in pixels.
	 */
	public void setViewPadding(View view, int left, int top, int right, int bottom) {
		view.setPadding(left, top, right, bottom);
	}
}
