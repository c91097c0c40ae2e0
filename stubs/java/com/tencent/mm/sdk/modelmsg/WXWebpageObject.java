/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. Web page link content.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;
import android.text.TextUtils;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;

	@Override
	public void serialize(Bundle b) {
		b.putString("mmsdk.webpage", webpageUrl);
	}

	@Override
	public boolean checkArgs() {
		return !TextUtils.isEmpty(webpageUrl);
	}
}
