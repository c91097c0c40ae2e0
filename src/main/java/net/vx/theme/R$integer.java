/*
 * Holds the handles for eight integer resources, ids 0x7f090000 to 0x7f090007, each read through
 * Resources.getInteger rather than being that number itself.
 */
package net.vx.theme;

/** @nodoc */
public final class R$integer {
    public static final int abc_max_action_buttons=0x7f090000;
    public static final int default_circle_indicator_orientation=0x7f090003;
    public static final int default_title_indicator_footer_indicator_style=0x7f090004;
    public static final int default_title_indicator_line_position=0x7f090005;
    public static final int default_underline_indicator_fade_delay=0x7f090006;
    public static final int default_underline_indicator_fade_length=0x7f090007;
    public static final int spb_default_interpolator=0x7f090002;
    public static final int spb_default_sections_count=0x7f090001;
}
