// Stand-in for the video SDK's DownloadTask: one download (name, file, bytes done of total, state).
package com.baijiayun.download;

import java.io.File;

public class DownloadTask {
    private final String fileName, key, url;
    private final File file;
    private final int videoId;
    private volatile long downloaded, total = -1;
    private volatile boolean finished;
    private volatile String error;

    protected DownloadTask(String fileName, String key, String url, File file, int videoId) {
        this.fileName = fileName;
        this.key = key;
        this.url = url;
        this.file = file;
        this.videoId = videoId;
    }

    public String getFileName() { return fileName; }
    public String getKey() { return key; }
    public String getUrl() { return url; }
    public File getFile() { return file; }
    public int getVideoId() { return videoId; }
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
