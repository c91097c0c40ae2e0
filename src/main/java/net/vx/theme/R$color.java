/*
 * Holds the integer handles for the app's color resources, with one public static final int for
 * each named color, so Java code can name a color without knowing its value. Each constant is only
 * a key. The color or color-state list behind it is found at run time by passing the id to an
 * Android Resources lookup, which picks the value for the current configuration. Every id here
 * shares the upper half 0x7f07 and differs only in the low 16 bits, which is how the resource
 * table separates entries of one type. The class keeps no state and needs no call order.
 */
package net.vx.theme;

/** @nodoc */
public final class R$color {
    /**
     * Fields are sorted by name, not by id, so neighbouring lines can be far apart in number. This
     * one is 0x7f07009a, whose low 16 bits 0x009a give entry 154. The next name is entry 155, but
     * the third is entry 3.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f07009a;
    public static final int abc_background_cache_hint_selector_material_light=0x7f07009b;
    /**
     * Each field is a constant variable set from a literal, so javac copies the number into every
     * class that reads it. A changed id here reaches other classes only after they are recompiled;
     * until then they keep the old value.
     */
    public static final int abc_input_method_navigation_guard=0x7f070003;
    public static final int abc_primary_text_disable_only_material_dark=0x7f07009c;
    public static final int abc_primary_text_disable_only_material_light=0x7f07009d;
    public static final int abc_primary_text_material_dark=0x7f07009e;
    public static final int abc_primary_text_material_light=0x7f07009f;
    public static final int abc_search_url_text=0x7f0700a0;
    /**
     * The three state variants are numbered 0x0000, 0x0002 and 0x0001, following neither name
     * order nor suffix order. Adding to or subtracting from one id does not reach a related color,
     * so each must be read through its own field.
     */
    public static final int abc_search_url_text_normal=0x7f070000;
    public static final int abc_search_url_text_pressed=0x7f070002;
    public static final int abc_search_url_text_selected=0x7f070001;
    public static final int abc_secondary_text_material_dark=0x7f0700a1;
    public static final int abc_secondary_text_material_light=0x7f0700a2;
    /**
     * Here the dark variant has the higher id (0x000f against 0x000e), the reverse of the pairs
     * above. No rule ties a dark or light suffix to a higher or lower entry.
     */
    public static final int accent_material_dark=0x7f07000f;
    public static final int accent_material_light=0x7f07000e;
    public static final int actionbar_bg=0x7f07005a;
    public static final int actionbar_selector_color=0x7f070054;
    public static final int background_floating_material_dark=0x7f070006;
    public static final int background_floating_material_light=0x7f070007;
    public static final int background_material_dark=0x7f070004;
    public static final int background_material_light=0x7f070005;
    public static final int bg=0x7f070098;
    /**
     * A name says nothing about the color it yields. black and white are plain ids (0x7f07003c and
     * 0x7f07003d), and the actual shade comes only from the resource table.
     */
    public static final int black=0x7f07003c;
    public static final int bright_foreground_disabled_material_dark=0x7f070016;
    public static final int bright_foreground_disabled_material_light=0x7f070017;
    public static final int bright_foreground_inverse_material_dark=0x7f070018;
    public static final int bright_foreground_inverse_material_light=0x7f070019;
    public static final int bright_foreground_material_dark=0x7f070014;
    public static final int bright_foreground_material_light=0x7f070015;
    public static final int button_material_dark=0x7f070010;
    public static final int button_material_light=0x7f070011;
    public static final int coins_line_bg=0x7f07008d;
    public static final int defaule_view_line=0x7f070089;
    public static final int default_bg=0x7f07005c;
    /**
     * The default_ indicator entries form one consecutive run, 0x004b through 0x0053, nine ids
     * rising in the same order as their names.
     */
    public static final int default_circle_indicator_fill_color=0x7f07004b;
    public static final int default_circle_indicator_page_color=0x7f07004c;
    public static final int default_circle_indicator_stroke_color=0x7f07004d;
    public static final int default_line_indicator_selected_color=0x7f07004e;
    public static final int default_line_indicator_unselected_color=0x7f07004f;
    public static final int default_title_indicator_footer_color=0x7f070050;
    public static final int default_title_indicator_selected_color=0x7f070051;
    public static final int default_title_indicator_text_color=0x7f070052;
    public static final int default_underline_indicator_selected_color=0x7f070053;
    public static final int dim_foreground_disabled_material_dark=0x7f07001c;
    public static final int dim_foreground_disabled_material_light=0x7f07001d;
    public static final int dim_foreground_material_dark=0x7f07001a;
    public static final int dim_foreground_material_light=0x7f07001b;
    public static final int divider=0x7f07005e;
    public static final int divider_border=0x7f070060;
    public static final int divider_setting=0x7f07005f;
    public static final int fifth_white=0x7f07005b;
    public static final int grey_first_bg=0x7f07005d;
    public static final int half_transparent=0x7f070056;
    public static final int highlighted_text_material_dark=0x7f070020;
    public static final int highlighted_text_material_light=0x7f070021;
    public static final int hint_foreground_material_dark=0x7f07001e;
    public static final int hint_foreground_material_light=0x7f07001f;
    public static final int home_text=0x7f07008b;
    public static final int imageselector_color_black_first=0x7f070040;
    public static final int imageselector_color_black_two=0x7f070041;
    public static final int imageselector_color_transparent=0x7f07003e;
    public static final int imageselector_color_transparent_half=0x7f07003f;
    public static final int info_button_press=0x7f07008c;
    public static final int link_text_material_dark=0x7f070022;
    public static final int link_text_material_light=0x7f070023;
    public static final int list_normal_bg=0x7f070061;
    public static final int list_pressed_bg=0x7f070062;
    public static final int locus_normal_bg=0x7f07007c;
    public static final int material_blue_grey_800=0x7f07002e;
    public static final int material_blue_grey_900=0x7f07002f;
    public static final int material_blue_grey_950=0x7f070030;
    public static final int material_deep_teal_200=0x7f07002c;
    public static final int material_deep_teal_500=0x7f07002d;
    public static final int nine_transparent=0x7f070059;
    /**
     * This nine-entry group fills the run 0x008f to 0x0097 with no gaps, but in an order unrelated
     * to the names. For example, the background entry is the last id, 0x0097, while the gray text
     * entry is the first, 0x008f.
     */
    public static final int payeco_bgColor=0x7f070097;
    public static final int payeco_hintTextColor=0x7f070096;
    public static final int payeco_textColorBlack=0x7f070091;
    public static final int payeco_textColorBlue=0x7f070093;
    public static final int payeco_textColorGrayTwo=0x7f07008f;
    public static final int payeco_textColorWhite=0x7f070090;
    public static final int payeco_textColorYellow=0x7f070092;
    public static final int payeco_tipsTextColor=0x7f070095;
    public static final int payeco_titleTextColor=0x7f070094;
    public static final int primary_dark_material_dark=0x7f07000a;
    public static final int primary_dark_material_light=0x7f07000b;
    public static final int primary_material_dark=0x7f070008;
    public static final int primary_material_light=0x7f070009;
    public static final int primary_text_default_material_dark=0x7f070026;
    public static final int primary_text_default_material_light=0x7f070024;
    public static final int primary_text_disabled_material_dark=0x7f07002a;
    public static final int primary_text_disabled_material_light=0x7f070028;
    public static final int ripple_material_dark=0x7f07000c;
    public static final int ripple_material_light=0x7f07000d;
    public static final int secondary_text_default_material_dark=0x7f070027;
    public static final int secondary_text_default_material_light=0x7f070025;
    public static final int secondary_text_disabled_material_dark=0x7f07002b;
    public static final int secondary_text_disabled_material_light=0x7f070029;
    public static final int security_spinner_bg=0x7f07007d;
    public static final int select_item=0x7f070078;
    public static final int shape_radiu=0x7f07008e;
    public static final int six_transparent=0x7f070057;
    /**
     * Like the group above, these nine ids fill one unbroken run, 0x0031 to 0x0039. The entry
     * ending in white takes the lowest id and the one ending in gray the highest.
     */
    public static final int smssdk_black=0x7f070038;
    public static final int smssdk_gray=0x7f070039;
    public static final int smssdk_gray_press=0x7f070032;
    public static final int smssdk_lv_item_divider=0x7f070037;
    public static final int smssdk_lv_item_selector=0x7f070036;
    public static final int smssdk_lv_title_color=0x7f070035;
    public static final int smssdk_lv_tv_color=0x7f070034;
    public static final int smssdk_transparent=0x7f070033;
    public static final int smssdk_white=0x7f070031;
    public static final int spb_default_color=0x7f070042;
    public static final int strip=0x7f070099;
    public static final int switch_thumb_normal_material_dark=0x7f070012;
    public static final int switch_thumb_normal_material_light=0x7f070013;
    /**
     * These three hold the highest entries in the file, 0x00a3 to 0x00a5. Across all fields, the
     * low half ranges from 0x0000 to 0x00a5.
     */
    public static final int tab_my_theme=0x7f0700a3;
    public static final int tab_text_color_default=0x7f0700a4;
    public static final int tab_text_diy=0x7f0700a5;
    /**
     * Sorted by name, the ordinal words land out of order, yet the ids still rise with the
     * ordinal, from first at 0x0063 to fifth at 0x0067. The grey text entries below follow the
     * same pattern, from 0x006a to 0x0072.
     */
    public static final int text_black_fifth=0x7f070067;
    public static final int text_black_first=0x7f070063;
    public static final int text_black_fourth=0x7f070066;
    public static final int text_black_second=0x7f070064;
    public static final int text_black_third=0x7f070065;
    public static final int text_btn_cancel_press=0x7f070084;
    public static final int text_btn_cancel_unpress=0x7f070085;
    public static final int text_btn_root_unpress=0x7f070087;
    public static final int text_exit_press=0x7f070082;
    public static final int text_exit_unpress=0x7f070083;
    public static final int text_green_fifth=0x7f070077;
    public static final int text_green_fourth=0x7f070076;
    public static final int text_green_frist=0x7f070073;
    public static final int text_green_second=0x7f070074;
    public static final int text_green_third=0x7f070075;
    public static final int text_grey_eighth=0x7f070071;
    public static final int text_grey_fifth=0x7f07006e;
    public static final int text_grey_fourth=0x7f07006d;
    public static final int text_grey_frist=0x7f07006a;
    public static final int text_grey_nineth=0x7f070072;
    public static final int text_grey_second=0x7f07006b;
    public static final int text_grey_seventh=0x7f070070;
    public static final int text_grey_sixth=0x7f07006f;
    public static final int text_grey_third=0x7f07006c;
    public static final int text_logout=0x7f07008a;
    public static final int text_mime_background=0x7f070086;
    public static final int text_normal_background_expand=0x7f07007f;
    public static final int text_normal_background_has=0x7f070080;
    public static final int text_normal_background_new=0x7f070081;
    public static final int text_normal_color=0x7f07007e;
    public static final int text_red_first=0x7f070079;
    public static final int text_red_second=0x7f07007a;
    public static final int text_red_third=0x7f07007b;
    public static final int text_shadow_first=0x7f070068;
    public static final int text_shadow_second=0x7f070069;
    public static final int text_small_color=0x7f070088;
    public static final int three_transparent=0x7f070058;
    public static final int transparent=0x7f070055;
    /**
     * The pressed entry, 0x003a, comes one below the normal entry, 0x003b.
     */
    public static final int umeng_fb_color_btn_normal=0x7f07003b;
    public static final int umeng_fb_color_btn_pressed=0x7f07003a;
    /**
     * These eight entries fill the run 0x0043 to 0x004a, with each dark and light pair on adjacent
     * ids.
     */
    public static final int vpi__background_holo_dark=0x7f070043;
    public static final int vpi__background_holo_light=0x7f070044;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f070047;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f070048;
    public static final int vpi__bright_foreground_holo_dark=0x7f070045;
    public static final int vpi__bright_foreground_holo_light=0x7f070046;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f070049;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f07004a;
    /**
     * A lookup resolves exactly one resource per id, so two fields holding the same number would
     * always yield the same color.
     */
    public static final int white=0x7f07003d;
}
