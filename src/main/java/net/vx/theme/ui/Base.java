/*
 * Base activity that the other screens extend: it reports resume and pause to the Umeng analytics
 * agent, and offers helpers for long toasts, setting a title view, finishing on a back tap, and
 * alert dialogs. The two-button dialog overloads funnel into one builder that defaults to
 * outside-touch cancel and no dismiss listener; the one-button overloads do the same with their
 * own builder. Subclasses overriding onResume or onPause must call super to keep the analytics
 * calls paired.
 */
package net.vx.theme.ui;

import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import net.vx.theme.R;

public class Base extends FragmentActivity{
	boolean isInitialize;

	static final String APP_SCHEMA = "wxtheme";
	static final String APP_HOST_MONEY = "money";
	static final String APP_HOST_VIP = "vip";
	static final String APP_HOST_LOCUS = "locus";
	static final String APP_HOST_THEME = "theme";
	static final String APP_HOST_HOME = "home";
	static public enum ENUM_TYPE{
		TYPE_USER,
		TYPE_USER_RED,
		TYPE_HEART,
		TYPE_NULL,
		TYPE_SHARE;
	}

	private ENUM_TYPE heart;
	private ENUM_TYPE user;
	private ENUM_TYPE share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(!isInitialize){
			isInitialize = true;
		}
		// Paired with the onPause call below; the analytics agent measures the page session
		// between the two.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onBack(View v) {
		finish();
	}

	public void showTips(int id) {
		Toast.makeText(this, id, Toast.LENGTH_LONG).show();
	}

	public void showTips(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	protected void setTitleName(String name) {
		// Requires the current layout to contain base_tilte; otherwise findViewById returns null
		// and setText throws.
		TextView title = (TextView) findViewById(R.id.base_tilte);
		title.setText(name);
	}

	protected void showDialog(String title, String message,
			String positiveText,
			OnClickListener positiveListener) {
		showDialog(title, message, positiveText, positiveListener, true);
	}

	protected void showDialog(String title, String message, String negativeText,
			OnClickListener negativeListener, String posText,
			OnClickListener posListener) {
		showDialog(title, message, negativeText, negativeListener, posText, posListener, true);
	}

	protected void showDialog(String title, String message, String negativeText,
			OnClickListener negativeListener, String posText,
			OnClickListener posListener, boolean isCancel) {
		showDialog(title, message, negativeText, negativeListener, posText, posListener, isCancel, null);
	}

	protected void showDialog(String title, String message, String negativeText,
			OnClickListener negativeListener, String posText,
			OnClickListener posListener, boolean isCancel, OnDismissListener listener) {
		// Skips the dialog when the activity is finishing, since showing a window for a closing
		// activity can fail.
		if(!isFinishing()){
			AlertDialog Dialog = new AlertDialog.Builder(this).setTitle(title)
					.setMessage(message)
					.setNegativeButton(negativeText, negativeListener)
					.setPositiveButton(posText, posListener).create();
			// Only outside taps are governed here; the back key can still cancel the dialog.
			Dialog.setCanceledOnTouchOutside(isCancel);
			if(listener != null)
				Dialog.setOnDismissListener(listener);
			Dialog.show();
		}
	}

	protected void showDialog(String title, String message,
			String positiveText,
			OnClickListener positiveListener, boolean isCancel) {
		if(!isFinishing()){
			AlertDialog Dialog = new AlertDialog.Builder(this).setTitle(title)
					.setMessage(message)
					.setPositiveButton(positiveText, positiveListener)
					.create();
			Dialog.setCanceledOnTouchOutside(isCancel);
			Dialog.show();
		}
	}

	public void initActionBarMenuItems(ENUM_TYPE heart, ENUM_TYPE user, ENUM_TYPE share) {
		this.heart = heart;
		this.user = user;
		this.share = share;
		// Asks the framework to rebuild the options menu, so the menu callbacks run again after
		// the three kinds are stored.
		supportInvalidateOptionsMenu();
	}

}
