/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. A request, written into the Intent extras that go to the messenger.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
	public static final String KEY_TYPE = "mmsdk.type";
	static final String KEY_TRANSACTION = "mmsdk.transaction";

	public String transaction;

	public abstract int getType();

	public boolean checkArgs() {
		return true;
	}

	public void toBundle(Bundle b) {
		b.putInt(KEY_TYPE, getType());
		b.putString(KEY_TRANSACTION, transaction);
	}

	public void fromBundle(Bundle b) {
		transaction = b.getString(KEY_TRANSACTION);
	}
}
