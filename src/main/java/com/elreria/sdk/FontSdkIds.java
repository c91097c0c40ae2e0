package com.elreria.sdk;

public final class FontSdkIds {

    /**
     * Identity of textView_name.
     */
    public static int resIdU = 2131230723;

    /**
     * Identity of textView_state.
     */
    public static int resIdV = 2131230725;

    /**
     * Identity of textView_for_update.
     */
    public static int resIdW = 2131230726;

    /**
    * Identity of view_line.
    * */
    public static int resIdX = 2131230727;

    /**
     * Identity of textView_except.
     */
    public static int resIdY = 2131230724;

    /**
    * Identity of textView_recommend.
    * */
    public static int resIdZ = 2131230728;

}
