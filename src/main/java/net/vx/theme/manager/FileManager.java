/*
 * Works out and creates the app's folder layout under external storage and the app data directory,
 * and offers folder cleanup, recursive size totals and asset copying. get() creates the single
 * instance, and its constructor calls init() only when external storage is mounted. Until init()
 * runs, the temp, tmp, backup, theme, image and diy paths stay null, while the data-based paths
 * are set when the object is built. init() chooses the storage root, builds each path as
 * root/wxhelper/wxtheme/name/ and creates any missing folders. The cleanup and size methods read
 * these paths back through get().
 */
package net.vx.theme.manager;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import net.vx.theme.App;
import net.vx.theme.common.Env;

public class FileManager {

	static FileManager mFileManager;
	/**
	 * init() overwrites this field, so this value only holds until init() runs.
	 */
	String sdFolder = System.getenv("EXTERNAL_STORAGE");
	final String dataFolder = Environment.getDataDirectory().getAbsolutePath();

	// 默认生成的文件夹前缀
	final String prefix = "wxhelper";
	final String appName = "wxtheme";
	/**
	 * The paths from here down to wallpaperFolder are based on the device data directory, not
	 * external storage, so the mount check does not affect them.
	 */
	final String appHomeFolder = dataFolder + "/app/";
	// Where <data>/data/<package> is missing (a test sandbox), the context's data folder is used.
	final String appDataFolder = new File(dataFolder + "/data/"
			+ App.getApp().getPackageName()).exists() ? dataFolder + "/data/"
			+ App.getApp().getPackageName() : App.getApp().getApplicationInfo().dataDir;
	final String appInfoFolder = appDataFolder + "/info/";
	final String wallpaperFolder = appInfoFolder + "wallpaper/";

	String tempFolder;
	String tmpFolder;
	String backupFolder;
	String themeFolder;
	String imageFolder;
	String diyFolder;
	
	
	
    /**
     * Picks the largest unit the size reaches, in steps of 1024, and keeps two decimals. For
     * example, 1536 bytes gives 1.50K. A size of zero gives an empty string.
     */
    private String formetFileSize(long size){
    	 DecimalFormat df = new DecimalFormat("#.00"); 
         String filesize = ""; 
         if (size == 0) {
             return filesize;  
         } else if (size < 1024) { 
             filesize = df.format((double) size) + "B";  
         } else if (size < 1048576) {
             filesize = df.format((double) size / 1024) + "K";  
         } else if (size < 1073741824) { 
             filesize = df.format((double) size / 1048576) + "M";  
         } else { 
             filesize = df.format((double) size / 1073741824) + "G";  
         }
         return filesize;  
    }
	
	public static FileManager get() {

		if (mFileManager == null) {
			mFileManager = new FileManager();
		}

		return mFileManager;
	}
	
