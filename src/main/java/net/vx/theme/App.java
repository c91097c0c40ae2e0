/*
 * Loads the native library when the class loads and records itself as the process-wide instance in
 * onCreate. It then sets up environment, UI, preferences, WeChat, user and font services before
 * init configures the image loader and starts the theme service. getApp returns null until
 * onCreate has run, and init relies on it to start the service. Configuration strings come from
 * manifest metadata through getMeta, which trims values and returns an empty string when the key
 * is null or the lookup throws.
 */
package net.vx.theme;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sytetec.manager.ConfigManager;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.Parameter;

import net.vx.theme.common.Env;
import net.vx.theme.manager.AppManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.SharedPreManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UserManager;
import net.vx.theme.qqzone.QzoneConstans;
import net.vx.theme.service.ThemeService;
import net.vx.theme.wechat.WechatManager;

public class App extends Application {

	static{
		// Loaded in the static initializer so initNative is bound before any instance calls it.
		System.loadLibrary("wxtheme");
	}
	/**
	 * Assigned in onCreate; null before that.
	 */
	static App app;
	public static App getApp(){
		return app;
	}
	private void init() {
		initNative();
		// Install time is stored in seconds and only while the stored value is still 0; for
		// example 5,123 ms becomes 5 after integer division.
		if(OnlineParamsManager.get().getInstallTime() == 0) {
			OnlineParamsManager.get().setInstallTime(System.currentTimeMillis()/1000);
		}
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// Disk cache holds at most 52,428,800 bytes and 150 files, memory cache 31,457,280 bytes;
		// LIFO ordering serves the most recently requested images first.
		config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		config.memoryCacheSize(30*1024*1024);
		config.diskCacheFileCount(150);
		config.denyCacheImageMultipleSizesInMemory();
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		// The image loader singleton must be initialized before any display call uses it.
		ImageLoader.getInstance().init(config.build());
		ConfigManager.get().setDebug(BuildConfig.DEBUG);
		// Works only because onCreate assigns app before calling init.
		Intent startIntent = new Intent(App.getApp(), ThemeService.class);
		startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getApp().startService(startIntent);
	}
	
	public String getAlipayParner(){
		// Removes every occurrence of "partner" from the value, so "partner123" becomes "123".
		return getMeta("ALIPAY_PARTNER").replace("partner", "");
	}
	
	public String getAlipaySeller(){
		return getMeta("ALIPAY_SELLER");
	}
	
	/**
	 * Returns the manifest versionName, or an empty string if the package lookup fails.
	 */
	public String getAppVersion() {
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}catch(PackageManager.NameNotFoundException e) {
			version = "";
		}
		return version;
	}
	
	public String getChannel(){
		return getMeta("UMENG_CHANNEL");
	}
	
	public String getFontManagerKey(){
		return getMeta("FONT_MANAGER_APPKEY");
	}
	
	public String getMeta(String key) {
		String val = "";
		try {
			if (key != null) {
				val = AppManager.get().getApplicationMetadata(this, getPackageName(), key);
				if (val != null) {
					val = val.trim();
				}
			}
			
		} catch (Exception e) {
		}
		return val;
	}
	
	public String getOnlineParameterKey(){
		return getMeta("ONLINE_PARAM_KEY");
	}
	
	public String getWapsAppId(){
		return getMeta("UMENG_CHANNEL");
	}
	
	public String getWapsAppPid(){
		return getMeta("UMENG_CHANNEL");
	}
	
	public String getWechatAppID(){
		return getMeta("WECHAT_APPID");
	}
	
	public String getWechatAppSecret(){
		return getMeta("WECHAT_APPSECRET");
	}
	
	public native int initNative();
	
	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		// Env is initialized first because the signup check below reads from it.
		Env.get().init(getApplicationContext());
		UIManager.get().setContext(getApplicationContext());
		QzoneConstans.setAppID("YOUR_QZONE_APP_ID");
		SharedPreManager.get().init(this);
		WechatManager.get().init(this);
		// Restores the signed-in user only when Env records a signup.
		if(Env.get().isSignup()) {
			UserManager.get().setUser(Env.get().getUsername());
		}
		// Font setup reads its app key from metadata, and init runs last, after the managers above
		// are set up.
		FontCenter.initFontCenter(this, getFontManagerKey(), new Parameter());
		init();
	}
}
