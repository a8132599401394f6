// Stand-in for the video SDK's VideoDownloadManager: keeps the download tasks and fetches each URL
// over HTTP (OkHttp) into the target folder on its thread pool; callbacks run on the main thread.
package com.baijiahulian.downloader.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.downloader.listener.DownloadListener;
import com.baijiahulian.downloader.request.GetRequest;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.util.PBUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDownloadManager {
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private String targetFolder;

    VideoDownloadManager() {
    }

    /** No partner accounts here: any partner may download. */
    public void initDownloadPartner(long partnerId, int deploy, int targetType) {
    }

    public void setTargetFolder(String path) {
        targetFolder = path;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public boolean hasThisDefinition(PBRoomData roomData, int definition) {
        return PBUtils.hasThisDefinition(roomData, definition);
    }

    public String getDownloadUrl(PBRoomData roomData, int definition) {
        return roomData.videoUrls.get(String.valueOf(definition));
    }

    public String getVideoDownloadKey(long videoId, int definition) {
        return videoId + "_" + definition;
    }

    /** Adds the task and starts it; a key already present keeps its task. */
    public DownloadInfo addVideoTask(String fileName, String key, GetRequest request, final DownloadListener listener,
                                     int videoId, int definition, int targetType, String token, String extraInfo) {
        final DownloadInfo info;
        synchronized (tasks) {
            if (tasks.containsKey(key)) {
                return tasks.get(key);
            }
            info = new DownloadInfo(fileName, key, request.getBaseUrl(), new File(targetFolder, fileName), videoId);
            tasks.put(key, info);
        }
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                download(info, listener);
            }
        });
        return info;
    }

    public List<DownloadInfo> getAllTasks() {
        synchronized (tasks) {
            return new ArrayList<>(tasks.values());
        }
    }

    /** Removes the task and its file. */
    public void deleteTask(String key) {
        DownloadInfo info;
        synchronized (tasks) {
            info = tasks.remove(key);
        }
        if (info != null) {
            info.getFile().delete();
        }
    }

    private void download(final DownloadInfo info, final DownloadListener listener) {
        info.getFile().getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(info.getUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            long done = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(info.getFile())) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    info.setProgress(done, total);
                    post(info, listener, null, null);
                }
            }
            info.setProgress(done, done);
            info.setFinished();
            post(info, listener, null, null);
        } catch (final Exception e) {
            info.setError(e.getMessage());
            post(info, listener, "下载失败：" + e.getMessage(), e);
        }
    }

    private void post(final DownloadInfo info, final DownloadListener listener, final String error, final Exception e) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    listener.onError(info, error, e);
                } else if (info.isFinished()) {
                    listener.onFinish(info);
                } else {
                    listener.onProgress(info);
                }
            }
        });
    }
}
