/*
 * Accepts file names that end in ".meta"; getDownloadedFonts uses it to find font descriptor
 * files.
 */
package com.torberio.fontsdk;

import java.io.File;
import java.io.FilenameFilter;

final class MetaFileFilter implements FilenameFilter {
    MetaFileFilter(FontListManager fontListManager) {
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".meta");
    }
}
