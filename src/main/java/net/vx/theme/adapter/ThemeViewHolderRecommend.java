/*
 * Binds one theme to one half of a paired grid row. setView looks up that half's views and sizes
 * them once, and init then fills them for an MTheme each time the row is shown. init must follow
 * setView, because it writes to the views setView finds. Tapping the cover reports the theme name
 * through UmengManager and opens ThemeInfo with the theme as the "themeInfo" extra.
 */
package net.vx.theme.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.ImageLoaderManager;

import net.vx.theme.R;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXThemeManager;
import net.vx.theme.model.MTheme;
import net.vx.theme.ui.ThemeInfo;

class ThemeViewHolderRecommend {
	final ThemeAdapter adapter;
	ThemeViewHolderRecommend(ThemeAdapter adapter){
		this.adapter = adapter;
	}

	private ImageView iv_icon;
	private ImageView iv_icon_new;
	private ImageView iv_icon_using;

	private TextView tv_title;
	private TextView tv_content;

	private void setViewMeasure() {
		// The cover fills half the screen minus a scaled margin, at 1.78 times its width in
		// height. For example, on a 1080-wide screen where getScaleLength(25) gives 40, it is 500
		// wide and 890 high.
		int iconWidth = (UIManager.get().getScreenWidth() / 2)
				- UIManager.get().getScaleLength(25);
		int iconHeight = (int) (iconWidth * 1.78);
		UIManager.get().setViewLength(iv_icon, iconWidth, iconHeight);
		UIManager.get().setViewScaleLength(iv_icon_new, 88, 88);
		UIManager.get().setViewScaleLength(iv_icon_using, 80, 80);
	}

	public void init(final MTheme theme) {
		String name = theme.getName();
		String cover = theme.getCover();
		int cost = theme.getCost();
		int flag = theme.getFlag();

		tv_title.setText(name);

		// The price text always comes first. A VIP cost of 0 appends the VIP-free text, a positive
		// one appends the VIP price, and a negative one appends nothing.
		StringBuffer content = new StringBuffer();
		content.append(adapter.mContext.getString(R.string.uwx_theme_money, cost));
		if (theme.getCostVip() == 0) {
			content.append(adapter.mContext.getString(R.string.uwx_theme_vip_free));
		} else if (theme.getCostVip() > 0) {
			content.append(adapter.mContext.getString(R.string.uwx_theme_vip,
					theme.getCostVip()));
		}
		tv_content.setText(content.toString());
		tv_content.setTextColor(adapter.mContext.getResources().getColor(
				R.color.uwx_hint_text));

		if (WXThemeManager.get().isUseTheme(theme.getId())) {
			iv_icon_using.setVisibility(View.VISIBLE);
		} else {
			iv_icon_using.setVisibility(View.GONE);
		}

		// The cover URL stored in the tag lets a recycled view that already shows this cover skip
		// reloading it; the tag is then set to the current URL.
		if (!cover.equals(iv_icon.getTag())) {
			ImageLoaderManager.get().displayImage(cover, iv_icon);
		}
		iv_icon.setTag(cover);

		// flag 1 marks a new theme
		iv_icon_new.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

		// A new listener is attached on every bind, so it captures the theme shown now and a
		// recycled view opens the right theme.
		iv_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengManager.get().onThemeDetail(theme.getName());
				Intent intent = new Intent();
				intent.setClass(adapter.mContext, ThemeInfo.class);
				intent.putExtra("themeInfo", theme);
				adapter.mContext.startActivity(intent);
			}
		});

	}

	public void setView(View view) {
		iv_icon_new = (ImageView) view
				.findViewById(R.id.uwx_main_grid_item_new);
		iv_icon = (ImageView) view.findViewById(R.id.uwx_main_grid_item);
		tv_title = (TextView) view.findViewById(R.id.uwx_main_grid_item_title);
		tv_content = (TextView) view
				.findViewById(R.id.uwx_main_grid_item_content);
		iv_icon_using = (ImageView) view
				.findViewById(R.id.uwx_main_grid_item_using);
		// Sizing runs last because setViewMeasure uses the views found just above.
		setViewMeasure();
	}
}
