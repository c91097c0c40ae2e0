/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. Plain text content.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;
import android.text.TextUtils;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;

	@Override
	public void serialize(Bundle b) {
		b.putString("mmsdk.text", text);
	}

	@Override
	public boolean checkArgs() {
		return !TextUtils.isEmpty(text);
	}
}
