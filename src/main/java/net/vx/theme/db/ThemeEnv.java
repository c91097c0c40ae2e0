/*
 * Backs the downloader's IDLEnv with the theme table and tracks each download as a single segment
 * under key 1. The url argument is used as the theme row id.
 */
package net.vx.theme.db;

import java.util.HashMap;
import java.util.Map;

import net.vx.theme.util.download.IDLEnv;

public class ThemeEnv implements IDLEnv {

	/**
	 * deleteDLData and saveDLData do nothing. Only the offset under key 1 is stored, through
	 * updateDLData.
	 */
	@Override
	public void deleteDLData(String url) {
	}

	@Override
	public Map<Integer, Long> getDLData(String tid) {
		Map<Integer, Long> offset = new HashMap<Integer, Long>();
		long start = DatabaseHelper.get().getThemeOffset(tid);

		offset.put(1, start);

		return offset;

	}

	@Override
	public void saveContentLen(String url, long len) {
		DatabaseHelper.get().saveThemeLength(url, len);
	}

	@Override
	public void saveDLData(String url, Map<Integer, Long> offset) {

	}

	@Override
	public void updateDLData(String url, Map<Integer, Long> offset) {
		DatabaseHelper.get().setThemeOffset(url, offset.get(1));
	}

}
