/*
 * Keeps per-id theme data in static maps and, for JSON and image names, in .tmp files under Env's
 * temp folder. Bitmaps are held through soft references, etags and sub flags live only in memory,
 * JSON is read back from disk on every lookup, and image names are written to disk on put and
 * reloaded into memory by init. File names are type_id.tmp with '-' turned into '#', and init
 * reverses that mapping, so init has to run before stored image names can be found after a
 * restart. clearCache deletes the folder's files and drops all four maps.
 */
package net.vx.theme.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import net.vx.theme.common.Env;

/**
 * 
 * 文件缓存工具类
 * 
 */
public class Cache {

	public static String TAG = "Cache";

	/**
	 * 缓存图片
	 */
	private static Map<Integer, SoftReference<Bitmap>> imageCache = new HashMap<Integer, SoftReference<Bitmap>>();

	/**
	 * 缓存etag
	 */
	private static Map<Integer, String> etagCache = new HashMap<Integer, String>();

	/**
	 * 缓存图片名称
	 */
	private static Map<Integer, String> imageNameCache = new HashMap<Integer, String>();

	/**
	 * 缓存根节点的子节点
	 */
	static Map<String, Boolean> subCache = new HashMap<String, Boolean>();

	/**
	 * 清除缓存
	 */
	public static void clearCache() {
		if (Env.get().hasSDCard()) {
			// A temp folder that was never made lists null: nothing to delete.
			File[] tempFiles = new File(Env.get().getTempFolder()).listFiles();
			for (File file : tempFiles != null ? tempFiles : new File[0]) {
				if (file.isFile()) {
					file.delete();
				}
			}
			// Fresh maps replace the old ones, dropping every cached entry; System.gc then asks
			// the VM to reclaim the released bitmaps.
			imageCache = new HashMap<Integer, SoftReference<Bitmap>>();
			etagCache = new HashMap<Integer, String>();
			imageNameCache = new HashMap<Integer, String>();
			subCache = new HashMap<String, Boolean>();
			System.gc();
		}

	}

	/**
	 * 获取etag
	 * 
	 * @param showId
	 *            正价ID
	 * @return etag
	 */
	public static String getEtagCacheValue(Integer showId) {
		return etagCache.get(showId);
	}

	/**
	 * 获取图片
	 * 
	 * @param imageId
	 *            图片ID
	 * @return 图片（bitmap）
	 */
	public static Bitmap getImageCacheValue(Integer imageId) {
		Bitmap bitmap = null;
		try {
			SoftReference<Bitmap> imageRef = imageCache.get(imageId);
			// A reference whose bitmap was reclaimed yields null, the same as an id that was never
			// cached.
			if (imageRef != null && imageRef.get() != null) {
				bitmap = imageRef.get();
			}
		} catch (Exception e) {
			imageCache.put(imageId, null);
		}
		return bitmap;
	}

	/**
	 * 获取图片名称
	 * 
	 * @param imageId
	 *            图片ID
	 * @return 图片名称
	 */
	public static String getImageNameCacheValue(Integer imageId) {
		String imageName = null;
		try {
			imageName = imageNameCache.get(imageId);
		} catch (Exception e) {
			imageNameCache.put(imageId, null);
		}
		return imageName;
	}

	/**
	 * 获取Json
	 * 
	 * @param showId
	 *            正价ID
	 * @return Json
	 */
	public static String getJsonCacheValue(Integer showId) {
		String jsonData = null;
		try {
			// Any failure while reading is swallowed and reported as null, the same as a missing
			// file.
			jsonData = readCacheFromFile("json", showId);
		} catch (Exception e) {
		}
		return jsonData;
	}

	/**
	 * 获取根节点子节点
	 * 
	 * @param showId
	 *            正价ID
	 * @return 该节点是否有子节点
	 */
	public static Boolean getSubCacheValue(String showId) {
		Boolean isSub = null;
		try {
			isSub = subCache.get(showId);
		} catch (Exception e) {
			subCache.put(showId, null);
		}
		return isSub;
	}

