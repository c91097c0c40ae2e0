/*
 * Data holder for one font category: id, name, count, preview URL and a list of fonts. Only the id
 * and the font list have getters; the other fields have setters only.
 */
package com.torberio.fontsdk.bean;

import java.util.ArrayList;

/**
 * 字体分类（专题）
 */
public class Category {
	private String categoryId;
	private String name;
	private int count;
	private String previewUrl;
	/**
	 * Raw ArrayList, so callers cast each element they take out.
	 */
	private ArrayList fonts;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public ArrayList getFonts() {
		return fonts;
	}

	public void setFonts(ArrayList fonts) {
		this.fonts = fonts;
	}
}
