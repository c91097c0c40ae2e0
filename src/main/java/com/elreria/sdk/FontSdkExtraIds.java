package com.elreria.sdk;

public final class FontSdkExtraIds {

    /**
    * Id of FontFragment.
    * */
    public static int extraIdC = 2130968576;

}
