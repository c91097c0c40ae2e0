/*
 * Shows the font server's list in a ListView that is filled by an asynchronous request started in
 * onCreate. The progress map, keyed by font key, holds a percent string while a font downloads,
 * and getView reads it to pick each row's state text. A row's "Use" button goes through useFont,
 * which either starts a download or passes the font to the font manager app. If that app cannot
 * take the font, a dialog leads to downloadFontManager. Every callback that changes the list or
 * the map calls notifyDataSetChanged so the rows redraw.
 */
package com.sytetec.zitimanager_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.FontListManager;
import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.callback.FontDownloadCallBack;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Font manager: lists the fonts of the font server. "Use" on a font that is not on the device
 * downloads it through the font SDK; on a downloaded font it hands the font to the font manager
 * app, or, when that app is missing or too old, offers to download the app. The extra "url",
 * when set, is where the app is downloaded from instead of the SDK's own address.
 */
public class FontManagerListActivity extends Activity {

	/**
	 * Set in onCreate, and useFont and downloadFontManager depend on it.
	 */
	private FontListManager fontListManager;
	private List<Font> fonts = new ArrayList<Font>();
	/** download progress by font key, while a font downloads */
	private Map<String, String> progress = new HashMap<String, String>();
	private FontAdapter adapter;
	private TextView loadingView;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font_manager_list);
		// May be null, and it is read only once here.
		url = getIntent().getStringExtra("url");
		findViewById(R.id.menu_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadingView = (TextView) findViewById(R.id.font_manager_loading);
		adapter = new FontAdapter();
		((ListView) findViewById(R.id.font_manager_list)).setAdapter(adapter);

		fontListManager = FontCenter.getInstance().getFontListManager();
		// On error the loading view stays visible and shows the failure text. On success it hides,
		// and the list is replaced as a whole.
		fontListManager.getAllFontListByLanguage(new IHttpCallBack() {
			@Override
			public void onSuccess(Object result) {
				fonts.clear();
				// Unchecked cast: the callback result is taken to be a List<Font>.
				fonts.addAll((List<Font>) result);
				loadingView.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onErr(String message) {
				loadingView.setText(R.string.font_manager_download_fail);
			}
		}, "cn");
	}

	void useFont(Font font) {
		if (!font.isDownloaded()) {
			// A key present in the map means a download is already running, so a second tap does
			// nothing.
			if (!progress.containsKey(font.getFontKey())) {
				downloadFont(font);
			}
			return;
		}
		// State 0 hands the font key to the app. State 1 gives the too-old message, and any other
		// value gives the not-installed message.
		int state = fontListManager.checkFontManager();
		if (state == 0) {
			fontListManager.startFontManagerDownload(font.getFontKey(), this);
		} else {
			showFontManagerDialog(state == 1 ? R.string.font_manager_too_old
					: R.string.font_manager_not_install);
		}
	}

	private void downloadFont(final Font font) {
		Toast.makeText(this, R.string.font_manager_download_start, Toast.LENGTH_SHORT).show();
		// The entry is added before the SDK call, so the row shows 0% at once and the guard in
		// useFont already holds.
		progress.put(font.getFontKey(), "0%");
		adapter.notifyDataSetChanged();
		FontCenter.getInstance().downloadFont(this, font, new FontDownloadCallBack() {
			@Override
			public void waited(String fontKey) {
			}

			@Override
			public void paused(String fontKey) {
			}

			@Override
			public void onUpgrade(String fontKey, long totalSize, long downloadedSize) {
				// This guard avoids dividing by zero. Integer division floors the result, so 512
				// of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
				if (totalSize > 0) {
					progress.put(fontKey, downloadedSize * 100 / totalSize + "%");
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onSuccessed(String fontKey, String savePath) {
				// Success, failure and cancel all drop the entry so that useFont can act again,
				// while waited and paused keep it. After success the font is marked as downloaded,
				// so the next tap goes to the font manager.
				progress.remove(fontKey);
				font.setDownloaded(true);
				adapter.notifyDataSetChanged();
				Toast.makeText(FontManagerListActivity.this, R.string.font_manager_download_success,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailed(String fontKey, int errorCode, String message) {
				progress.remove(fontKey);
				adapter.notifyDataSetChanged();
				Toast.makeText(FontManagerListActivity.this, R.string.font_manager_download_fail,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void canceled(String fontKey) {
				progress.remove(fontKey);
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void showFontManagerDialog(int message) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.font_manager_dialog_title)
				.setMessage(message)
				.setPositiveButton(R.string.font_manager_dialog_ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								downloadFontManager();
							}
						})
				.setNegativeButton(R.string.font_manager_dialog_cancel, null)
				.show();
	}

	private void downloadFontManager() {
		Toast.makeText(this, R.string.font_manager_apk_download_start, Toast.LENGTH_SHORT).show();
		FileDownloadCallBack callBack = new FileDownloadCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long allBytes, long currentBytes) {
			}

			@Override
			public void handleFile(String filePath) {
			}

			@Override
			public void onSuccess(String filePath) {
				Toast.makeText(FontManagerListActivity.this,
						R.string.font_manager_apk_download_success, Toast.LENGTH_SHORT).show();
				// Opens the saved APK with the package-archive type so that the system offers to
				// install it. If no activity can handle this, the error is only logged.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(filePath)),
						"application/vnd.android.package-archive");
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable exception) {
				Toast.makeText(FontManagerListActivity.this,
						R.string.font_manager_apk_download_failed, Toast.LENGTH_SHORT).show();
			}
		};
		// A null or empty url uses the SDK's own download. Otherwise the file is saved as
		// FontManager.apk under the SDK app directory.
		if (TextUtils.isEmpty(url)) {
			fontListManager.downloadFontmanager(callBack);
		} else {
			FileDownloader.getInstance(this).download(url, SdkConfig.appDir + "FontManager.apk",
					callBack);
		}
	}

	private class FontAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return fonts.size();
		}

		@Override
		public Object getItem(int position) {
			return fonts.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the row position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given, and inflates a new one otherwise.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_font_list, parent, false);
			}
			final Font font = fonts.get(position);
			((TextView) convertView.findViewById(R.id.font_item_name)).setText(font.getFontName());
			TextView state = (TextView) convertView.findViewById(R.id.font_item_state);
			// A running download takes precedence over the downloaded state, and a font with
			// neither gets empty text.
			if (progress.containsKey(font.getFontKey())) {
				state.setText(progress.get(font.getFontKey()));
			} else if (font.isDownloaded()) {
				state.setText(R.string.font_manager_download_success);
			} else {
				state.setText("");
			}
			// The listener is set again on every call, because a recycled row would otherwise
			// still act on the font it showed before.
			convertView.findViewById(R.id.font_item_use).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							useFont(font);
						}
					});
			return convertView;
		}
	}
}
