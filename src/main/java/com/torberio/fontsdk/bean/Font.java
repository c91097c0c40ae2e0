/*
 * Data holder for one font: remote URLs for the download, thumbnail and preview, local paths for
 * the downloaded file and its zh and en parts, and flags and counters such as hot, new and
 * downloaded. Identity rests on fontKey alone: equals and hashCode use no other field, so two Font
 * objects with the same key match in lists, sets and maps even if every other field differs. Most
 * fields have a getter and setter; some, such as previewText, versioncode and canDownload, have
 * only a setter.
 */
package com.torberio.fontsdk.bean;

/**
 * 字体信息；两个字体的fontKey相同即视为同一字体
 */
public class Font {
	/**
	 * Changing the key while the Font sits in a HashSet or is a HashMap key leaves it under the
	 * wrong hash.
	 */
	private String fontKey;
	private String fontName;
	private String downloadUr;
	private String thumbnailUrl;
	private String pkgName;
	private String userName;
	private String country;
	private String backUpUrl;
	private String fontLocalPath;
	private String zhLocalPath;
	private String enLocalPath;
	private String thumbnailLocalPath;
	private String aliases;
	private String previewText;
	private String previewTextTTFUrl;
	private String fontPreviewImg;
	private String categoryId;
	private String versioncode;
	private String showImg;
	private String ownImg;
	private long fontSize;
	private long downloadDate;
	private int fontId;
	private int jumpType;
	private int fontSdkSupport;
	private int fontDownloadCount;
	/** 0 sdk目录，1 字体目录，2 自定义目录 */
	private int fromType;
	private boolean hot;
	private boolean isNew;
	private boolean canDownload;
	private boolean downloaded;

	/** 字体预览图地址 */
	public static String getFontPreviewImageUrl(String fontKey) {
		// The key is joined between a fixed prefix and ".png" without encoding; a null key puts
		// the text "null" into the URL.
		return "http://cdn.fontstore.example/fontimg/" + fontKey + ".png";
	}

	public String getFontKey() {
		return fontKey;
	}

	public void setFontKey(String fontKey) {
		this.fontKey = fontKey;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	/**
	 * FontCenter.downloadFont passes this URL, with the key, when it gets the download task.
	 */
	public String getDownloadUr() {
		return downloadUr;
	}

	public void setDownloadUr(String downloadUr) {
		this.downloadUr = downloadUr;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getBackUpUrl() {
		return backUpUrl;
	}

	public void setBackUpUrl(String backUpUrl) {
		this.backUpUrl = backUpUrl;
	}

	public String getFontLocalPath() {
		return fontLocalPath;
	}

	public void setFontLocalPath(String fontLocalPath) {
		this.fontLocalPath = fontLocalPath;
	}

	public String getZhLocalPath() {
		return zhLocalPath;
	}

	public void setZhLocalPath(String zhLocalPath) {
		this.zhLocalPath = zhLocalPath;
	}

	public String getEnLocalPath() {
		return enLocalPath;
	}

	public void setEnLocalPath(String enLocalPath) {
		this.enLocalPath = enLocalPath;
	}

	public String getThumbnailLocalPath() {
		return thumbnailLocalPath;
	}

	public void setThumbnailLocalPath(String thumbnailLocalPath) {
		this.thumbnailLocalPath = thumbnailLocalPath;
	}

	public String getAliases() {
		return aliases;
	}

	public void setAliases(String aliases) {
		this.aliases = aliases;
	}

	public void setPreviewText(String previewText) {
		this.previewText = previewText;
	}

	public String getPreviewTextTTFUrl() {
		return previewTextTTFUrl;
	}

	public void setPreviewTextTTFUrl(String previewTextTTFUrl) {
		this.previewTextTTFUrl = previewTextTTFUrl;
	}

	public void setFontPreviewImg(String fontPreviewImg) {
		this.fontPreviewImg = fontPreviewImg;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}

	public void setShowImg(String showImg) {
		this.showImg = showImg;
	}

	public void setOwnImg(String ownImg) {
		this.ownImg = ownImg;
	}

	public long getFontSize() {
		return fontSize;
	}

	public void setFontSize(long fontSize) {
		this.fontSize = fontSize;
	}

	public long getDownloadDate() {
		return downloadDate;
	}

	public void setDownloadDate(long downloadDate) {
		this.downloadDate = downloadDate;
	}

	public int getFontId() {
		return fontId;
	}

	public void setFontId(int fontId) {
		this.fontId = fontId;
	}

	public int getJumpType() {
		return jumpType;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public int getFontSdkSupport() {
		return fontSdkSupport;
	}

	public void setFontSdkSupport(int fontSdkSupport) {
		this.fontSdkSupport = fontSdkSupport;
	}

	public void setFontDownloadCount(int fontDownloadCount) {
		this.fontDownloadCount = fontDownloadCount;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	public boolean isHot() {
		return hot;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setCanDownload(boolean canDownload) {
		this.canDownload = canDownload;
	}

	public boolean isDownloaded() {
		return downloaded;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false without a separate check;
		// subclasses of Font also pass this test.
		if (!(obj instanceof Font)) {
			return false;
		}
		String key = ((Font) obj).fontKey;
		// Null-aware comparison: keys null and null give true, null and "abc" give false, "abc"
		// and "abc" give true.
		return fontKey == null ? key == null : fontKey.equals(key);
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null key; that keeps it consistent with equals, where all null-key fonts
		// are equal.
		return fontKey == null ? 0 : fontKey.hashCode();
	}
}