	/**
	 * 启动缓存文件
	 */
	public static void init() {
		if (Env.get().hasSDCard()) {
			File[] files = FileUtil.getTmpFiles(Env.get().getTempFolder());
			if (files != null && files.length > 0) {
				for (File file : files) {
					// Reverses the naming in saveCacheToFile: imageName_#5.tmp becomes
					// imageName_-5, which splits on '_' into two parts and restores id -5.
					String fileName = file.getName()
							.replace("#", "-").replace(".tmp", "");
					if (fileName.startsWith("imageName")) {
						String[] tempname = fileName.split("_");
						// Names with a further underscore split into more than two parts and are
						// skipped.
						if (tempname.length == 2 && tempname[1] != null) {
							imageNameCache.put(Integer.parseInt(tempname[1]),
									FileUtil.readFile(file));
						}
					}
				}
			}
		}
	}

	/**
	 * 记录etag
	 * 
	 * @param showId
	 *            正版ID
	 * @param etag
	 *            etag
	 */
	public static void putEtagCache(Integer showId, String etag) {
		etagCache.put(showId, etag);
	}

	/**
	 * 存储主题图片
	 * 
	 * @param imageId
	 *            图片ID
	 * 
	 * @param bitmap
	 *            图片（bitmap）
	 */
	public static void putImageCache(Integer imageId, Bitmap bitmap) {
		imageCache.put(imageId, new SoftReference<Bitmap>(bitmap));
	}

	/**
	 * 存储图片名称
	 * 
	 * @param imageId
	 *            图片ID
	 * @param imageName
	 *            图片名称
	 */
	public static void putImageNameCache(Integer imageId, String imageName) {
		imageNameCache.put(imageId, imageName);
		// Writing the name to disk as well is what lets init restore it after a restart.
		saveCacheToFile("imageName", "" + imageId, imageName);
	}

	/**
	 * 存储json数据
	 * 
	 * @param showId
	 *            正版ID
	 * @param jsonData
	 *            json数据
	 */
	public static void putJsonCache(Integer showId, String jsonData) {
		saveCacheToFile("json", "" + showId, jsonData);
	}

	/**
	 * 存储根节点下的子节点信息
	 * 
	 * @param showId
	 * @param isSub
	 */
	public static void putSubCache(String showId, Boolean isSub) {
		subCache.put(showId, isSub);
	}

	/**
	 * 从文件中读取字符串数据
	 * 
	 * @param type
	 *            文件类型
	 * @param id
	 *            图片ID
	 * @return 文件中读取到的字符串
	 */
	private static String readCacheFromFile(String type, Integer id) {
		String result = null;
		String filePath = type + "_" + id + ".tmp";
		// Negative ids carry a '-', which is stored as '#'; json_-5.tmp is looked up as
		// json_#5.tmp.
		if (filePath.indexOf("-") > -1) {
			filePath = filePath.replace("-", "#");
		}
		File file = new File(Env.get().getTempFolder() + "/"
				+ filePath);
		if (file.exists()) {
			result = FileUtil.readFile(file);
		}
		return result;
	}

	/**
	 * 将字符串数据写入文件中
	 * 
	 * @param type
	 *            文件类型
	 * @param id
	 *            文件id
	 * @param data
	 *            文件数据
	 */
	private static void saveCacheToFile(String type, String id, String data) {
		// With a null id or null data, or no SD card, nothing is written; data is encoded with the
		// platform default charset, matching FileUtil.readFile's decoding.
		if (Env.get().hasSDCard() && id != null && data != null) {
			String filePath = type + "_" + id + ".tmp";
			if (filePath.indexOf("-") > -1) {
				filePath = filePath.replace("-", "#");
			}
			File tempFolder = new File(Env.get().getTempFolder());
			if (!tempFolder.exists()) {
				tempFolder.mkdirs();
			}
			FileUtil.writeFile(
					Env.get().getTempFolder()
							+ "/" + filePath,
					data.getBytes());
		}
	}
}
