package com.sytetec.libs.igetui_sdk;

public final class R$string {
	public static final int app_name=0x7f0b0010;
}
