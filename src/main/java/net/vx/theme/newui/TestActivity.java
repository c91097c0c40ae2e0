/*
 * Shows, in an editable text field filling the screen, the string CC.gp returns for two fixed
 * numeric strings, and also writes it to the log at error level.
 */
package net.vx.theme.newui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import net.vx.theme.common.CC;

public class TestActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText edittext = new EditText(this);
		String pa = CC.gp("869070022562030", "1014062516");
		edittext.setText(pa);
		Log.e("tag", "pa =" + pa);
		setContentView(edittext);
	}
	
	private void get(){
		
	}
	
	
}
