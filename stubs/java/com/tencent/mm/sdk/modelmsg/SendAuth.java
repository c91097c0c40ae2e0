/*
 * Stand-in for the chat messenger's SDK (com.tencent.mm.sdk), which no registry serves. See
 * README. Sign-in with the messenger: the request asks for a code; the messenger answers
 * with the code and the state it was given.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

	private SendAuth() {
	}

	public static class Req extends BaseReq {
		public String scope;
		public String state;

		@Override
		public int getType() {
			return ConstantsAPI.COMMAND_SENDAUTH;
		}

		@Override
		public boolean checkArgs() {
			return !TextUtils.isEmpty(scope);
		}

		@Override
		public void toBundle(Bundle b) {
			super.toBundle(b);
			b.putString("mmsdk.auth.scope", scope);
			b.putString("mmsdk.auth.state", state);
		}
	}

	public static class Resp extends BaseResp {
		public String code;
		public String state;

		public Resp() {
		}

		public Resp(Bundle b) {
			fromBundle(b);
		}

		@Override
		public int getType() {
			return ConstantsAPI.COMMAND_SENDAUTH;
		}

		@Override
		public void toBundle(Bundle b) {
			super.toBundle(b);
			b.putString("mmsdk.auth.code", code);
			b.putString("mmsdk.auth.state", state);
		}

		@Override
		public void fromBundle(Bundle b) {
			super.fromBundle(b);
			code = b.getString("mmsdk.auth.code");
			state = b.getString("mmsdk.auth.state");
		}
	}
}
