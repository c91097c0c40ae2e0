/*
 * Downloads one byte range into the shared temp file, resuming from the segment's completed size.
 * Each thread writes only at its own offset through a RandomAccessFile and saves its progress to
 * the task database after each read. Before each write it checks the task's status and started
 * flag, so a stop takes effect within one buffer. An error deletes the task and marks it failed
 * with message 4.
 */
package com.torberio.fontsdk.download;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {
    private FontDownloadTask task;
    private DownloadSegment segment;

    private DownloadThread(FontDownloadTask task,
            DownloadSegment segment) {
        super();
        this.task = task;
        this.segment = segment;
    }

    DownloadThread(FontDownloadTask task,
            DownloadSegment segment, byte byte0) {
        this(task, segment);
    }

    @Override
    public final void run() {
        HttpURLConnection  conn;
        conn = null;
        RandomAccessFile raf;
        raf = null;
        InputStream in ;
        in = null;
        try {
            URL url = new URL(segment.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Encoding", "identity");
            String tempPath;
            tempPath = task.downloadInfo.getTempPath();
            boolean fileExists = false;
            if (tempPath != null) {
                File file = new File(tempPath);
                if (file.exists())
                    if (file.isFile()) {
                        fileExists = true;
                    } else {
                        fileExists = false;
                    }
            }
            // Without a temp file the saved progress has nothing behind it, so the segment
            // restarts from its first byte.
            if (!fileExists)
                segment.setCompletedSize(0);
            // 设置本次下载的数据 start - end
            StringBuilder range = new StringBuilder();
            range.append("bytes=");
            // For example, start 1000, completed 200 and end 1999 give bytes=1200-1999, an
            // inclusive range.
            range.append((segment.getStartPosition() + segment.getCompletedSize()));
            range.append('-');
            range.append(segment.getEndPosition());
            conn.setRequestProperty("Range", range.toString());
            // Mode "rwd" writes file content to storage synchronously on each write.
            raf = new RandomAccessFile(task.downloadInfo.getTempPath(), "rwd");
            raf.seek(segment.getStartPosition() + segment.getCompletedSize());
            in = conn.getInputStream();


            byte[] data = new byte[102400];
            int length = -1;
            while ((length = in.read(data)) != -1) {
                // 判断当前下载状态
                int status = task.downloadInfo.getStatus();
                // 判断是否需要停止下载
                if (status >= 3 || !task.started) {
                    // A status of 3 or more, or a cleared started flag, ends the loop without
                    // writing the buffer just read.
                    break;
                }
                raf.write(data, 0, length);
                // 更新当前下载位置
                segment.setCompletedSize(segment.getCompletedSize() + length);
                // Because the end is inclusive, a segment from 0 to 99 holds 100 bytes, and its
                // state becomes 5 only once more than 99 bytes are done.
                if (segment.getCompletedSize() > segment.getEndPosition() - segment.getStartPosition())
                    segment.setState(5);
                task.database.update(segment);
                // Progress is announced only while the status is 2.
                if (task.downloadInfo.getStatus() == 2)
                    task.notifyChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.delete();
            // Once the status is 6, later failing threads skip posting, which avoids repeated
            // failure messages.
            if (task.downloadInfo.getStatus() != 6) {
                task.downloadInfo.setStatus(6);
                task.mHandler.sendEmptyMessage(4);
            }
        } finally {
            // Progress is saved even after an error, so a resume starts after the last written
            // byte.
            task.database.update(segment);
            try {
                if (in != null)
                    in.close();
                if (raf != null)
                    raf.close();
                if (conn != null)
                    conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
