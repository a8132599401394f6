/*
 * Looks up a playback room's data through a data loader and, when SDK download is enabled, queues
 * two tasks in a shared download manager: the video at one definition and the room's signal
 * package. The constructor chain binds the manager to the partner, deploy and target type, and
 * sets up the loader with the same target type, a user-agent string and a download flag. Each
 * public request sets the token on the one shared loader before loading room info. Results arrive
 * asynchronously through the two listener interfaces, and a wrapper sends download errors to the
 * same failure callback.
 */
package com.ixtavan.player.playback.downloader;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.dataloader.PBDataLoader;
import com.ixtavan.player.playback.util.PBUtils;
import com.baijiahulian.downloader.download.DownloadInfo;
import com.baijiahulian.downloader.download.VideoDownloadManager;
import com.baijiahulian.downloader.download.VideoDownloadService;
import com.baijiahulian.downloader.listener.DownloadListener;
import com.baijiahulian.downloader.request.GetRequest;
import com.baijiahulian.livecore.context.LPError;
import com.baijiayun.download.constant.VideoDefinition;

import java.util.List;

/**
 * 回放下载器
 */
@Deprecated
public class PBDownloader {

    /**
     * Shared by every request. Each call sets its own token here just before loadRoomInfo,
     * replacing whatever token the previous call left.
     */
    private PBDataLoader mDataLoader;
    //全局任务管理者
    private VideoDownloadManager downloadManager;

    /**
     * Kept only so getTargetFolderPath can return it; the manager is given the same path in
     * setTargetFolder.
     */
    private String targetFolderPath;

    /**
     * Passed both to the manager's partner setup and to every loadRoomInfo call.
     */
    private int deploy;

    //true-使用SDK下载，false-只获取房间信息
    private boolean useSDKDownload;

    /**
     * Defaults are target type 1 and SDK download on, reached through the constructor below.
     */
    public PBDownloader(Context context, long partnerId, int deploy) {
        this(context, partnerId, deploy, true);
    }

    /**
     * SDK download defaults to on.
     */
    public PBDownloader(Context context, long partnerId, int deploy, int targetType) {
        this(context, partnerId, deploy, targetType, true);
    }

    /**
     * Target type defaults to 1.
     */
    public PBDownloader(Context context, long partnerId, int deploy, boolean useSDKDownload) {
        this(context, partnerId, deploy, 1, useSDKDownload);
    }

    /**
     * The manager comes from the download service for this context and is set up with the partner,
     * deploy and target type. The loader uses the same target type, takes the UA string from the
     * context and is marked with download flag 1.
     */
    public PBDownloader(Context context, long partnerId, int deploy, int targetType, boolean useSDKDownload) {
        this.deploy = deploy;
        this.useSDKDownload = useSDKDownload;
        downloadManager = VideoDownloadService.getDownloadManager(context);

        downloadManager.initDownloadPartner(partnerId, deploy, targetType);

        mDataLoader = new PBDataLoader(targetType);
        mDataLoader.setUaString(PBUtils.getUAString(context));
        mDataLoader.setIsDownload(1);
    }

    /**
     * 设置下载文件夹路径
     *
     * @param targetFolderPath
     */
    public void setTargetFolder(String targetFolderPath) {
        this.targetFolderPath = targetFolderPath;
        downloadManager.setTargetFolder(targetFolderPath);
    }

    public String getTargetFolderPath() {
        return targetFolderPath;
    }

    /**
     * 设置最大线程下载数
     *
     * @param threadNum
     */
    public void setMaxCorePoolSize(int threadNum) {
        // Changes the core size of the thread pool that the manager exposes, so it affects every
        // task that manager runs.
        downloadManager.getThreadPool().setCorePoolSize(threadNum);
    }

    /**
     * Callbacks for getAllDefinitions. The failure string is the error code and message joined by
     * a bar, e.g. code 5 and message "timeout" give "5|timeout".
     */
    public interface OnGetRoomInfoListener {
        void onGetRoomInfoSuccess(PBRoomData roomData);

        void onGetRoomInfoFailed(String hashCode);
    }

    /**
     * onRoomInfoGetSuccess comes first, and onAddDownloadTaskSuccess only after both tasks are
     * queued. onRoomInfoGetFailed is called for load errors, for a missing definition in the list
     * overload, and for download errors sent on by the wrapper.
     */
    public interface OnAddDownloadTaskListener {
        void onRoomInfoGetSuccess(PBRoomData roomData);

