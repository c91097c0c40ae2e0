/*
 * Holds the single menu resource id, which MenuInflater.inflate takes to build that menu.
 */
package net.vx.theme;

/** @nodoc */
public final class R$menu {

    public static final int menu=0x7f0e0000;
}
