/*
 * Keeps the segment records of each download in one process-wide map, grouped by segment URL.
 * Methods touching the map are synchronized on the single instance. Records are copied both when
 * stored and when returned, so callers may change their DownloadSegment objects without affecting
 * stored ones until they save or update again.
 */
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

	private Map<String, List<DownloadSegment>> segments = new HashMap<String, List<DownloadSegment>>();

	static synchronized DownloadDatabase getInstance() {
		if (instance == null) {
			instance = new DownloadDatabase();
		}
		return instance;
	}

	private static DownloadSegment copy(DownloadSegment s) {
		return new DownloadSegment(s.getThreadId(), s.getStartPosition(), s.getEndPosition(),
				s.getCompletedSize(), s.getUrl(), s.getState(), s.getKey());
	}

	final synchronized boolean hasSegments(String url) {
		List<DownloadSegment> list = segments.get(url);
		return list != null && list.size() > 0;
	}

	final synchronized void saveSegments(List<DownloadSegment> list) {
		for (DownloadSegment segment : list) {
			List<DownloadSegment> saved = segments.get(segment.getUrl());
			if (saved == null) {
				saved = new ArrayList<DownloadSegment>();
				segments.put(segment.getUrl(), saved);
			}
			// Removing first keeps one record per segment: equals matches on thread id, URL and
			// key, so saving the same segment again replaces its old record.
			saved.remove(segment);
			saved.add(copy(segment));
		}
	}

	final synchronized List<DownloadSegment> getSegments(String url) {
		List<DownloadSegment> list = new ArrayList<DownloadSegment>();
		List<DownloadSegment> saved = segments.get(url);
		if (saved != null) {
			for (DownloadSegment segment : saved) {
				list.add(copy(segment));
			}
		}
		return list;
	}

	final synchronized void updateSegment(DownloadSegment segment) {
		List<DownloadSegment> saved = segments.get(segment.getUrl());
		if (saved != null) {
			// indexOf relies on DownloadSegment.equals; a segment that was never saved is ignored
			// rather than added.
			int index = saved.indexOf(segment);
			if (index >= 0) {
				saved.set(index, copy(segment));
			}
		}
	}

	final void update(DownloadSegment segment) {
		updateSegment(segment);
	}

	final synchronized void deleteSegments(String url) {
		segments.remove(url);
	}
}
