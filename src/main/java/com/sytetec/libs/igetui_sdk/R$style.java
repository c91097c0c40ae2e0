package com.sytetec.libs.igetui_sdk;

public final class R$style {
	public static final int AppBaseTheme=0x7f0c00eb;
	public static final int AppTheme=0x7f0c00ec;
}
