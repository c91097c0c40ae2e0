/*
 * Static helpers for the SDK's font files. They build a Font record from a local font file by
 * reading its internal name, and unpack a downloaded zip into "-zh.ttf" and "-en.ttf" files under
 * SdkConfig.rootDir. unzip also writes a JSON ".meta" file next to those files. unzip names the
 * archive and the meta file after FontDownloadTask.getMD5Pass of the download URL, uses
 * isWithinDir to reject font names that would escape the root folder, and then calls extractFonts.
 * The remaining helpers read, write and delete files, and most of them print failures instead of
 * throwing.
 */
package com.torberio.fontsdk.util;

import android.text.TextUtils;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.SdkConfig;
import com.torberio.fontsdk.bean.Font;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class FontFileUtils {

    /**
     * Buffer size in bytes (4096), shared by both extraction loops for their read buffer and
     * output stream.
     */
    private static int bufferSize = 1024 * 4;

    /**
     * Local files get the fixed key "-10". The display name comes from the font's name table and
     * falls back to the file name when the name is empty or the file can't be read.
     */
    public static Font parseFont(File file) {
        Font font = new Font();
        font.setFontKey("-10");
        String path = file.getAbsolutePath();
        FontNameParser fontNameParser = new FontNameParser();
        try {
            fontNameParser.parse(path);
            String fontName = fontNameParser.getFontName();
            if (TextUtils.isEmpty(fontName)) {
                font.setFontName(file.getName());
            } else {
                font.setFontName(fontName);
            }
        } catch (IOException e) {
            e.printStackTrace();
            font.setFontName(file.getName());
        }

        // The font file itself serves as the thumbnail source.
        font.setThumbnailLocalPath(path);

        font.setFontSize(file.length());
        // Only files of at least 1048576 bytes (1 MiB) also count as a Chinese font. For example,
        // a 2,000,000-byte file sets both paths, while a 500,000-byte file sets only the English
        // path.
        if (file.length() >= 1048576) {
            font.setZhLocalPath(file.getAbsolutePath());
        }
        font.setEnLocalPath(file.getAbsolutePath());
        return font;
    }

    /**
     * Overwrites the file rather than appending. It closes the buffered writer before the
     * underlying one, and any failure is only printed.
     */
    public static void writeText(File f, String text) {
        FileWriter fWriter = null;
        BufferedWriter out = null;
        try {
            fWriter = new FileWriter(f.getAbsoluteFile());
            out = new BufferedWriter(fWriter);
            out.write(text);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fWriter != null) {
                try {
                    fWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Extract zip file into specified path
     * 
     * @param path
     * @param outPath
     * @param fontName
     */
    private static void extractFonts(String path, String outPath, String fontName) throws IOException {

        int count;
        OutputStream output = null;
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(path)));

            ZipEntry entry;
            byte data[] = new byte[bufferSize];

            // ZipInputStream.read below returns -1 at the end of the current entry, so each entry
            // is copied on its own.
            while ((entry = zipInputStream.getNextEntry()) != null) {

                // Any entry whose name contains "font" is extracted. Names containing "font-en" go
                // to "<fontName>-en.ttf" and all others go to "<fontName>-zh.ttf", so
                // "font-en.ttf" becomes the English file. Several matching entries for one
                // language overwrite each other.
                if (entry.getName().contains("font")) {
                    boolean isEn = false;
                    if (entry.getName().contains("font-en")) {
                        isEn = true;
                    }

                    File f = new File(outPath + fontName + "-zh.ttf");
                    if (isEn) {
                        f = new File(outPath + fontName + "-en.ttf");
                    }
                    // The name is checked before any folder is made or file is written, so a name
                    // like "../x" writes nothing.
                    if (!isWithinDir(outPath, f)) {
                        throw new IOException("Invalid font name: " + fontName);
                    }
                    File parent = new File(f.getParent());

                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    output = new BufferedOutputStream(new FileOutputStream(f), bufferSize);
                    while ((count = zipInputStream.read(data, 0, bufferSize)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrows so that unzip abandons the meta file after a failed extraction.
            throw e;
        } finally {
            FontDownloadTask.closeQuietly(zipInputStream);
            FontDownloadTask.closeQuietly(output);
        }
    }

    private static boolean isWithinDir(String dirPrefix, File file) throws IOException {
        // Appending "x" and taking the parent gives the folder the prefix names. "/data/fonts/"
        // gives "/data/fonts", and a prefix with no folder part falls back to the current folder.
        File base = new File(dirPrefix + "x").getParentFile();
        String basePath = (base == null ? new File(".") : base).getCanonicalPath();
        // The trailing separator stops "/data/fonts2/a.ttf" from passing as being inside
        // "/data/fonts/".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Both sides are canonical, so "." and ".." parts in the font name are resolved before the
        // comparison.
        return file.getCanonicalPath().startsWith(basePath);
    }

    public static void unzip(Font font) {
        try {
            // Paths are joined by plain concatenation, so rootDir is prefixed directly to file
            // names.
            String sdkPathString = SdkConfig.rootDir;
            // The archive is named "<md5 of url>.<type>", matching the name produced from the same
            // URL and type string.
            String downloadPath = sdkPathString + FontDownloadTask.getMD5Pass(font.getDownloadUr()) + "."
                    + FontCenter.getInstance().getDownloadFontTypeString();
            String fontKey = FontDownloadTask.getMD5Pass(font.getDownloadUr());

            if (font != null) {
                // Try to open the downloaded file; a failure to open it is only logged
                InputStream zipIs = null;
                // Opens and at once closes the archive. A missing file only prints a trace here,
                // and the later extraction then throws into the outer catch.
                File file = new File(downloadPath);
                try {
                    zipIs = new FileInputStream(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (zipIs != null) {
                    zipIs.close();
                }

                // Unzip file
                if (!isWithinDir(sdkPathString, new File(sdkPathString + font.getFontName() + "-zh.ttf"))
                        || !isWithinDir(sdkPathString, new File(sdkPathString + font.getFontName() + "-en.ttf"))) {
                    throw new IOException("Invalid font name: " + font.getFontName());
                }
                // The paths and date are set before extraction so the meta file can record them.
                font.setFontLocalPath(downloadPath);
                font.setZhLocalPath(sdkPathString + font.getFontName() + "-zh.ttf");
                font.setEnLocalPath(sdkPathString + font.getFontName() + "-en.ttf");
                font.setDownloadDate(System.currentTimeMillis());
                // If this throws, the meta file is never written and the exception is printed by
                // the outer catch.
                FontFileUtils.extractFonts(downloadPath, sdkPathString, font.getFontName());

                // Create meta file
                String metaPath = sdkPathString + fontKey.trim()
                        + ".meta";

                try {
                    JSONObject value = new JSONObject();
                    value.put("id", font.getFontId());
                    value.put("fontIdNo", font.getFontKey());
                    value.put("name", font.getFontName());
                    value.put("zipSize", font.getFontSize());
                    value.put("userName", font.getUserName());
                    value.put("zipUrl", font.getDownloadUr());
                    value.put("backupUrl", font.getBackUpUrl());
                    value.put("preview", font.getThumbnailUrl());
                    value.put("hot", font.isHot());
                    value.put("new", font.isNew());
                    value.put("country", font.getCountry());
                    value.put("dlDate", font.getDownloadDate());
                    value.put("origPath", font.getFontLocalPath());
                    value.put("zhLocalPath", font.getZhLocalPath());
                    value.put("packageName", font.getPkgName());
                    value.put("jumpType", font.getJumpType());
                    value.put("enLocalPath", font.getEnLocalPath());
                    value.put("thumbnailLocalPath", font.getThumbnailLocalPath());
                    // Fonts unpacked here are always marked as not coming from the font manager.
                    value.put("downloadfromfontmanager", false);
                    value.put("downloadurl", font.getDownloadUr());
                    value.put("ft_sdk_support", font.getFontSdkSupport());
                    value.put("aliases", font.getAliases());
                    value.put("preview_text_ttf", font.getPreviewTextTTFUrl());

                    BufferedWriter bw = null;
                    try {
                        bw = new BufferedWriter(
                                new FileWriter(metaPath));
                        bw.write(value.toString());

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        FontDownloadTask.closeQuietly(bw);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unzip the archive's entries into the output file when that file does not
     * exist yet, then delete the archive
     * 
     * @param path
     * @param outPath
     */
    public static void unzipAndDelete(String path, String outPath) {
        // Every entry is written to the same outPath, each one replacing the last, so only the
        // final entry's bytes remain. Nothing is extracted when outPath already exists.
        int count;
        ZipInputStream zipInputStream = null;
        BufferedOutputStream output = null;
        // only unzip when the output file does not exist
        File outFile = new File(outPath);
        if (!outFile.exists()) {
            try {
                // start unzip file
                zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(path)));
                ZipEntry entry;
                byte data[] = new byte[bufferSize];

                while ((entry = zipInputStream.getNextEntry()) != null) {
                    File f = new File(outPath);
                    output = new BufferedOutputStream(new FileOutputStream(f), bufferSize);
                    while ((count = zipInputStream.read(data, 0, bufferSize)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                // stop unzip
            } catch (Exception e) {
                e.printStackTrace();
                // The output is closed before the partial file is deleted.
                FontDownloadTask.closeQuietly(output);
                outFile.delete();
            } finally {
                FontDownloadTask.closeQuietly(zipInputStream);
                FontDownloadTask.closeQuietly(output);
            }
        }
        // The archive is removed whether extraction succeeded, failed or was skipped.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Delete specified file
     * 
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {

        // Returns false when the file is absent, whereas deleteFileAtPath returns true in that
        // case.
        File file = new File(filePath);
        boolean deleted = false;
        if (file.exists()) {
            deleted = file.delete();
        }

        return deleted;

    }

    /**
     * Delete file by path
     * 
     * @param path
     * @param fileName
     * @return
     */
    public static boolean deleteFileIn(String path, String fileName) {

        // Joins the parts with no separator, so the path must end with one, as in "/a/" + "b.ttf".
        return deleteFileAtPath(new StringBuffer(path).append(fileName)
                .toString());

    }

    /**
     * Read text from specified file
     * 
     * @param filePath
     * @return
     */
    public static String readText(String filePath) {

        // Returns null for a missing file and "" for an empty one. Lines are joined without line
        // breaks, so "a\nb" reads as "ab".
        String str = null;
        File file = new File(filePath);
        StringBuffer sb = new StringBuffer();
        if (file.exists()) {
            FileReader in = null;
            BufferedReader br = null;
            try {
                in = new FileReader(file);
                br = new BufferedReader(in);
                String readLine = "";
                while ((readLine = br.readLine()) != null) {
                    sb.append(readLine);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            str = sb.toString();
        }

        return str;

    }

    /**
     * Delete file recursively
     * 
     * @param path
     * @return
     */
    public static boolean deleteRecursively(String path) {
        // A path that is already absent counts as a success.
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            String[] files = file.list();
            // Deletes depth-first and stops at the first child that fails, leaving the rest in
            // place.
            for (int i = 0; i < files.length; i++) {
                boolean success = deleteRecursively(file.getAbsolutePath() + "/" + files[i]);
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return file.delete();
    }

    /**
     * Delete file by path
     * 
     * @param path
     * @return
     */
    public static boolean deleteFileAtPath(String path) {
        // A null path or a missing file counts as deleted.
        boolean deleted = true;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                deleted = file.delete();
            }
        }
        return deleted;
    }
}
