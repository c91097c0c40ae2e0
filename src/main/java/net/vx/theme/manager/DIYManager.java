/*
 * Manages user-made themes built from three pictures (launcher, chat list, chatting) plus a
 * thumbnail, through three flows on one shared singleton. Saving (saveDIY) copies or merges each
 * picture into a per-id temp folder and counts the four steps through doneCheck. When all four are
 * counted, it stores the entity as JSON in per-user preferences and in a file. Uploading
 * (uploadDIYTheme) gets a token, sends the existing files one by one to cloud storage, reports
 * their keys to the backend and drops the local entry on success. Applying (generateMTheme)
 * downloads online pictures if needed, copies them to paths named in the config cached by
 * getWechatConfig and zips them. The listener, entity and counters are instance fields, so each
 * flow expects one run at a time.
 */
package net.vx.theme.manager;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.ImageLoaderManager;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sytetec.utils.file.FileUtil;
import com.sytetec.utils.image.ImageUtil;
import com.sytetec.utils.task.MultiTask;
import com.sytetec.utils.task.TaskQueue;
import com.sytetec.utils.task.TaskQueue.RunningMode;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;
import net.vx.theme.App;
import net.vx.theme.common.C;
import net.vx.theme.common.Debug;
import net.vx.theme.common.Env;
import net.vx.theme.common.MD5;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.model.MTheme;
import net.vx.theme.model.MTheme.ThemeTypes;
import net.vx.theme.ui.diy.DIY.DIYEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIYManager {

	public static int PIC_LAUNCHCER = 0, PIC_CHATLIST = 1, PIC_CHATTING = 2;

	public interface OnFinishListener {
		public void onFinish(Object o);
	}

	public static String FILENAME_LAUNCHER = "launcher.jpg";
	public static String FILENAME_CHATLIST = "chatlist.jpg";
	public static String FILENAME_CHATTING = "chatting.jpg";
	public static String FILENAME_THUMB = "thumb.jpg";

	/**
	 * Created lazily by get() without locking, so the first call must not happen from two threads
	 * at once.
	 */
	static DIYManager instance;

	/**
	 * checkCount is one per save step: launcher, chat list, chatting and thumb. saveToLocal runs
	 * only when checkCountDone first equals it, so a step that never reports leaves the save
	 * unfinished.
	 */
	int checkCount = 4, checkCountDone = 0, onlineDIYHandlerCount = 0,
			onlineDIYHandlerDone = 0;

	/**
	 * The entity saveDIY is working on. The handle steps rewrite its picture paths, and
	 * saveToLocal and save2File serialize it through toString(), which must therefore yield a JSON
	 * object.
	 */
	DIYEntity entity;

	/** 微信配置 drawables 中对应图片路径的 key */
	static String KEY_LAUNCHER_CONFIG = "welcome";
	static String KEY_CHATLIST_CONFIG = "home_bg_h";
	static String KEY_CHATTING_CONFIG = "chatting_bg_purecolor_thumb_h";

	/**
	 * Set by both saveDIY and uploadDIYTheme, so a later call replaces the listener of a flow
	 * still running. Each end of either flow reports through it, with null meaning failure.
	 */
	OnFinishListener onFinishListener;

	/**
	 * Builds one {image_type, image_url} entry for the backend. Any url not starting with http is
	 * treated as a storage key and prefixed with the cloud host; for example, key diy_7_thumb.jpg
	 * becomes that host followed by diy_7_thumb.jpg. A JSON error is only printed, leaving a
	 * partly filled object.
	 */
	private JSONObject createImage(String image_type, String image_url) {
		JSONObject obj = new JSONObject();
		try {

			if (!image_url.startsWith("http")) {
				image_url = OnlineParamsManager.get().getQiniuHost()
						+ image_url;
			}

			obj.put("image_type", image_type);
			obj.put("image_url", image_url);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static DIYManager get() {
		if (instance == null) {
			instance = new DIYManager();
		}
		return instance;
	}

	/**
	 * Sends the uploaded keys to the backend and leaves out null keys. The launcher key is sent
	 * twice, as startpage and as thumb, so when a thumb key also exists the array holds two thumb
	 * entries, the launcher one first. On success the local entry is removed before the listener
	 * gets the response. Both outcomes hide the loading dialog.
	 */
	final void updateDIYTheme(final int diyid, final String startpage,
			final String listpage, final String chatpage, final String thumb) {
		JSONArray images = new JSONArray();

		if (startpage != null) {
			images.put(createImage("startpage", startpage));
			images.put(createImage("thumb", startpage));
		}

		if (listpage != null) {
			images.put(createImage("listpage", listpage));
		}

		if (chatpage != null) {
			images.put(createImage("chatpage", chatpage));
		}

		if (thumb != null) {
			images.put(createImage("thumb", thumb));
		}

		WXAPIHelper.get().updateDIYTheme(diyid + "", images,
				new OnResponseListener() {

					@Override
					public void onSuccess(String response) {
						removeLocalData(diyid);
						if (onFinishListener != null) {
							onFinishListener.onFinish(response);
						}
						ProgressManager.hideLoading();
					}

					@Override
					public void onError(String error_msg) {
						if (onFinishListener != null) {
							onFinishListener.onFinish(null);
						}
						ProgressManager.hideLoading();
					}

					@Override
					public void onCache(String result) {

					}
				});
	}

	/**
	 * Copies s to the relative path r inside the temp folder, creating the parent folders first.
	 * For example, r a/b/c.png gives name c.png and folder temp + a/b/. replace drops every
	 * occurrence of name in r, not just the last segment. A missing source is skipped silently.
	 */
	void copyFile(int id, String s, String r) {

		if (s == null || r == null)
			return;

		String temp = getTempFolder(id);

		String[] segments = r.split("/");
		String name = segments[segments.length - 1];
		String path = temp + r.replace(name, "");

		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}

		File sourceFile = new File(s);

		if (sourceFile.exists()) {
			FileUtil.copyFile(s, path + name);
		}

	}

	/**
	 * Wraps one upload as a queue task. With auto-finish off, the task ends only when the
	 * completion handler calls finish with the upload's OK flag, and that is how queue.isOK()
	 * later learns each result. The token arrives as the first parameter. A missing file throws
	 * from the background step.
	 */
	MultiTask<Object, Integer, String> createTask(final String file,
			final String key) {

		MultiTask<Object, Integer, String> task = new MultiTask<Object, Integer, String>() {

			@Override
			protected String runInBackground(Object... params) {

				String token = (String) (params[0]);

				final File f = new File(file);
				if (!f.exists()) {
					throw new RuntimeException(file + " not found !!!");
				}

				new UploadManager(uploadConfiguration()).put(file, key, token,
						new UpCompletionHandler() {

							@Override
							public void complete(String key, ResponseInfo info,
									JSONObject res) {
								if (info.isOK()) {
									finish(true);
								} else {
									finish(false);
								}
							}
						}, null);

				return key;

			}
		};
		task.setAutoFinish(false);
		task.setTimeout(1);
		return task;
	}

	/**
	 * The cloud store's uploads go to the upload path of the app's backend (C.WXTHEME_HOST, a
	 * setting), one form upload per file, its host resolved by the system as for the app's other
	 * requests.
	 */
	static Configuration uploadConfiguration() {
		// The same address serves as both the main and the backup upload host.
		ServiceAddress up = new ServiceAddress(C.WXTHEME_HOST + "upload");
		return new Configuration.Builder().zone(new Zone(up, up)).dns(null)
				.putThreshhold(Integer.MAX_VALUE).build();
	}

	/**
	 * Expects json to hold launcher, chatlist, chatting, thumb and id. getString throws if any of
	 * them is absent, and uploadDIYTheme's catch turns that into an error. Each file that exists
	 * becomes a task keyed diy_<id>_<filename>; for example, id 7 gives diy_7_chatlist.jpg. Keys
	 * of missing files stay null and are not sent.
	 */
	void doUpload(String token, JSONObject json) throws JSONException {
		String luacher_s = json.getString("launcher"), chatlist_s = json
				.getString("chatlist"), chatting_s = json.getString("chatting"), thumb_s = json
				.getString("thumb");
		final TaskQueue queue = TaskQueue.create();

		// 上传第1张图片
		String key_launcher = null;
		File launcherFile = new File(luacher_s);
		if (launcherFile.exists()) {
			key_launcher = "diy_" + json.getInt("id") + "_" + FILENAME_LAUNCHER;
			MultiTask<Object, Integer, String> task_launcher = createTask(
					luacher_s, key_launcher);
			queue.addTask(task_launcher);
		}

		// 上传第2张图片
		String key_chatlist = null;
		File chatlistFile = new File(chatlist_s);
		if (chatlistFile.exists()) {
			key_chatlist = "diy_" + json.getInt("id") + "_" + FILENAME_CHATLIST;
			MultiTask<Object, Integer, String> task_chatlist = createTask(
					chatlist_s, key_chatlist);
			queue.addTask(task_chatlist);
		}

		// 上传第3张图片
		String key_chatting = null;
		File chattingFile = new File(chatting_s);
		if (chattingFile.exists()) {
			key_chatting = "diy_" + json.getInt("id") + "_" + FILENAME_CHATTING;
			MultiTask<Object, Integer, String> task_chatting = createTask(
					chatting_s, key_chatting);
			queue.addTask(task_chatting);
		}

		// 上传第4张图片
		String key_thumb = null;
		File thumbFile = new File(thumb_s);
		if (thumbFile.exists()) {
			key_thumb = "diy_" + json.getInt("id") + "_" + FILENAME_THUMB;
			MultiTask<Object, Integer, String> task_thumb = createTask(thumb_s,
					key_thumb);
			queue.addTask(task_thumb);
		}

		final int id = json.getInt("id");

		final String launcherKey = key_launcher, chatlistKey = key_chatlist, chattingKey = key_chatting, thumbKey = key_thumb;

		// Once all tasks have ended, keys reach the backend only if the whole queue succeeded. Any
		// failed upload ends the flow with null and hides the loading dialog.
		queue.setOnFinishListener(new TaskQueue.OnFinishListener() {

			@Override
			public void onFinish() {
				if (queue.isOK()) {
					updateDIYTheme(id, launcherKey, chatlistKey, chattingKey,
							thumbKey);
				} else {
					if (onFinishListener != null) {
						onFinishListener.onFinish(null);
					}
					ProgressManager.hideLoading();
				}
			}
		});
		// Files go up one at a time, and the token handed to exe is the one each task reads as
		// params[0].
		queue.setRunningMode(RunningMode.SERIAL);
		queue.exe(token);

	}

	/**
	 * Counts one finished save step. saveToLocal runs exactly once, at the moment the count
	 * reaches checkCount.
	 */
	void doneCheck() {
		checkCountDone++;
		if (checkCountDone == checkCount) {
			saveToLocal();
		}
	}

	/**
	 * Loads url asynchronously, writes it as a JPEG to path, then recycles the bitmap.
	 * deleteOnExit marks the file for removal when the VM exits. A failed load does nothing.
	 */
	void downlaodPic(String url, final String path) {
		final File file = new File(path);
		ImageLoaderManager.get().loadImage(url, new SimpleImageLoadingListener() {

					@Override
					public void onLoadingComplete(String imageUri, View view,
							final Bitmap loadedImage) {
						file.deleteOnExit();
						ImageUtil.saveImageBitmap2File(loadedImage, file,
								CompressFormat.JPEG);
						if (!loadedImage.isRecycled())
							loadedImage.recycle();
					}

				});
	}

	/**
	 * Counts finished online downloads. When every requested picture is saved, it applies them
	 * from their fixed temp file names. With no URLs the count stays zero and this is never
	 * reached.
	 */
	void downloadDIYThemeDone(int diyid) {
		onlineDIYHandlerDone++;
		if (onlineDIYHandlerDone == onlineDIYHandlerCount) {
			useDIYTheme(diyid, getTempFolder(diyid) + FILENAME_LAUNCHER,
					getTempFolder(diyid) + FILENAME_CHATLIST,
					getTempFolder(diyid) + FILENAME_CHATTING);
		}
	}

	/**
	 * Always returns an MTheme of DIY type, with id and zip path set when the id reads, even if an
	 * error occurs. An existing zip is reused as is. Otherwise useDIYTheme builds the zip, and for
	 * online themes only after the downloads finish, so the returned zip path may not exist yet.
	 */
	public MTheme generateMTheme(JSONObject json) {
		MTheme m = new MTheme();
		m.setType(ThemeTypes.DIY_THEME);
		try {
			String temp = getTempFolder(json.getInt("id"));
			String zip = temp + "diypack_" + json.getInt("id") + ".zip";

			m.setDiyId(json.getInt("id") + "");
			m.setDiyZipFile(zip);

			File file = new File(zip);
			// Registers the zip for deletion when the VM exits; this does not affect the existence
			// check below.
			file.deleteOnExit();
			if (file.exists()) {
				return m;
			} else {
				// 处理在线个性化
				if (json.has("is_online") && json.getBoolean("is_online")) {
					// An online theme without images falls through and returns m with no zip
					// built.
					if (json.has("images")) {
						JSONArray images = json.getJSONArray("images");
						String lp = null, cl = null, ct = null;
						// Only startpage, listpage and chatpage are read. If a type repeats, the
						// last entry wins.
						for (int i = 0; i < images.length(); i++) {
							JSONObject o = images.getJSONObject(i);
							if (o != null) {
								if ("startpage".equals(o
										.getString("image_type"))) {
									lp = o.getString("image_url");
								}
								if ("listpage".equals(o
										.getString("image_type"))) {
									cl = o.getString("image_url");
								}
								if ("chatpage".equals(o
										.getString("image_type"))) {
									ct = o.getString("image_url");
								}
							}
						}
						handleOnlineDIYTheme(json.getInt("id"), lp, cl, ct);
						return m;
					}
				} else {
					// Offline themes use the local picture paths stored in the saved entity
					// directly.
					String lp = json.getString("launcher"), cl = json
							.getString("chatlist"), ct = json
							.getString("chatting");

					useDIYTheme(json.getInt("id"), lp, cl, ct);
				}

				return m;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return m;
	}

	/**
	 * Keys local DIY data per user by the MD5 of the current username, so each account keeps its
	 * own list.
	 */
	public String getDIYDataKey() {
		return "data_" + MD5.md5(Env.get().getUsername());
	}

	/**
	 * Returns the first stored entry with this id, or null. Entries that fail to read are skipped.
	 * saveToLocal appends without replacing, so an older entry with the same id wins.
	 */
	public JSONObject getDIYTheme(int diyid) {
		JSONArray data = getLocalData();
		for (int i = 0; i < data.length(); i++) {
			try {
				JSONObject o = data.getJSONObject(i);
				if (o.has("id") && o.getInt("id") == diyid) {
					return o;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns an empty array when nothing is stored or the text is blank. Returns null when the
	 * stored text is not valid JSON.
	 */
	public JSONArray getLocalData() {
		String dataStr = SharedPreManager.get().getDIYData(getDIYDataKey());
		JSONArray data = null;
		if (dataStr == null || "".equals(dataStr.trim())) {
			data = new JSONArray();
		} else {
			try {
				data = new JSONArray(dataStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Returns the per-id working folder, ending in a slash, and creates it whenever it is absent;
	 * for example, id 7 gives the DIY folder plus /diy_7/.
	 */
	public String getTempFolder(int id) {
		String out = FileManager.get().getDIYFolder() + "/diy_" + id + "/";
		File temp = new File(out);
		if (!temp.exists()) {
			temp.mkdirs();
		}
		return out;
	}

	/**
	 * 从服务器拿自定义换肤的配置文件信息
	 */
	public void getWechatConfig(final OnResponseListener listener) {

		// A cached config is returned directly. That branch calls listener without a null check,
		// so callers must pass one.
		String config = SharedPreManager.get().getWechatConfig();

		if (config == null) {
			WXAPIHelper.get().getWechatConfig(new OnResponseListener() {

				@Override
				public void onSuccess(String config) {

					if (config != null) {
						String _config = config;
						try {
							// Newlines are stripped before parsing. The cache stores the reparsed
							// JSON, while the listener gets the stripped text even when parsing
							// failed and nothing was cached.
							_config = _config.replaceAll("\\n", "");
							JSONObject json = new JSONObject(_config);
							SharedPreManager.get().setWechatConfig(
									json.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (listener != null) {
							listener.onSuccess(_config);
						}
					} else {
						if (listener != null) {
							listener.onError("Wechat config not found !!!");
						}
					}

				}

				@Override
				public void onError(String error_msg) {
					if (listener != null) {
						listener.onError(error_msg);
					}
				}

				@Override
				public void onCache(String result) {

				}
			});
		} else {
			listener.onSuccess(SharedPreManager.get().getWechatConfig());
		}
	}

	/**
	 * A local path is copied into the folder as chatlist.jpg and the entity is repointed to it. An
	 * http URL is kept as is. Either way one save step completes.
	 */
	void handleChatlist(final DIYEntity entity, final String folderPath) {
		// 处理第2张图片
		if (!entity.chatlist.startsWith("http")) {
			FileUtil.copyFile(entity.chatlist, folderPath + FILENAME_CHATLIST);
			entity.chatlist = folderPath + FILENAME_CHATLIST;
		}
		doneCheck();
	}

	/**
	 * Same rule as the chat list: local files become chatting.jpg in the folder, URLs stay, and
	 * the step is counted.
	 */
	void handleChatting(final DIYEntity entity, final String folderPath) {
		// 处理第3张图片
		if (!entity.chatting.startsWith("http")) {
			FileUtil.copyFile(entity.chatting, folderPath + FILENAME_CHATTING);
			entity.chatting = folderPath + FILENAME_CHATTING;
		}
		doneCheck();
	}

	/**
	 * With a front image, the launcher becomes the front merged over the background, saved as
	 * launcher.jpg when the merge yields a bitmap. Otherwise the file is copied. The step is
	 * counted in the listener, or at once when mergePic returns false. A null launcher adds no
	 * step, and a caught error here is reported without counting the step.
	 */
	void handleLauncher(final DIYEntity entity, final String folderPath) {

		if (entity.launcher != null) {
			try {
				// 处理第1张图片
				if (entity.launcher_front != null) {

					// A local background that does not decode counts as done, like an empty merge.
					boolean merging = mergePic(entity.launcher, entity.launcher_front,
							new OnFinishListener() {
								@Override
								public void onFinish(Object o) {
									if (o != null) {
										Bitmap result = (Bitmap) o;
										File file = new File(folderPath
												+ FILENAME_LAUNCHER);
										ImageUtil.saveImageBitmap2File(result,
												file, CompressFormat.JPEG);
										entity.launcher = file.getPath();
										if (!result.isRecycled())
											result.recycle();
									}
									doneCheck();
								}
							});
					if (!merging)
						doneCheck();
				} else {
					FileUtil.copyFile(entity.launcher, folderPath
							+ FILENAME_LAUNCHER);
					entity.launcher = folderPath + FILENAME_LAUNCHER;
					doneCheck();
				}
			} catch (OutOfMemoryError e1) {
				e1.printStackTrace();
				Debug.reportError(e1.getMessage());
				System.gc();
			} catch (Exception e) {
				Debug.reportError(e);
			}

		}
	}

	/**
	 * Resets the shared counters and starts one async load per non-null URL. Each picture is saved
	 * as a JPEG under the fixed file name that downloadDIYThemeDone later passes to useDIYTheme. A
	 * failed load never reports done, so no zip is built.
	 */
	void handleOnlineDIYTheme(final int diyid, final String lp, String cl,
			String ct) {
		onlineDIYHandlerCount = onlineDIYHandlerDone = 0;
		if (lp != null) {
			onlineDIYHandlerCount++;
			ImageLoaderManager.get().loadImage(lp, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							String out = getTempFolder(diyid)
									+ FILENAME_LAUNCHER;
							ImageUtil.saveImageBitmap2File(loadedImage,
									new File(out), CompressFormat.JPEG);
							if (!loadedImage.isRecycled())
								loadedImage.recycle();

							downloadDIYThemeDone(diyid);
						}
					});
		}
		if (cl != null) {
			onlineDIYHandlerCount++;
			ImageLoaderManager.get().loadImage(cl, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							String out = getTempFolder(diyid)
									+ FILENAME_CHATLIST;
							ImageUtil.saveImageBitmap2File(loadedImage,
									new File(out), CompressFormat.JPEG);
							if (!loadedImage.isRecycled())
								loadedImage.recycle();

							downloadDIYThemeDone(diyid);
						}
					});
		}
		if (ct != null) {
			onlineDIYHandlerCount++;
			ImageLoaderManager.get().loadImage(ct, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							String out = getTempFolder(diyid)
									+ FILENAME_CHATTING;

							ImageUtil.saveImageBitmap2File(loadedImage,
									new File(out), CompressFormat.JPEG);
							if (!loadedImage.isRecycled())
								loadedImage.recycle();

							downloadDIYThemeDone(diyid);
						}
					});
		}
	}

	/**
	 * Builds the thumbnail only when a chat-list front image exists; otherwise the step completes
	 * with no thumb. A remote chat list is first downloaded to chatlist.jpg and the entity
	 * repointed, because mergeThumb decodes it from a file. saveDIY runs this after
	 * handleChatlist, so a local chat list already points into the folder.
	 */
	void handleThumb(final DIYEntity entity, final String folderPath) {

		if (entity.chatlist != null) {
			try {
				if (entity.chatlist_front != null) {
					if (entity.chatlist.startsWith("http")) {
						ImageLoaderManager.get().loadImage(entity.chatlist,
								new SimpleImageLoadingListener() {

									@Override
									public void onLoadingComplete(
											String imageUri, View view,
											Bitmap loadedImage) {
										File file = new File(folderPath
												+ FILENAME_CHATLIST);
										ImageUtil.saveImageBitmap2File(
												loadedImage, file,
												CompressFormat.JPEG);
										entity.chatlist = file.getPath();
										if (!loadedImage.isRecycled())
											loadedImage.recycle();
										mergeThumb(entity, folderPath);
									}
								});
					} else {
						mergeThumb(entity, folderPath);
					}
				} else {
					doneCheck();
				}
			} catch (OutOfMemoryError e1) {
				e1.printStackTrace();
				Debug.reportError(e1.getMessage());
				System.gc();
			} catch (Exception e) {
				Debug.reportError(e);
				// No thumb is made, but the save still completes.
				doneCheck();
			}

		}
	}

	/**
	 * Loads the front asynchronously, centres it on background and hands the result to listener.
	 * Both inputs are recycled here, the background only after the listener returns, so callers
	 * give up both bitmaps. A failed front load never calls listener.
	 */
	void mergeFront(final Bitmap background, String front,
			final OnFinishListener listener) {
		ImageLoaderManager.get().loadImage(front, new SimpleImageLoadingListener() {

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap ximg) {
						Bitmap result = ImageUtil.mergeImageInMiddle(background,
								ximg);
						if (!ximg.isRecycled())
							ximg.recycle();
						if (listener != null)
							listener.onFinish(result);
						if (!background.isRecycled())
							background.recycle();
					}
				});
	}

	/**
	 * Returns false only when a local background fails to decode, which means listener will not be
	 * called. True means a merge was started, though a failed remote load still never calls
	 * listener.
	 */
	boolean mergePic(String bg, final String front,
			final OnFinishListener listener) {
		boolean b = true;
		if (bg.startsWith("http")) {
			ImageLoaderManager.get().loadImage(bg, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap mimg) {
							if (mimg != null)
								mergeFront(mimg, front, listener);
						}
					});
		} else {
			Bitmap mimg = BitmapFactory.decodeFile(bg);
			if (mimg != null) {
				mergeFront(mimg, front, listener);
			} else {
				b = false;
			}
		}
		return b;
	}

	/**
	 * Decodes the chat list and scales it by 1.3895833. It then crops a 750-pixel-wide strip from
	 * the horizontal centre at full height; for example, a 1000-pixel-wide result gives x = (1000
	 * - 750) / 2 = 125. A result narrower than 750 makes createBitmap throw.
	 */
	void mergeThumb(final DIYEntity entity, final String folderPath) {
		Bitmap resized = ImageUtil.resizeBitmap(
				BitmapFactory.decodeFile(entity.chatlist), 1.3895833F, true);
		final Bitmap thumb = Bitmap.createBitmap(resized,
				(resized.getWidth() - 750) / 2, 0, 750, resized.getHeight());
		if (!resized.isRecycled())
			resized.recycle();
		// The crop is merged with the front and saved as thumb.jpg. The step is counted whether or
		// not a bitmap came back.
		mergeFront(thumb, entity.chatlist_front, new OnFinishListener() {

			@Override
			public void onFinish(Object o) {
				if (o != null) {
					Bitmap result = (Bitmap) o;
					File file = new File(folderPath + FILENAME_THUMB);
					ImageUtil.saveImageBitmap2File(result, file,
							CompressFormat.JPEG);
					entity.thumb = file.getPath();
					if (!result.isRecycled())
						result.recycle();
				}
				doneCheck();
			}
		});
	}

	/**
	 * Rewrites the stored list without any entry of this id. An entry lacking id makes getInt
	 * throw, and then nothing is saved.
	 */
	public void removeLocalData(int diyid) {
		try {
			JSONArray data = getLocalData();
			JSONArray newData = new JSONArray();
			for (int i = 0; i < data.length(); i++) {
				JSONObject o = data.getJSONObject(i);
				if (o.getInt("id") != diyid) {
					newData.put(o);
				}
			}
			setLocalData(newData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the entity's JSON beside its pictures; for example, id 7 gives diy_7.json inside the
	 * diy_7 folder.
	 */
	void save2File() {
		String out = getTempFolder(entity.id), name = "/diy_" + entity.id
				+ ".json";

		net.vx.theme.utils.FileUtil.writeFile(out + name, entity.toString().getBytes());

	}

	/**
	 * Starts the four save steps and returns. The result arrives later through listener: the
	 * entity on success, or null after three passes that each threw out of a step. checkCountDone
	 * is reset once, before the loop, so steps counted in a failed pass still count. The folder
	 * comes from id, while save2File uses entity.id.
	 */
	public void saveDIY(int id, final DIYEntity entity,
			final OnFinishListener listener) {
		onFinishListener = listener;
		this.entity = entity;
		String temp = getTempFolder(id);
		File tempFile = new File(temp);
		if (!tempFile.exists()) {
			tempFile.mkdirs();
		}
		checkCountDone = 0;

		for (int i = 0; i < 3; i++) {

			try {
				// 处理第1张图片
				handleLauncher(entity, temp);
				// 处理第2张图片
				handleChatlist(entity, temp);
				// 处理第3张图片
				handleChatting(entity, temp);
				// 处理第4张图片
				handleThumb(entity, temp);
				return;
			} catch (OutOfMemoryError e1) {
				e1.printStackTrace();
				Debug.reportError(e1.getMessage());
				System.gc();
			} catch (Exception e) {
				Debug.reportError(e);
			}

		}

		listener.onFinish(null);

	}

	/**
	 * Appends the entity to the stored list without checking for an existing id, writes the JSON
	 * file, then reports the entity. Each persistence step catches its own failure, so the
	 * listener is called even if both fail.
	 */
	void saveToLocal() {
		try {
			JSONArray data = getLocalData();
			data.put(new JSONObject(entity.toString()));
			setLocalData(data);
		} catch (Exception e) {
			e.printStackTrace();
			MobclickAgent.reportError(App.getApp(), e);
		}

		try {
			save2File();
		} catch (Exception e) {
			e.printStackTrace();
			MobclickAgent.reportError(App.getApp(), e);
		}

		if (onFinishListener != null) {
			onFinishListener.onFinish(entity);
		}
	}

	/**
	 * Replaces the whole stored list for the current user.
	 */
	public void setLocalData(JSONArray data) {
		SharedPreManager.get().setDIYData(getDIYDataKey(), data.toString());
	}

	/**
	 * Sets key to data on every stored entry with this id and writes the whole list back. An
	 * unknown id leaves the contents unchanged but still rewrites them.
	 */
	public void updateDIYTheme(int diyid, String key, String data) {
		try {

			JSONArray local = getLocalData();
			for (int i = 0; i < local.length(); i++) {
				JSONObject diy = local.getJSONObject(i);
				if (diy.has("id") && diy.getInt("id") == diyid) {
					diy.put(key, data);
				}
			}
			setLocalData(local);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stored entity, asks the backend for an upload token and hands both to doUpload. An
	 * empty response, bad JSON, a missing uptoken or a doUpload error all go to onError, which
	 * reports null and hides the loading dialog. An unknown id gives a null diy, which fails the
	 * same way.
	 */
	public void uploadDIYTheme(int diyid, OnFinishListener listener) {
		onFinishListener = listener;
		final JSONObject diy = getDIYTheme(diyid);

		WXAPIHelper.get().getUploadToken(new OnResponseListener() {

			@Override
			public void onSuccess(String response) {
				if (!TextUtils.isEmpty(response)) {
					try {
						JSONObject json = new JSONObject(response);
						String token = json.getString("uptoken");
						doUpload(token, diy);
						return;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				onError(response);
			}

			@Override
			public void onError(String error_msg) {
				if (onFinishListener != null) {
					onFinishListener.onFinish(null);
				}
				ProgressManager.hideLoading();
			}

			@Override
			public void onCache(String result) {
			}
		});

	}

	/**
	 * Copies each given picture to the relative path that the config's drawables map names for it,
	 * inside the temp folder. When all three pictures are given, it zips the folder's r/ subfolder
	 * and records the zip path in local data. Without a cached config nothing happens, and errors
	 * are only printed. Synchronized so two calls do not copy and zip at once.
	 */
	synchronized void useDIYTheme(int diyid, String lp, String cl, String ct) {
		String temp = getTempFolder(diyid), zip = temp + "diypack_" + diyid
				+ ".zip";
		String wxconfig = SharedPreManager.get().getWechatConfig();
		if (wxconfig != null) {
			try {
				JSONObject json = new JSONObject(wxconfig).getJSONObject("drawables");
				if (lp != null && json.has(KEY_LAUNCHER_CONFIG)) {
					copyFile(diyid, lp, json.getString(KEY_LAUNCHER_CONFIG));
				}
				if (cl != null && json.has(KEY_CHATLIST_CONFIG)) {
					copyFile(diyid, cl, json.getString(KEY_CHATLIST_CONFIG));
				}
				if (ct != null && json.has(KEY_CHATTING_CONFIG)) {
					copyFile(diyid, ct, json.getString(KEY_CHATTING_CONFIG));
				}
				if (lp != null && cl != null && ct != null) {
					zip(temp + "r/", zip);
					updateDIYTheme(diyid, "diyZipFile", zip);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Packs src into out using deflate at normal level. The archive file is marked for deletion
	 * when the VM exits.
	 */
	void zip(String src, String out) throws ZipException {
		File f = new File(out);
		f.deleteOnExit();
		ZipParameters parameters = new ZipParameters();
		parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		parameters
				.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
		ZipFile zipFile = new ZipFile(out);
		zipFile.addFolder(src, parameters);
	}

}
