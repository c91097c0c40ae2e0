/*
 * Tracks one download: URL, final path, total and completed byte counts, status code and a tag
 * object. Several getters are aliases: getFileSize, getTotalSize and getTotalLength return
 * fileSize; getCompletedSize and getDownloadedLength return completedSize; getFilePath,
 * getFinishedFilePath and getSavePath return filePath; getTag and getFont return tag.
 */
package com.torberio.fontsdk.download;

/**
 * 一个下载任务的信息。状态：0 等待，1 准备，2 下载中，3 暂停，4 取消，5 完成，6/8 出错。
 * 下载中写入临时文件（完成文件路径加 .tmp），完成后改名为完成文件。
 */
public final class DownloadInfo {
	/**
	 * Volatile so a value written on one thread is seen by others without locking; the setters
	 * make plain writes, so a get followed by a set is not one atomic step.
	 */
	private volatile int status;
	private volatile int fileSize;
	private volatile int completedSize;
	private int lastNotifiedSize;
	private final String url;
	private final String filePath;
	private Object tag;

	public DownloadInfo(int fileSize, int completedSize, String url, String filePath, int status) {
		this.fileSize = fileSize;
		this.completedSize = completedSize;
		this.url = url;
		this.filePath = filePath;
		this.status = status;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final int getFileSize() {
		return fileSize;
	}

	public final void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public final int getTotalSize() {
		return fileSize;
	}

	public final long getTotalLength() {
		return fileSize;
	}

	public final int getCompletedSize() {
		return completedSize;
	}

	public final void setCompletedSize(int completedSize) {
		this.completedSize = completedSize;
	}

	public final long getDownloadedLength() {
		return completedSize;
	}

	public final int getLastNotifiedSize() {
		return lastNotifiedSize;
	}

	public final void setLastNotifiedSize(int lastNotifiedSize) {
		this.lastNotifiedSize = lastNotifiedSize;
	}

	public final String getUrl() {
		return url;
	}

	/** 完成后的文件 */
	public final String getFilePath() {
		return filePath;
	}

	public final String getFinishedFilePath() {
		return filePath;
	}

	public final String getSavePath() {
		return filePath;
	}

	/** 下载中的临时文件 */
	public final String getTempPath() {
		// Example: a final path ending in a.zip gives a.zip.tmp; getDownloadFilePath returns the
		// same string.
		return filePath + ".tmp";
	}

	public final String getDownloadFilePath() {
		return getTempPath();
	}

	/** 任务所属的字体 */
	public final Object getTag() {
		return tag;
	}

	public final Object getFont() {
		return tag;
	}

	public final void setTag(Object tag) {
		this.tag = tag;
	}
}
