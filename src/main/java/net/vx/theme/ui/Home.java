package net.vx.theme.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import net.vx.theme.R;
import net.vx.theme.fragment.HomeFragment;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.UserManager;
import net.vx.theme.manager.WXAPIHelper;

/**
 * Main screen: the theme list and the ways to Discover, my themes, VIP and Settings. A started
 * intent with an extra "url" (the splash ad) also opens that page.
 */
public class Home extends Base implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		findViewById(R.id.home_discover).setOnClickListener(this);
		findViewById(R.id.home_self).setOnClickListener(this);
		findViewById(R.id.home_vip).setOnClickListener(this);
		findViewById(R.id.home_setting).setOnClickListener(this);

		UmengManager.get().update(this);

		String url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(this, MyWebView.class);
			intent.putExtra("url", url);
			startActivity(intent);
		}

		// First run: the account is made before the list is asked for, so that the list request
		// carries it. The list is shown either way.
		if (!UserManager.get().isLogin()) {
			WXAPIHelper.get().signup(new WXAPIHelper.OnResponseListener() {

				@Override
				public void onSuccess(String json) {
					showThemeList();
				}

				@Override
				public void onError(String error) {
					showThemeList();
				}

				@Override
				public void onCache(String json) {
				}
			});
		} else {
			showThemeList();
		}
	}

	void showThemeList() {
		if (!isFinishing()) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.home_content, new HomeFragment(this))
					.commitAllowingStateLoss();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (v.getId() == R.id.home_discover) {
			intent.setClass(this, Discover.class);
		} else if (v.getId() == R.id.home_self) {
			intent.setClass(this, Self.class);
		} else if (v.getId() == R.id.home_vip) {
			intent.setClass(this, Vip.class);
		} else if (v.getId() == R.id.home_setting) {
			intent.setClass(this, Setting.class);
		}
		startActivity(intent);
	}
}
