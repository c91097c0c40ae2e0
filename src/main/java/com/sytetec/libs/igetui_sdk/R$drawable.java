package com.sytetec.libs.igetui_sdk;

public final class R$drawable {
	public static final int ic_launcher=0x7f02006c;
}
