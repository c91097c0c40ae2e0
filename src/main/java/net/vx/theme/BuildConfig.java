package net.vx.theme;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
