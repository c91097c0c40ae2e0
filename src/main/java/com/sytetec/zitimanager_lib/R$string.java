/*
 * Holds the integer IDs for string resources, which code passes to calls such as
 * Resources.getString to fetch text in the device's language. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. Changing a value here
 * without rebuilding those classes leaves them holding the old ID, and an ID absent from the
 * packaged resource table makes the lookup throw Resources.NotFoundException.
 */
package com.sytetec.zitimanager_lib;

public final class R$string {
    /**
     * Every ID carries the 0x7f0b prefix, so the entry index is the low 16 bits. For example,
     * 0x7f0b0001 is entry 1, and abc_action_mode_done below is entry 0.
     */
    public static final int abc_action_bar_home_description = 0x7f0b0001;
    public static final int abc_action_bar_home_description_format = 0x7f0b0005;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0b0006;
    public static final int abc_action_bar_up_description = 0x7f0b0002;
    public static final int abc_action_menu_overflow_description = 0x7f0b0003;
    public static final int abc_action_mode_done = 0x7f0b0000;
    public static final int abc_activity_chooser_view_see_all = 0x7f0b000d;
    public static final int abc_activitychooserview_choose_application = 0x7f0b000c;
    public static final int abc_searchview_description_clear = 0x7f0b0009;
    public static final int abc_searchview_description_query = 0x7f0b0008;
    public static final int abc_searchview_description_search = 0x7f0b0007;
    public static final int abc_searchview_description_submit = 0x7f0b000a;
    public static final int abc_searchview_description_voice = 0x7f0b000b;
    public static final int abc_shareactionprovider_share_with = 0x7f0b000f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0b000e;
    public static final int abc_toolbar_collapse_description = 0x7f0b0004;
    public static final int app_name = 0x7f0b0010;
    /**
     * The font_manager entries run from 0x0011 to 0x0020 but are not listed in index order.
     * font_manager_too_old is 0x0017, between font_manager_not_install (0x0016) and
     * font_manager_dialog_title (0x0018), so look values up by name, never by position in this
     * list.
     */
    public static final int font_manager_btn_use = 0x7f0b0011;
    public static final int font_manager_title = 0x7f0b0012;
    public static final int font_manager_download_success = 0x7f0b0013;
    public static final int font_manager_download_fail = 0x7f0b0014;
    public static final int font_manager_download_start = 0x7f0b0015;
    public static final int font_manager_not_install = 0x7f0b0016;
    public static final int font_manager_dialog_title = 0x7f0b0018;
    public static final int font_manager_dialog_message = 0x7f0b0019;
    public static final int font_manager_dialog_ok = 0x7f0b001a;
    public static final int font_manager_dialog_cancel = 0x7f0b001b;
    public static final int font_manager_apk_download_start = 0x7f0b001c;
    public static final int font_manager_apk_download_success = 0x7f0b001d;
    public static final int font_manager_apk_download_failed = 0x7f0b001e;
    public static final int font_manager_apk_use = 0x7f0b001f;
    public static final int font_manager_too_old = 0x7f0b0017;
    public static final int font_manager_loading = 0x7f0b0020;
}
