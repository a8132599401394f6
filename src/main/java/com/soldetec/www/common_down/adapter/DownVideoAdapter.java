/*
 * Lists download tasks with name and status and a delete button per row. The task list is the
 * caller's own instance, so the caller refreshes rows by changing that list and calling
 * notifyDataSetChanged. Delete goes through the BjyBackPlayDownManager singleton, and the result
 * is reported to the VideoDeleteCall given at construction.
 */
package com.soldetec.www.common_down.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baijiayun.download.DownloadTask;
import com.soldetec.www.app.R;
import com.soldetec.www.common_down.BjyBackPlayDownManager;
import com.soldetec.www.common_down.call.VideoDeleteCall;

import java.util.List;

/**
 * 缓存列表：文件名、进度、删除
 */
public class DownVideoAdapter extends BaseAdapter {
    /**
     * Not copied: DownManagerActivity clears and refills this same list.
     */
    private List<DownloadTask> tasks;
    private Context mContext;
    private VideoDeleteCall mCall;

    public DownVideoAdapter(List<DownloadTask> tasks, Context mContext, VideoDeleteCall mCall) {
        this.tasks = tasks;
        this.mContext = mContext;
        this.mCall = mCall;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are reused, so every field and the delete listener are set again below for the
        // current row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.down_video_item, parent, false);
        }
        final DownloadTask task = tasks.get(position);
        ((TextView) convertView.findViewById(R.id.down_name_tv)).setText(task.getFileName());
        ((TextView) convertView.findViewById(R.id.down_progress_tv)).setText(task.getError() != null ? "下载失败"
                : task.isFinished() ? "已完成" : task.getProgress() + "%");
        convertView.findViewById(R.id.down_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is final and captured here, so a recycled row always deletes the task
                // it was last bound to.
                BjyBackPlayDownManager.Instance().deleteVideo(task, mCall);
            }
        });
        return convertView;
    }
}
