/*
 * Models a theme package entry from a JSON list: an id, a wechat_version string, a numeric
 * version, a bundle and an optional theme id, with the source object kept as info. parse builds
 * one entry per array element. The JSON constructor always marks the entry WECHAT_THEME, so
 * DIY_THEME and diyZipFile are reached only through the setters.
 */
package net.vx.theme.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MThemePackage{

	public enum ThemeTypes {
		WECHAT_THEME,DIY_THEME;
	}

	private String id;
	private String wechatversion;
	private int version;
	private String bundle;
	/**
	 * Defaults to "0" and keeps that value when the JSON has no themeid key.
	 */
	private String themeId="0";
	private JSONObject info;
	private ThemeTypes type;
	private String diyZipFile;

	public MThemePackage() {
	}

	/**
	 * 将json转换为MThemePackage对象
	 * @param obj
	 * @throws JSONException
	 */
	public MThemePackage(JSONObject obj) throws JSONException {
		// id, wechat_version, version and bundle are required. A missing one throws JSONException
		// before any of them is stored on the object.
		String id = obj.getString("id");
		String wechatversion=obj.getString("wechat_version");
		int version=obj.getInt("version");
		String bundle=obj.getString("bundle");
		if(obj.has("themeid")){
			this.themeId=obj.getString("themeid");
		}
		this.id=id;
		this.wechatversion=wechatversion;
		this.version=version;
		this.bundle=bundle;
		this.info = obj;
		this.type=ThemeTypes.WECHAT_THEME;
	}

	/**
	 * One bad element aborts the whole list, and nothing parsed before it is returned.
	 */
	public static List<MThemePackage> parse(JSONArray array) throws JSONException {
		List<MThemePackage> infoList = new ArrayList<MThemePackage>();
		for (int i = 0; i < array.length(); i++) {
			infoList.add(new MThemePackage(array.getJSONObject(i)));
		}
		return infoList;
	}

	

	public String getBundle() {
		return bundle;
	}

	public String getDiyZipFile() {
		return diyZipFile;
	}

	public String getId() {
		return id;
	}

	public JSONObject getInfo() {
		return info;
	}

	public String getThemeId() {
		return themeId;
	}

	public ThemeTypes getType() {
		return type;
	}

	public int getVersion() {
		return version;
	}

	public String getWechatversion() {
		return wechatversion;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public void setDiyZipFile(String diyZipFile) {
		this.diyZipFile = diyZipFile;
	}

	
	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(JSONObject info) {
		this.info = info;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public void setType(ThemeTypes type) {
		this.type = type;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setWechatversion(String wechatversion) {
		this.wechatversion = wechatversion;
	}

	
}
