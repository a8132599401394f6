/*
 * Callback that receives a list of DownloadTask objects through one method.
 */
package com.soldetec.www.common_down.call;

import com.baijiayun.download.DownloadTask;

import java.util.List;

public interface DownVideoCall {
    void getDownVideo(List<DownloadTask> videoListData);
}
