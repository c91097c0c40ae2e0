/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. The message content: title, description, thumbnail and one media object.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXMediaMessage {
	/** Content kinds: each writes its own fields into the request extras. */
	public interface IMediaObject {
		void serialize(Bundle b);

		boolean checkArgs();
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	boolean checkArgs() {
		return mediaObject != null && mediaObject.checkArgs();
	}

	void toBundle(Bundle b) {
		b.putString("mmsdk.msg.title", title);
		b.putString("mmsdk.msg.description", description);
		b.putByteArray("mmsdk.msg.thumb", thumbData);
		b.putString("mmsdk.msg.kind", mediaObject.getClass().getSimpleName());
		mediaObject.serialize(b);
	}
}
