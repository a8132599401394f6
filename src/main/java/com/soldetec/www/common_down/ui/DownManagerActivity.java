/*
 * Shows the download tasks with a status line of finished file names. It refreshes through a
 * main-thread Handler: a RESHVIDEO or RESHDOING message asks BjyBackPlayDownManager for the tasks
 * and the finished names, which arrive synchronously through the two callbacks. While any task is
 * still running without an error, getDownVideo schedules one more RESHDOING a second later, so the
 * list polls until every task has finished or failed. Deleting a row only schedules a refresh.
 * onDestroy removes pending messages so polling stops with the screen.
 */
package com.soldetec.www.common_down.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.download.DownloadTask;
import com.soldetec.www.app.R;
import com.soldetec.www.common_down.BjyBackPlayDownManager;
import com.soldetec.www.common_down.adapter.DownVideoAdapter;
import com.soldetec.www.common_down.call.DownVideoCall;
import com.soldetec.www.common_down.call.DownVideoStrCall;
import com.soldetec.www.common_down.call.VideoDeleteCall;
import com.soldetec.www.common_down.config.DownVideoMessageTypeConfig;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程缓存：下载任务列表（进度、删除）
 */
@Route(path = "/down/downmager")
public class DownManagerActivity extends BaseActivity implements DownVideoCall, DownVideoStrCall, VideoDeleteCall {
    private TopBarView down_top;
    private TextView down_done_tv;
    private MultipleStatusView multipleStatusView;
    private List<DownloadTask> tasks;
    private DownVideoAdapter mAdapter;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // RESHVIDEO: 列表有变化；RESHDOING: 下载中的进度刷新
            if (msg.what == DownVideoMessageTypeConfig.RESHVIDEO || msg.what == DownVideoMessageTypeConfig.RESHDOING) {
                // Both calls report back synchronously: first the task list, then the finished
                // names.
                BjyBackPlayDownManager.Instance().getAllDownVideo(DownManagerActivity.this);
                BjyBackPlayDownManager.Instance().getDownVideoName(DownManagerActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.down_manager_layout);
        down_top = getViewById(R.id.down_top);
        down_top.getCenterTextView().setText(R.string.down_title);
        down_done_tv = getViewById(R.id.down_done_tv);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        ListView listView = getViewById(R.id.down_lv);
        // The adapter keeps this same list, so it must be refilled in place, not replaced.
        tasks = new ArrayList<>();
        mAdapter = new DownVideoAdapter(tasks, this, this);
        listView.setAdapter(mAdapter);
        // Loads the list once at start. Any further polling is decided in getDownVideo.
        mHandler.sendEmptyMessage(DownVideoMessageTypeConfig.RESHVIDEO);
    }

    @Override
    protected void setListener() {
        down_top.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is treated as the back button.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void getDownVideo(List<DownloadTask> videoListData) {
        tasks.clear();
        // Refilled in place so that the adapter sees the new contents.
        tasks.addAll(videoListData);
        mAdapter.notifyDataSetChanged();
        if (tasks.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
        for (DownloadTask task : tasks) {
            // One running task is enough to keep polling. A failed task does not count as running.
            if (!task.isFinished() && task.getError() == null) {
                // Removing first keeps at most one pending tick, however often refreshes come in.
                mHandler.removeMessages(DownVideoMessageTypeConfig.RESHDOING);
                mHandler.sendEmptyMessageDelayed(DownVideoMessageTypeConfig.RESHDOING, 1000);
                break;
            }
        }
    }

    @Override
    public void getDownVideoToName(List<String> videoListNameData) {
        // Only finished videos are listed. With none, the text is just the prefix.
        down_done_tv.setText("已缓存：" + TextUtils.join("，", videoListNameData));
    }

    @Override
    public void isAllDeleteVideo(boolean isAll) {
        // The flag is not used. Every delete simply triggers a full reload.
        mHandler.sendEmptyMessage(DownVideoMessageTypeConfig.RESHVIDEO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second polling, so no callback runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
