/*
 * Describes one theme, either a store item or a DIY theme, as told apart by the JSON constructor,
 * and tags it with a ThemeTypes value. parse turns a JSON array into a list of such themes. Both
 * kinds keep their source JSON as data and its text as info. The Parcelable methods carry the
 * store fields between components in one fixed order, which writeToParcel and the Parcel
 * constructor share.
 */
package net.vx.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTheme implements Parcelable{

	public enum ThemeTypes {
		WECHAT_THEME, DIY_THEME, AD_TYPE;
	}

	public static final Parcelable.Creator<MTheme> CREATOR = new Parcelable.Creator<MTheme>() {
		public MTheme createFromParcel(Parcel in) {
			return new MTheme(in);
		}

		public MTheme[] newArray(int size) {
			return new MTheme[size];
		}
	};
	
	private String name; // 主题名称
	private String description; // 主题描述
	private int version; // 主题版本
	private int cost;
	private int flag;
	private String cover;
	private int downloads;
	private String screenshots;
	private String id;
	private int latestVersion;
	/**
	 * The value -1 survives only when nothing assigns this field, as with the empty constructor or
	 * the DIY branch. The store branch uses optInt, which gives 0 when cost_vip is missing.
	 */
	private int costVip = -1;
	
	private int likeCnt;
	private String imgLock;
	private String size;
	private String author;
	private String support_ver;
	private String info;
	
	private JSONObject data;
	private String url;
	
	/**
	 * Set only by the JSON constructor or by setType.
	 */
	private ThemeTypes type;
	private String diyZipFile,diyId;

	public MTheme() {
	}

	/**
	 * A null object leaves every field at its default, with type null.
	 */
	public MTheme(JSONObject obj) {
		if (obj != null) {
			// The presence of a description key selects this store branch. An object holding only
			// id and diyZipFile has no such key and goes to the DIY branch below.
			if (obj.has("description")) {
				// All reads use opt methods, so missing keys never throw: strings fall back to the
				// optString default and numbers to 0.
				String name = obj.optString("name");
				String description = obj.optString("description");
				int version = obj.optInt("version");
				int cost = obj.optInt("cost");
				int flag = obj.optInt("flag");
				String cover = obj.optString("cover");
				int downloads = obj.optInt("downloads");
				String screenshots = obj.optString("screenshots");
				String id = obj.optString("id");
				int latest_version = obj.optInt("latest_version");
				int costVip = obj.optInt("cost_vip");
				int like_cnt = obj.optInt("like_cnt");
				String img_lock = obj.optString("img_lock");
				this.name = name;
				this.description = description;
				this.version = version;
				this.cost = cost;
				this.flag = flag;
				this.cover = cover;
				this.downloads = downloads;
				this.screenshots = screenshots;
				this.id = id;
				this.latestVersion = latest_version;
				this.info = obj.toString();
				this.costVip = costVip;
				this.likeCnt = like_cnt;
				this.imgLock = img_lock;
				this.data = obj;

				// type defaults to 1 when it is absent, so only an explicit other value, such as
				// 2, yields AD_TYPE.
				if (obj.optInt("type", 1) == 1) {
					type = ThemeTypes.WECHAT_THEME;
				} else {
					type = ThemeTypes.AD_TYPE;
				}
				size = obj.optString("package_size");
				author = obj.optString("author");
				support_ver = obj.optString("support_ver");
				url = obj.optString("url");
			} else {
				this.id = obj.optString("id");
				this.diyId = obj.optString("id");
				this.diyZipFile=obj.optString("diyZipFile");
				this.data = obj;
				this.info = obj.toString();
				type = ThemeTypes.DIY_THEME;
			}
		}
	}

	public String getAuthor() {
		return author;
	}

	public int getCost() {
		return cost;
	}

	public int getCostVip() {
		return costVip;
	}

	public String getCover() {
		return cover;
	}

	public JSONObject getData() {
		return data;
	}

	public String getDescription() {
		return description;
	}

	public String getDiyId() {
		return diyId;
	}

	public String getDiyZipFile() {
		return diyZipFile;
	}

	public int getDownloads() {
		return downloads;
	}

	public int getFlag() {
		return flag;
	}

	public String getId() {
		return id;
	}

	public String getImgLock() {
		return imgLock;
	}

	public String getInfo() {
		return info;
	}

	public int getLatestVersion() {
		return latestVersion;
	}

	public int getLikeCnt() {
		return likeCnt;
	}

	public String getName() {
		return name;
	}

	public String getScreenshots() {
		return screenshots;
	}

	public String getSize() {
		return size;
	}

	public String getSupport_ver() {
		return support_ver;
	}

	public ThemeTypes getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Each element must be a JSON object, or getJSONObject throws; the constructor itself never
	 * throws.
	 */
	public static List<MTheme> parse(JSONArray array) throws JSONException {
		List<MTheme> infoList = new ArrayList<MTheme>();
		for (int i = 0; i < array.length(); i++) {
			infoList.add(new MTheme(array.getJSONObject(i)));
		}
		return infoList;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiyId(String diyId) {
		this.diyId = diyId;
	}

	public void setDiyZipFile(String diyZipFile) {
		this.diyZipFile = diyZipFile;
	}

	public void setDownloads(int downloads) {
		this.downloads = downloads;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgLock(String imgLock) {
		this.imgLock = imgLock;
	}

	public void setLatestVersion(int latestVersion) {
		this.latestVersion = latestVersion;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScreenshots(String screenshots) {
		this.screenshots = screenshots;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSupport_ver(String support_ver) {
		this.support_ver = support_ver;
	}

	public void setType(ThemeTypes type) {
		this.type = type;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Reads in exactly the order writeToParcel writes, so changing either side alone shifts every
	 * later field. If the data string does not parse, the error is printed, data stays null, and
	 * url is still read next.
	 */
	private MTheme(Parcel in) {
		this.name = in.readString();
		this.description = in.readString();
		this.version = in.readInt();
		this.cost = in.readInt();
		this.flag = in.readInt();
		this.cover = in.readString();
		this.downloads = in.readInt();
		this.screenshots = in.readString();
		this.id = in.readString();
		this.latestVersion = in.readInt();
		this.costVip = in.readInt();
		this.likeCnt = in.readInt();
		this.imgLock = in.readString();
		this.size = in.readString();
		this.author = in.readString();
		this.support_ver = in.readString();
		try {
			this.data = new JSONObject(in.readString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.url = in.readString();

	}

	public int describeContents() {
		return 0;
	}

	/**
	 * data must not be null here, since its toString is called directly; both JSON constructor
	 * branches set it, but the empty constructor does not.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(description);
		dest.writeInt(version);
		dest.writeInt(cost);
		dest.writeInt(flag);
		dest.writeString(cover);
		dest.writeInt(downloads);
		dest.writeString(screenshots);
		dest.writeString(id);
		dest.writeInt(latestVersion);
		dest.writeInt(costVip);
		dest.writeInt(likeCnt);
		dest.writeString(imgLock);
		dest.writeString(size);
		dest.writeString(author);
		dest.writeString(support_ver);
		dest.writeString(data.toString());
		dest.writeString(url);

	}

}
