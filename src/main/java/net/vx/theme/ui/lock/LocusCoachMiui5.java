/*
 * Guide activity that shows the lock_coach_miui5 layout; its close button only finishes it,
 * returning to whatever screen opened it.
 */
package net.vx.theme.ui.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import net.vx.theme.R;

public class LocusCoachMiui5 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_coach_miui5);
		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
