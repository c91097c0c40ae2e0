/*
 * Launch screen that shows an image from the online config and counts down "delay" seconds. It
 * then forwards to a deep-link target, or to Home unless the ad image was tapped. onCreate asks
 * for a config refresh, and onResume reads the splash settings available at that moment and
 * schedules nextStep. One handler runs the final step and a second handler ticks the countdown
 * once a second.
 */
package net.vx.theme.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.ImageLoaderManager;

import net.vx.theme.R;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.newui.MissionActivity;
import net.vx.theme.ui.lock.LockHome;

import org.json.JSONObject;

public class Splash extends Base {
	private Context context;
	ImageView splash;
	TextView countDown;
	/**
	 * Seconds to wait before nextStep runs. It defaults to 1 and is replaced by the config's
	 * "delay" value.
	 */
	int delayTime = 1;
	Runnable nextStep;
	/**
	 * Set when the ad is tapped, so nextStep does not open Home a second time.
	 */
	boolean isClick = false;
	Handler handler = new Handler();

	Handler countDownHandler = new Handler();

	/**
	 * Decrements the number shown on screen and reschedules itself while that number is above
	 * zero. For example, with a delay of 3 the label goes "3", "2", "1", "0" at one-second
	 * intervals and then stops.
	 */
	Runnable countDownJob = new Runnable() {
		public void run() {
			CharSequence text = countDown.getText();
			if (text != null) {
				int i = Integer.parseInt(text.toString());
				if (i > 0) {
					countDown.setText("" + (--i));
					startCountDown();
				}
			}
		}
	};

	/**
	 * Handles VIEW intents with scheme "wxtheme". The hosts theme, home, vip, money and locus each
	 * open their own screen and return true. Any other host, any other scheme, or an exception
	 * such as a missing data Uri returns false.
	 */
	boolean handleUrlRequest() {
		final String action = getIntent().getAction();
		final Intent intent = new Intent();

		if (Intent.ACTION_VIEW.equals(action)) {
			try {
				final Uri uri = getIntent().getData();
				final String scheme = uri.getScheme();
				final String host = uri.getHost();
				intent.setAction(action);

				if ("wxtheme".equals(scheme)) {
					if ("theme".equals(host)) {
						intent.setClass(this, ThemeInfo.class);
						// Every slash is removed from the path, so "/12/3" gives the themeId
						// "123".
						intent.putExtra("themeId",
								uri.getPath().replace("/", ""));
						startActivity(intent);
						return true;
					} else if ("home".equals(host)) {
						intent.setClass(this, Home.class);
						startActivity(intent);
						return true;
					} else if ("vip".equals(host)) {
						intent.setClass(this, Vip.class);
						startActivity(intent);
						return true;
					} else if ("money".equals(host)) {
						intent.setClass(this, MissionActivity.class);
						startActivity(intent);
						return true;
					} else if ("locus".equals(host)) {
						intent.setClass(this, LockHome.class);
						startActivity(intent);
						return true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		splash = (ImageView) findViewById(R.id.splash);
		countDown = (TextView) findViewById(R.id.countDown);

		OnlineParamsManager.get().updateOnlineConfig();
	}

	@Override
	protected void onResume() {
		JSONObject json = OnlineParamsManager.get().getSplash();
		try {
			if (json != null) {
				if (json.has("image")) {
					String url = json.getString("image");
					ImageLoaderManager.get().displayImage(url, splash);
				}

				if (json.has("url")) {
					final String adUrl = json.getString("url");
					splash.setTag(adUrl);
					splash.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Opening the ad cancels nextStep, passes the URL to Home and finishes
							// the splash, so only this route runs.
							if (v.getTag() != null) {
								isClick = true;
								String url = (String) v.getTag();
								UmengManager.get().onTouchSplashAD(url);
								Intent intent = new Intent(Splash.this,
										Home.class);
								intent.putExtra("url", url);
								startActivity(intent);

								handler.removeCallbacks(nextStep);

								finish();
							}

						}
					});
				}

				if (json.has("delay")) {
					delayTime = json.getInt("delay");
				}

			}

		} catch (Exception e) {
			Log.e("Splash", e.getMessage(), e);
		}

		// A step or countdown posted by an earlier resume is dropped, so Home starts only once.
		handler.removeCallbacks(nextStep);
		countDownHandler.removeCallbacks(countDownJob);
		nextStep = new Runnable() {
			public void run() {
				// A deep link takes priority. Home opens only when there is no deep link and no ad
				// tap.
				if (!handleUrlRequest() && !isClick) {
					startActivity(new Intent(Splash.this, Home.class));
				}

				countDownHandler.removeCallbacks(countDownJob);
				finish();
			}
		};

		// The delay is in seconds and converted to milliseconds here. A delay of 3 runs nextStep
		// after 3000 ms.
		handler.postDelayed(nextStep, delayTime * 1000);

		countDown.setText(delayTime + "");
		startCountDown();
		super.onResume();
	}

	/**
	 * Schedules one countdown tick one second from now. The next tick is queued only by
	 * countDownJob itself.
	 */
	void startCountDown() {
		countDownHandler.postDelayed(countDownJob, 1000);
	}
}