        void onRoomInfoGetFailed(String hashCode);

        void onAddDownloadTaskSuccess();
    }

    /**
     * 获取所有可下载的清晰度
     *
     * @param roomId
     * @param sessionId
     * @param token
     * @param listener
     */
    public void getAllDefinitions(long roomId, long sessionId, String token, final OnGetRoomInfoListener listener) {
        // The token must be set before the load, because the loader sends it with the request.
        mDataLoader.setRequestToken(token);
        mDataLoader.loadRoomInfo(String.valueOf(roomId), sessionId, deploy, new PBDataLoader.PBDataLoadCallback<PBRoomData>() {

            @Override
            public void onSuccess(PBRoomData roomData) {
                if (listener != null) {
                    listener.onGetRoomInfoSuccess(roomData);
                }
            }

            @Override
            public void onFailure(LPError errorObj) {
                if (listener != null) {
                    listener.onGetRoomInfoFailed(errorObj.getCode() + "|" + errorObj.getMessage());
                }
            }
        });
    }

    /**
     * 下载一个清晰度的课程包视频和信令文件到本地
     */
    //根据清晰度
    public void downloadRoomPackage(final String fileName, long roomId,
                                    long sessionId, final String token, final int targetDefinitionType,
                                    final int targetType, final String extraInfo, final OnAddDownloadTaskListener onAddDownloadTaskListener) {
        mDataLoader.setRequestToken(token);
        mDataLoader.loadRoomInfo(String.valueOf(roomId), sessionId, deploy, new PBDataLoader.PBDataLoadCallback<PBRoomData>() {

            @Override
            public void onSuccess(PBRoomData roomData) {
                // One wrapper is shared by the video task and the signal task, so an error from
                // either one reaches the same callback.
                PlaybackDownloadListenerWrapper listener = new PlaybackDownloadListenerWrapper(onAddDownloadTaskListener);
                if (onAddDownloadTaskListener != null)
                    onAddDownloadTaskListener.onRoomInfoGetSuccess(roomData);

                // With SDK download off, the caller gets the room data and nothing is queued, so
                // onAddDownloadTaskSuccess never fires.
                if (!useSDKDownload)    //不使用SDK下载时只回调房间信息
                    return;

                // When the room lacks this definition the method just ends, with no failure
                // callback, unlike the list overload.
                if (downloadManager.hasThisDefinition(roomData, targetDefinitionType)) {//有相应清晰度
                    GetRequest vRequest = new GetRequest(downloadManager.getDownloadUrl(roomData, targetDefinitionType));

                    // E.g. fileName "lesson", videoId 42 and a URL ending in ".mp4" give
                    // "lesson_42.mp4".
                    String videoFileName = getUniqueFileName(fileName, roomData.videoId, vRequest.getBaseUrl());
                    // The manager builds this key from the video id and the definition, so each
                    // definition of one video gets its own key.
                    String videoDownloadKey = downloadManager.getVideoDownloadKey(roomData.videoId, targetDefinitionType);
                    downloadManager.addVideoTask(videoFileName, videoDownloadKey, vRequest, listener, (int) roomData.videoId,
                            targetDefinitionType, targetType, token, extraInfo);

                    // The signal task uses "s_" plus the video id as both its name and its key,
                    // and passes 0 as the target type.
                    GetRequest sRequest = new GetRequest(roomData.packageSignal.packageUrl);
                    String signalFileName = getSignalTaskKey(roomData.videoId);
                    downloadManager.addVideoTask(signalFileName, getSignalTaskKey(roomData.videoId),
                            sRequest, listener, (int) roomData.videoId, targetDefinitionType, 0, token, extraInfo);

                    if (onAddDownloadTaskListener != null) {
                        onAddDownloadTaskListener.onAddDownloadTaskSuccess();
                    }
                }
            }

            @Override
            public void onFailure(LPError errorObj) {
                if (onAddDownloadTaskListener != null) {
                    onAddDownloadTaskListener.onRoomInfoGetFailed(errorObj.getCode() + "|" + errorObj.getMessage());
                }
            }
        });
    }

