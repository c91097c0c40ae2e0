/*
 * Accepts file names that end in lowercase ".ttf"; getCustomLocalFonts uses it to find font files.
 */
package com.torberio.fontsdk;

import java.io.File;
import java.io.FilenameFilter;

final class TtfFileFilter implements FilenameFilter {
    TtfFileFilter(FontListManager fontListManager) {
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".ttf");
    }
}
