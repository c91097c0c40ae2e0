// Stand-in for the SMS verification SDK's phone registration page (cn.smssdk.gui), a sign-in
// service that can't be had: no code is sent by SMS. The page is a plain dialog where the user
// types a phone number and confirms; a confirm reports to the registered callback what the SDK
// reports after a good verification (the submit-code event, RESULT_COMPLETE and a HashMap with
// the number under "phone" and the country code under "country"); a cancel reports nothing.
package cn.smssdk.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import java.util.HashMap;

public class RegisterPage {
	private EventHandler callback;

	public void setRegisterCallback(EventHandler callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		final EditText phone = new EditText(context);
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		phone.setHint("Phone number");
		new AlertDialog.Builder(context).setTitle("Verify your phone (+86)").setView(phone)
				.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						HashMap<String, Object> data = new HashMap<String, Object>();
						data.put("phone", phone.getText().toString().trim());
						data.put("country", "86");
						if (callback != null)
							callback.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_COMPLETE, data);
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
