/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. Emoji (sticker) content.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXEmojiObject implements WXMediaMessage.IMediaObject {
	public byte[] emojiData;

	@Override
	public void serialize(Bundle b) {
		b.putByteArray("mmsdk.emoji", emojiData);
	}

	@Override
	public boolean checkArgs() {
		return emojiData != null && emojiData.length > 0;
	}
}
