/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. Sends a message to a chat (session) or to the timeline.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
		}

		@Override
		public boolean checkArgs() {
			return message != null && message.checkArgs();
		}

		@Override
		public void toBundle(Bundle b) {
			super.toBundle(b);
			b.putInt("mmsdk.send.scene", scene);
			message.toBundle(b);
		}
	}

	public static class Resp extends BaseResp {
		public Resp() {
		}

		public Resp(Bundle b) {
			fromBundle(b);
		}

		@Override
		public int getType() {
			return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
		}
	}
}
