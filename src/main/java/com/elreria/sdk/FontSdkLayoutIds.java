package com.elreria.sdk;

public final class FontSdkLayoutIds {

    /**
     * Layout id of fragment_font_switch.
     */
    public static int layoutIdA = 2130903041;
    /**
     * Layout id of lay_font_page.
     */
    public static int layoutIdB = 2130903042;

   }
