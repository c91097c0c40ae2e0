/*
 * Holds the integer handles for the app's dimension resources, with one constant for each named
 * size, margin, padding or text size. A constant carries no measurement. Code passes it to a
 * Resources call such as getDimension or getDimensionPixelSize, which reads the value for the
 * current screen and converts its unit. Every id shares the upper half 0x7f08, and the low 16 bits
 * run from 0x0000 to 0x0064. The class keeps no state and needs no call order.
 */
package net.vx.theme;

/** @nodoc */
public final class R$dimen {
    /**
     * Like the color ids, these literals are compile-time constants copied into each class that
     * reads them. A Resources lookup with an id missing from the table throws
     * Resources.NotFoundException instead of returning a default.
     */
    public static final int abc_action_bar_default_height_material=0x7f080014;
    public static final int abc_action_bar_default_padding_material=0x7f080015;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f080016;
    public static final int abc_action_bar_progress_bar_size=0x7f080005;
    public static final int abc_action_bar_stacked_max_height=0x7f080004;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f080003;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f080018;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f080017;
    public static final int abc_action_button_min_height_material=0x7f08001b;
    public static final int abc_action_button_min_width_material=0x7f08001a;
    public static final int abc_action_button_min_width_overflow_material=0x7f080019;
    public static final int abc_config_prefDialogWidth=0x7f080002;
    public static final int abc_control_inset_material=0x7f080010;
    public static final int abc_control_padding_material=0x7f080011;
    public static final int abc_dropdownitem_icon_width=0x7f08000b;
    public static final int abc_dropdownitem_text_padding_left=0x7f080009;
    public static final int abc_dropdownitem_text_padding_right=0x7f08000a;
    public static final int abc_panel_menu_list_width=0x7f080006;
    public static final int abc_search_view_preferred_width=0x7f080008;
    public static final int abc_search_view_text_min_width=0x7f080007;
    /**
     * Body 1 is 0x0025 and body 2 is 0x0024, so a higher digit in a name does not mean a higher
     * id.
     */
    public static final int abc_text_size_body_1_material=0x7f080025;
    public static final int abc_text_size_body_2_material=0x7f080024;
    public static final int abc_text_size_button_material=0x7f080027;
    public static final int abc_text_size_caption_material=0x7f080026;
    /**
     * The display sizes are numbered in reverse: display_4 is 0x001c and display_1 is 0x001f.
     */
    public static final int abc_text_size_display_1_material=0x7f08001f;
    public static final int abc_text_size_display_2_material=0x7f08001e;
    public static final int abc_text_size_display_3_material=0x7f08001d;
    public static final int abc_text_size_display_4_material=0x7f08001c;
    public static final int abc_text_size_headline_material=0x7f080020;
    public static final int abc_text_size_large_material=0x7f080028;
    public static final int abc_text_size_medium_material=0x7f080029;
    public static final int abc_text_size_menu_material=0x7f080023;
    public static final int abc_text_size_small_material=0x7f08002a;
    public static final int abc_text_size_subhead_material=0x7f080022;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f080013;
    public static final int abc_text_size_title_material=0x7f080021;
    public static final int abc_text_size_title_material_toolbar=0x7f080012;
    public static final int activity_horizontal_margin=0x7f08002b;
    public static final int activity_vertical_margin=0x7f08002c;
    public static final int bottom_tab_font_size=0x7f080030;
    public static final int bottom_tab_padding_drawable=0x7f080032;
    public static final int bottom_tab_padding_up=0x7f080031;
    public static final int button_height=0x7f08002f;
    /**
     * These thirteen default_ indicator sizes fill the run 0x004e to 0x005a with no gaps, though
     * not in name order. For example, the footer line height is 0x0054, below the footer indicator
     * height at 0x0055.
     */
    public static final int default_circle_indicator_radius=0x7f08004e;
    public static final int default_circle_indicator_stroke_width=0x7f08004f;
    public static final int default_line_indicator_gap_width=0x7f080051;
    public static final int default_line_indicator_line_width=0x7f080050;
    public static final int default_line_indicator_stroke_width=0x7f080052;
    public static final int default_title_indicator_clip_padding=0x7f080053;
    public static final int default_title_indicator_footer_indicator_height=0x7f080055;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f080056;
    public static final int default_title_indicator_footer_line_height=0x7f080054;
    public static final int default_title_indicator_footer_padding=0x7f080057;
    public static final int default_title_indicator_text_size=0x7f080058;
    public static final int default_title_indicator_title_padding=0x7f080059;
    public static final int default_title_indicator_top_padding=0x7f08005a;
    public static final int dialog_fixed_height_major=0x7f08000e;
    public static final int dialog_fixed_height_minor=0x7f08000f;
    public static final int dialog_fixed_width_major=0x7f08000c;
    public static final int dialog_fixed_width_minor=0x7f08000d;
    /**
     * The light entry, 0x0000, is the lowest id in the block, and the dark entry follows it at
     * 0x0001.
     */
    public static final int disabled_alpha_material_dark=0x7f080001;
    public static final int disabled_alpha_material_light=0x7f080000;
    public static final int emotion_item_view_height=0x7f08003d;
    public static final int group_item_height=0x7f08003f;
    public static final int new_blog_size=0x7f08003c;
    /**
     * This group fills 0x005c to 0x0064. The ids rise through the text sizes from smaller (0x005c)
     * through small, normal, middle and large to larger (0x0061), then cover the button sizes up
     * to 0x0064.
     */
    public static final int payeco_button_textsize=0x7f080062;
    public static final int payeco_large_textsize=0x7f080060;
    public static final int payeco_larger_textsize=0x7f080061;
    public static final int payeco_middle_textsize=0x7f08005f;
    public static final int payeco_normal_textsize=0x7f08005e;
    public static final int payeco_pw_textsize=0x7f080063;
    public static final int payeco_pwkeyboard_button_textsize=0x7f080064;
    public static final int payeco_small_textsize=0x7f08005d;
    public static final int payeco_smaller_textsize=0x7f08005c;
    public static final int spb_default_stroke_separator_length=0x7f08002d;
    public static final int spb_default_stroke_width=0x7f08002e;
    public static final int splash_test_center_margin_right=0x7f08003e;
    /**
     * The seven square_ entries fill the run 0x0042 to 0x0048, starting with the item width at
     * 0x0042.
     */
    public static final int square_height=0x7f080048;
    public static final int square_horizontalSpacing=0x7f080045;
    public static final int square_item_width=0x7f080042;
    public static final int square_padding_left=0x7f080043;
    public static final int square_padding_top=0x7f080044;
    public static final int square_page_item_padding=0x7f080047;
    public static final int square_verticalSpacing=0x7f080046;
    public static final int sta_height=0x7f080035;
    public static final int suggestion_item_height=0x7f080040;
    public static final int suggestion_item_title_height=0x7f080041;
    public static final int switch_logo_bottom_padding=0x7f080033;
    public static final int title_height=0x7f08003b;
    public static final int toolbar_height=0x7f08004d;
    public static final int updatebar_content_height=0x7f08004a;
    public static final int updatebar_height=0x7f080049;
    public static final int updatebar_padding=0x7f08004b;
    public static final int userinfo_center_square_height=0x7f08004c;
    public static final int vip_left=0x7f08005b;
    public static final int widget_content_margin_left=0x7f080039;
    public static final int widget_content_margin_top=0x7f080038;
    /**
     * The widget entries occupy 0x0034 to 0x003a, interleaved with the title and blog size ids.
     */
    public static final int widget_height=0x7f080034;
    public static final int widget_logo_size=0x7f08003a;
    public static final int widget_write_margin_left=0x7f080037;
    public static final int widget_write_margin_top=0x7f080036;
}