    //根据列表中第一个可用的清晰度
    public void downloadRoomPackage(final String fileName, long roomId,
                                    long sessionId, final String token,
                                    final List<VideoDefinition> definitionList,
                                    final int targetType, final String extraInfo,
                                    final OnAddDownloadTaskListener onAddDownloadTaskListener) {
        mDataLoader.setRequestToken(token);
        mDataLoader.loadRoomInfo(String.valueOf(roomId), sessionId, deploy, new PBDataLoader.PBDataLoadCallback<PBRoomData>() {

            @Override
            public void onSuccess(PBRoomData roomData) {
                PlaybackDownloadListenerWrapper listener = new PlaybackDownloadListenerWrapper(onAddDownloadTaskListener);
                if (onAddDownloadTaskListener != null)
                    onAddDownloadTaskListener.onRoomInfoGetSuccess(roomData);

                if (!useSDKDownload)    //不使用SDK下载时只回调房间信息
                    return;

                VideoDefinition validDefinition = null;
                // The list order sets preference: the first definition the room has wins, and its
                // enum ordinal is used as the definition type.
                for (VideoDefinition definition : definitionList) {
                    if (PBUtils.hasThisDefinition(roomData, definition.ordinal())) {//有相应清晰度
                        validDefinition = definition;
                        break;
                    }
                }

                // Reached when the list is empty or the room has none of the listed definitions.
                // This is reported through onRoomInfoGetFailed with a fixed message.
                if(validDefinition == null) {
                    if (onAddDownloadTaskListener != null)
                        onAddDownloadTaskListener.onRoomInfoGetFailed("没有找到对应清晰度");
                    return;
                }
                int targetDefinitionType = validDefinition.ordinal();

                GetRequest vRequest = new GetRequest(downloadManager.getDownloadUrl(roomData, targetDefinitionType));

                String videoFileName = getUniqueFileName(fileName, roomData.videoId, vRequest.getBaseUrl());
                String videoDownloadKey = downloadManager.getVideoDownloadKey(roomData.videoId, targetDefinitionType);
                // The video id is narrowed to int for the manager.
                downloadManager.addVideoTask(videoFileName, videoDownloadKey, vRequest, listener, (int) roomData.videoId,
                        targetDefinitionType, targetType, token, extraInfo);

                GetRequest sRequest = new GetRequest(roomData.packageSignal.packageUrl);
                String signalFileName = getSignalTaskKey(roomData.videoId);
                // Same signal task as the single-definition overload, under the same "s_" key.
                downloadManager.addVideoTask(signalFileName, getSignalTaskKey(roomData.videoId),
                        sRequest, listener, (int) roomData.videoId, targetDefinitionType, 0, token, extraInfo);

                if (onAddDownloadTaskListener != null) {
                    onAddDownloadTaskListener.onAddDownloadTaskSuccess();
                }
            }

            @Override
            public void onFailure(LPError errorObj) {
                if (onAddDownloadTaskListener != null) {
                    onAddDownloadTaskListener.onRoomInfoGetFailed(errorObj.getCode() + "|" + errorObj.getMessage());
                }
            }
        });
    }

    /**
     * E.g. videoId 42 gives "s_42". It does not depend on the definition, so every definition of
     * one video shares this signal key.
     */
    private String getSignalTaskKey(long videoId) {
        return "s_" + String.valueOf(videoId);
    }

    private String getUniqueFileName(String customFileName, long videoId, String videoUrl) {
        // The extension comes from the download URL, so the local file keeps the server's file
        // type.
        return customFileName + "_" + videoId + "." + MimeTypeMap.getFileExtensionFromUrl(videoUrl);
    }

    /**
     * Only errors are passed on; finish and progress events are ignored, so callers learn of
     * completion by other means.
     */
    private static class PlaybackDownloadListenerWrapper extends DownloadListener {

        private OnAddDownloadTaskListener onAddDownloadTaskListener;

        public PlaybackDownloadListenerWrapper(OnAddDownloadTaskListener onAddDownloadTaskListener) {
            this.onAddDownloadTaskListener = onAddDownloadTaskListener;
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorInfo, Exception ex) {
            if (onAddDownloadTaskListener != null) {
                // errorInfo is passed as it is, not in the "code|message" form used for load
                // failures.
                onAddDownloadTaskListener.onRoomInfoGetFailed(errorInfo);
            }
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {

        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {

        }
    }
}
