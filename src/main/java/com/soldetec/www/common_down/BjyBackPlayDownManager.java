/*
 * Wraps the playback downloader behind a lazily created singleton. It queues a room package for
 * download, lists tasks from the service's download manager, and deletes a video together with its
 * companion task. init must run first (BjyPlayDownConfig.Builder.bulider() does this), or
 * startDown throws. A task whose key starts with "s_" is treated as the companion of a video and
 * is hidden from the lists. Results go back through the callback passed to each method, called
 * synchronously before the method returns.
 */
package com.soldetec.www.common_down;

import com.baijiahulian.downloader.download.DownloadInfo;
import com.baijiahulian.downloader.download.VideoDownloadManager;
import com.baijiahulian.downloader.download.VideoDownloadService;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.VideoDefinition;
import com.ixtavan.player.playback.downloader.PBDownloader;
import com.soldetec.www.common_down.bean.PlayDownConfig;
import com.soldetec.www.common_down.call.DownVideoCall;
import com.soldetec.www.common_down.call.DownVideoStrCall;
import com.soldetec.www.common_down.call.VideoDeleteCall;
import com.soldetec.www.common_down.config.BjyPlayDownConfig;
import com.wb.baselib.app.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 百家云回放下载管理：加入下载、查询下载列表、删除
 */
public class BjyBackPlayDownManager {
    private static BjyBackPlayDownManager instance;
    private PBDownloader downloader;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BjyBackPlayDownManager Instance() {
        if (instance == null) {
            instance = new BjyBackPlayDownManager();
        }
        return instance;
    }

    public void init(BjyPlayDownConfig config) {
        // deploy 2, as the playback screen is opened with
        downloader = new PBDownloader(config.getContext(), config.getBjyId(), 2);
        downloader.setTargetFolder(config.getFilePath());
    }

    /**
     * 加入下载：视频与信令文件。PBDownloader以房间号请求房间信息，传videoId（房间号）。
     */
    public void startDown(PlayDownConfig config) throws Exception {
        // Guards against use before BjyPlayDownConfig has been built.
        if (downloader == null) {
            throw new IllegalStateException("未设置BjyPlayDownConfig");
        }
        // sessionId must be a decimal long string, or Long.parseLong throws NumberFormatException
        // out of this method.
        downloader.downloadRoomPackage(config.getFileName(), config.getVideoId(), Long.parseLong(config.getSessionId()),
                config.getToken(), Arrays.asList(VideoDefinition.SuperHD, VideoDefinition.High, VideoDefinition.Low),
                config.getEncryptType(), config.getCourerName(), null);
    }

    private VideoDownloadManager manager() {
        // Looked up again on every call from the application context, so no manager reference is
        // kept here.
        return VideoDownloadService.getDownloadManager(AppUtils.getContext());
    }

    /**
     * 所有视频任务（不含信令文件 s_*）
     */
    public void getAllDownVideo(DownVideoCall call) {
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadInfo info : manager().getAllTasks()) {
            // Drops companion tasks so that each video appears only once.
            if (!info.getKey().startsWith("s_")) {
                list.add(info);
            }
        }
        call.getDownVideo(list);
    }

    /**
     * 已下载完成的视频文件名
     */
    public void getDownVideoName(DownVideoStrCall call) {
        List<String> names = new ArrayList<>();
        for (DownloadInfo info : manager().getAllTasks()) {
            if (!info.getKey().startsWith("s_") && info.isFinished()) {
                names.add(info.getFileName());
            }
        }
        call.getDownVideoToName(names);
    }

    /**
     * 删除视频及其信令文件；回调是否已全部删除
     */
    public void deleteVideo(DownloadTask task, VideoDeleteCall call) {
        // The companion key is built from the video id, so both entries are removed by key.
        manager().deleteTask(task.getKey());
        manager().deleteTask("s_" + task.getVideoId());
        boolean isAll = true;
        for (DownloadInfo info : manager().getAllTasks()) {
            // True when every remaining key starts with "s_", including when no tasks remain at
            // all.
            isAll &= info.getKey().startsWith("s_");
        }
        call.isAllDeleteVideo(isAll);
    }
}
