// Stand-in for the video SDK's DownloadTask: one download (name, file, bytes done of total, state).
package com.baijiayun.download;

import java.io.File;

public class DownloadTask {
    private final String fileName, key, url, extraInfo;
    private final File file;
    private final int videoId, targetType;
    private volatile long downloaded, total = -1;
    private volatile boolean finished;
    private volatile String error;

    protected DownloadTask(String fileName, String key, String url, File file, int videoId, int targetType, String extraInfo) {
        this.fileName = fileName;
        this.key = key;
        this.url = url;
        this.file = file;
        this.videoId = videoId;
        this.targetType = targetType;
        this.extraInfo = extraInfo;
    }

    public String getFileName() { return fileName; }
    public String getKey() { return key; }
    public String getUrl() { return url; }
    public File getFile() { return file; }
    public int getVideoId() { return videoId; }
    public int getTargetType() { return targetType; }
    public String getExtraInfo() { return extraInfo; }
    public long getDownloadedSize() { return downloaded; }
    public long getTotalSize() { return total; }
    public boolean isFinished() { return finished; }
    public String getError() { return error; }

    /** 0..100; 0 while the size is unknown. */
    public int getProgress() {
        return finished ? 100 : total > 0 ? (int) (downloaded * 100 / total) : 0;
    }

    public void setProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    public void setFinished() { finished = true; }
    public void setError(String error) { this.error = error; }
}
