// Stand-in for the video SDK downloader's DownloadInfo: the task record handed to DownloadListener.
package com.baijiahulian.downloader.download;

import com.baijiayun.download.DownloadTask;

public class DownloadInfo extends DownloadTask {
    DownloadInfo(String fileName, String key, String url, java.io.File file, int videoId) {
        super(fileName, key, url, file, videoId);
    }
}
