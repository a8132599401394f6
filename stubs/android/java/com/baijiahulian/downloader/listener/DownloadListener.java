// Stand-in for the video SDK downloader's DownloadListener: task callbacks, delivered on the main thread.
package com.baijiahulian.downloader.listener;

import com.baijiahulian.downloader.download.DownloadInfo;

public abstract class DownloadListener {
    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorInfo, Exception ex);
}
