package com.torberio.fontsdk.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载分段的记录，按下载地址保存（保存在内存中，进程内有效）
 */
final class DownloadDatabase {
	private static DownloadDatabase instance;

	private Map<String, List<DownloadInfo2>> segments = new HashMap<String, List<DownloadInfo2>>();

	static synchronized DownloadDatabase getInstance() {
		if (instance == null) {
			instance = new DownloadDatabase();
		}
		return instance;
	}

	private static DownloadInfo2 copy(DownloadInfo2 s) {
		return new DownloadInfo2(s.getThreadId(), s.getStartPosition(), s.getEndPosition(),
				s.getCompletedSize(), s.getUrl(), s.getState(), s.getKey());
	}

	final synchronized boolean hasSegments(String url) {
		List<DownloadInfo2> list = segments.get(url);
		return list != null && list.size() > 0;
	}

	final synchronized void saveSegments(List<DownloadInfo2> list) {
		for (DownloadInfo2 segment : list) {
			List<DownloadInfo2> saved = segments.get(segment.getUrl());
			if (saved == null) {
				saved = new ArrayList<DownloadInfo2>();
				segments.put(segment.getUrl(), saved);
			}
			saved.remove(segment);
			saved.add(copy(segment));
		}
	}

	final synchronized List<DownloadInfo2> getSegments(String url) {
		List<DownloadInfo2> list = new ArrayList<DownloadInfo2>();
		List<DownloadInfo2> saved = segments.get(url);
		if (saved != null) {
			for (DownloadInfo2 segment : saved) {
				list.add(copy(segment));
			}
		}
		return list;
	}

	final synchronized void updateSegment(DownloadInfo2 segment) {
		List<DownloadInfo2> saved = segments.get(segment.getUrl());
		if (saved != null) {
			int index = saved.indexOf(segment);
			if (index >= 0) {
				saved.set(index, copy(segment));
			}
		}
	}

	final void update(DownloadInfo2 segment) {
		updateSegment(segment);
	}

	final synchronized void deleteSegments(String url) {
		segments.remove(url);
	}
}
