/*
 * Turns the theme's screenshot list, a JSON array of image URLs, into one tappable network image
 * view per entry, all built once in onCreate, and pages through them with an adapter that adds and
 * removes those same views.
 */
package net.vx.theme.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.model.MTheme;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Full-screen pages of a theme's screenshots (extra "themeInfo"), opened at extra "pos"; a tap
 * closes it.
 */
public class ImagePreview extends Base implements View.OnClickListener {

	ViewPager mViewPager;
	/**
	 * Filled once in onCreate in the JSON array's order; adapter positions index straight into it,
	 * and its views are reused, never recreated.
	 */
	final List<View> views = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagepreview);
		mViewPager = (ViewPager) findViewById(R.id.vp_preview);

		MTheme theme = (MTheme) getIntent().getParcelableExtra("themeInfo");
		try {
			// A malformed array or entry stops the loop there: views already added stay and are
			// paged, so bad JSON can leave zero pages.
			JSONArray arr = new JSONArray(theme.getScreenshots());
			for (int i = 0; i < arr.length(); i++) {
				NetworkImageView iv = new NetworkImageView(this);
				iv.setDefaultImageResId(R.drawable.icon_empty);
				iv.setImageUrl(arr.getString(i), ImageManager.get().getImageLoader());
				iv.setOnClickListener(this);
				views.add(iv);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mViewPager.setAdapter(new PreviewAdapter());
		mViewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class PreviewAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so identity is the whole
			// match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches: the view stays in views and is added again, with its image and
			// listener, when the page comes back.
			container.removeView((View) object);
		}
	}
}
