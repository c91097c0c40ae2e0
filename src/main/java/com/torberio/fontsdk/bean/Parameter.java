/*
 * Holds the font folder, cache folder and back-button text the SDK is loaded with. The folders
 * default to SdkConfig.rootDir and SdkConfig.cacheDir. The add methods return this so settings
 * chain, as in new Parameter().addFontFolder(a).addCacheFolder(b).
 */
package com.torberio.fontsdk.bean;

import com.torberio.fontsdk.SdkConfig;

/**
 * 字体sdk加载的时候所需要的一些参数
 */
public class Parameter {
	private String font_folder = "";
	private String cache_folder = "";
	/** 返回按钮文字 */
	private String back_text = "返回";
	/**
	 * The SdkConfig strings are read once here, so reassigning them later does not change an
	 * existing Parameter.
	 */
	public Parameter() {
		font_folder = SdkConfig.rootDir;
		cache_folder = SdkConfig.cacheDir;
	}

	public Parameter addBack_text(String back_text) {
		this.back_text = back_text;
		return this;
	}

	public Parameter addCacheFolder(String cachepath) {
		this.cache_folder = cachepath;
		return this;
	}

	public Parameter addFontFolder(String fontpath) {
		this.font_folder = fontpath;
		return this;
	}

	public String getBack_text() {
		return back_text;
	}

	public String getCache_folder() {
		return cache_folder;
	}

	public String getFont_folder() {
		return font_folder;
	}
}
