package com.sytetec.libs.igetui_sdk;

public final class R$layout {
	public static final int getui_notification=0x7f030045;
	public static final int increment_popup_dialog=0x7f03004a;
	public static final int notification=0x7f030061;
	public static final int notification_inc=0x7f030062;
}
