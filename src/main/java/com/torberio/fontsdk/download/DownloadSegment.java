/*
 * Record of one thread's byte range in a download: the thread id, start and end positions, URL and
 * key are fixed, while the completed size and state change as bytes arrive. DownloadDatabase
 * stores copies and finds them through equals, which looks only at thread id, URL and key, so a
 * record with new progress still matches its older copy.
 */
package com.torberio.fontsdk.download;

import java.io.Serializable;

final class DownloadSegment implements Serializable {

    // 线程id
    private final int threadId;
    // 起始位置
    private final int startPosition;
    // 终止位置
    private final int endPosition;
    // 已完成大小
    private volatile int completedSize;
    // 下载地址
    private final String url;
    // 下载状态
    private volatile int state;

    private final String key;

    public DownloadSegment(int threadId, int startPosition, int endPosition,
                              int completedSize, String url, int state,String key) {
        this.threadId = threadId;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.completedSize = completedSize;
        this.url = url;
        this.state = state;
        this.key = key;
    }

    public final void setCompletedSize(int completedSize) {
        this.completedSize = completedSize;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when this URL and key are non-null, the thread ids match, and URL and key
        // equal the other's; with a null URL or key the segment equals nothing, not even itself.
        if (obj != null && (obj instanceof DownloadSegment)) {
            DownloadSegment other = (DownloadSegment)obj;
            return url != null && key != null && threadId == other.threadId && url.equals(other.url) && key.equals(other.key);
        } else {
            return false;
        }
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final int getStartPosition() {
        return startPosition;
    }

    public final int getThreadId() {
        return threadId;
    }

    public final String getUrl() {
        return url;
    }

    public final int getEndPosition() {
        return endPosition;
    }

    public final int getCompletedSize() {
        return completedSize;
    }

    public final int getState() {
        return state;
    }

    public final String getKey() {
        return key;
    }
}
