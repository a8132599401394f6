/*
 * Lists answer records grouped by date. Each group row shows a colored summary header and a nested
 * MyListView of that group's items, filled by a RecordStatusChildAdapter. The first row shows
 * fgx_tv and hides v1 and test_tv; every other row does the opposite.
 */
package com.soldetec.www.module_testing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.bean.RecordStatusData;
import com.wb.baselib.utils.SpanUtil;
import com.wb.baselib.utils.TimeUtils;
import com.wb.baselib.view.MyListView;

import java.util.List;

public class RecordStatusAdapter extends BaseAdapter {
    private List<RecordStatusData> recordStatusDataList;
    private Context mContext;


    public RecordStatusAdapter(List<RecordStatusData> recordStatusDataList, Context mContext) {
        this.recordStatusDataList = recordStatusDataList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return recordStatusDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordStatusDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordStatusData recordStatusData = (RecordStatusData) getItem(position);
        RecordStatusHolder holder;
        View view;
        if (convertView == null) {
            holder = new RecordStatusHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.test_recordstatus_layout, null);
            holder.myListView = view.findViewById(R.id.mlv);
            holder.textView = view.findViewById(R.id.title);
            holder.test_tv = view.findViewById(R.id.test_tv);
            holder.fgx_tv = view.findViewById(R.id.fgx_tv);
            holder.v1 = view.findViewById(R.id.v1);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RecordStatusHolder) view.getTag();
        }

        if (position == 0) {
            holder.v1.setVisibility(View.GONE);
            holder.test_tv.setVisibility(View.GONE);
            holder.fgx_tv.setVisibility(View.VISIBLE);
        } else {
            holder.fgx_tv.setVisibility(View.GONE);
            holder.test_tv.setVisibility(View.VISIBLE);
            holder.v1.setVisibility(View.VISIBLE);
        }


        String time=recordStatusData.getTime();
        // The record's time string is compared with today's date formatted as yyyy-MM-dd. Only an
        // exact match is replaced by 今天, so any other string is shown as given.
        if (TimeUtils.newInsantce().getNewTime("yyyy-MM-dd").equals(time)){
            time="今天";
        }
        // Builds, for example, 今天(共答12道  正确率75%) from do_num 12 and accuracy 75, with the count
        // colored main_bg and the percentage colored gree_color.
        SpanUtil.create().addSection(time + "(共答")
                .addForeColorSection(recordStatusData.getDo_num(), mContext.getResources().getColor(R.color.main_bg))
                .addSection("道  ").addSection("正确率").addForeColorSection(recordStatusData.getAccuracy() + "%", mContext.getResources().getColor(R.color.gree_color)).addSection(")").showIn(holder.textView);
        // A new child adapter is made on every bind, so a recycled row always shows its current
        // group's items; the divider is cleared each time as well.
        RecordStatusChildAdapter adapter = new RecordStatusChildAdapter(recordStatusData.getData(), mContext);
        holder.myListView.setAdapter(adapter);
        holder.myListView.setDivider(null);
        return view;
    }


    class RecordStatusHolder {
        MyListView myListView;
        TextView textView, test_tv,fgx_tv;
        TextView v1;

    }
}