	private FileManager() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			init();
		}
	}
	
	
	/**
	 * 将assets目录下指定文件复制到sdcard的相应目录
	 */
	public String assest2sdcard(String assetsName, String toSdcardPath)
			throws IOException {

		FileOutputStream out = new FileOutputStream(toSdcardPath);
		InputStream input = App.getApp().getAssets().open(assetsName);
		byte[] buffer = new byte[1024];
		int i = 0;
		// Copies in 1 KB chunks until read returns 0 or -1.
		while ((i = input.read(buffer)) > 0) {
			out.write(buffer, 0, i);
		}
		out.flush();
		input.close();
		out.close();

		return toSdcardPath;
	}
	
	public void cleanUserFolder() {
		// Empties the theme, temp and image folders but keeps the folders themselves, because
		// deleteThisPath is false.
		deleteFolderFile(get().getThemeFolder(), false);
		deleteFolderFile(get().getTempFolder(), false);
		deleteFolderFile(get().getImageFolder(), false);
	}
	
	
	/**
	 * Recurses depth-first and passes true for every child, so files are deleted and subfolders
	 * are removed once they are empty. A null or empty path does nothing.
	 */
	public void deleteFolderFile(String filePath, boolean deleteThisPath) {

		if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
	        if (file.isDirectory()) {  
	                 File files[] = file.listFiles();
		                    for (int i = 0; i < files.length; i++) {  
		                 this.deleteFolderFile(files[i].getAbsolutePath(), true);  
		                }  
		            }  
		            if (deleteThisPath) {  
		                    if (!file.isDirectory()) {  
		                    	file.delete();  
		                     } else {  
		                    // A directory goes only when all its children were deleted, since
		                    // File.delete() does not remove a non-empty directory.
		                    if (file.listFiles().length == 0) {  
		                               file.delete();  
		                             }  
		                    }  
		         }  

		}
	}

	public String getAppDataFolder() {
		return appDataFolder;
	}

	public String getAppHomeFolder() {
		return appHomeFolder;
	}

	public String getAppInfoFolder() {
		return appInfoFolder;
	}

	public String getBackupFolder() {
		return backupFolder;
	}

	public String getDIYFolder() {
		return diyFolder;
	}

	/**
	 * 取得文件夹大小
	 */
	public long getFolderSize(File f) {
		// Adds up file lengths recursively. A null, missing or non-directory argument gives 0, so
		// a plain file passed in is not counted.
		long size = 0;
		if (f != null && f.exists() && f.isDirectory()) {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFolderSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		}
		return size;
	}
	
	/**
	 * 取得文件夹大小字符串
	 */
	public String getFolderSizeStr(File f){
		return this.formetFileSize(getFolderSize(f));
	}
	
	
	/**
	 * 取得文件夹大小字符串
	 * 计算多个文件夹的总计大小
	 */
	public String getFolderSizeStr(File... folders){
		
		// Adds the folder totals before formatting once. For example, 700 bytes plus 400 bytes
		// gives 1100 bytes, shown as 1.07K.
		long size = 0l;
		
		for(File folder : folders){
			size = size + (getFolderSize(folder));
		}
		
		
		return this.formetFileSize(size);
	}

	public String getImageFolder() {
		return imageFolder;
	}

	public String getTempFolder() {
		return tempFolder;
	}

	public String getThemeFolder() {
		return themeFolder;
	}

	public String getTmpFolder() {
		// Unlike the other getters, this one recreates the tmp folder if it is missing when asked
		// for.
		File f = new File(tmpFolder);

		if (!f.exists()) {
			f.mkdirs();
		}

		return tmpFolder;
	}

	public String getUserFolderSize() {

		// themeFolder already ends with a slash, so appending the username measures
		// theme/username.
		File f = new File(get().getThemeFolder() + Env.get().getUsername());

		return getFolderSizeStr(f);
	}

	public String getWallpaperFolder() {
		return wallpaperFolder;
	}

	public void init() {
		// Prefers the EXTERNAL_STORAGE variable and falls back to Environment's directory when
		// that variable is unset or its path does not exist.
		sdFolder = System.getenv("EXTERNAL_STORAGE");

		if (sdFolder == null || !new File(sdFolder).exists()) {
			sdFolder = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}

		tempFolder = sdFolder + "/" + prefix + "/" + appName + "/" + "temp/";
		tmpFolder = sdFolder + "/" + prefix + "/" + appName + "/" + "tmp/";
		backupFolder = sdFolder + "/" + prefix + "/" + appName + "/"
				+ "backup/";
		themeFolder = sdFolder + "/" + prefix + "/" + appName + "/" + "theme/";
		imageFolder = sdFolder + "/" + prefix + "/" + appName + "/" + "image/";
		diyFolder = sdFolder + "/" + prefix + "/" + appName + "/" + "diy/";

		// wallpaperFolder is created here too, even though it sits under the app data folder.
		String folders[] = new String[] { tempFolder, tmpFolder,
				backupFolder, themeFolder, imageFolder, diyFolder,
				wallpaperFolder };

		for (String s : folders) {

			if (s != null) {
				File t = new File(s);
				if (!t.exists()) {
					t.mkdirs();
				}
			}
		}
	}

}
