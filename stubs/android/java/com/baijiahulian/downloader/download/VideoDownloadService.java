// Stand-in for the video SDK's VideoDownloadService: hands out the one download manager.
package com.baijiahulian.downloader.download;

import android.content.Context;

public class VideoDownloadService {
    private static VideoDownloadManager manager;

    public static synchronized VideoDownloadManager getDownloadManager(Context context) {
        if (manager == null) {
            manager = new VideoDownloadManager();
        }
        return manager;
    }
}
