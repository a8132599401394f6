/*
 * Renders the items of one dated record group as rows with a name and a done-of-total line. A tap
 * sends the user through ARouter to either an analysis screen or a test screen. Every bind sets
 * the listener again, capturing that position's record, so recycled rows open the right item.
 */
package com.soldetec.www.module_testing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.bean.RecordListData;

import java.util.List;

public class RecordStatusChildAdapter extends BaseAdapter {
    private List<RecordListData> recordListDataList;
    private Context mContext;

    public RecordStatusChildAdapter(List<RecordListData> recordListDataList, Context mContext) {
        this.recordListDataList = recordListDataList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return recordListDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordListDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordStatusChildHolder holder;
        View view;
        final RecordListData recordListData = (RecordListData) getItem(position);
        if (convertView == null) {
            holder = new RecordStatusChildHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.test_recordchild_item, null);
            holder.context_tv = view.findViewById(R.id.context_tv);
            holder.title = view.findViewById(R.id.title_tv);
            holder.bt_rel = view.findViewById(R.id.bt_rel);
            holder.toactivity_rel = view.findViewById(R.id.toactivity_rel);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RecordStatusChildHolder) view.getTag();
        }
        // bt_rel shows on every row but the last, so a one-item list hides it on its only row.
        if (position == recordListDataList.size() - 1) {
            holder.bt_rel.setVisibility(View.GONE);
        } else {
            holder.bt_rel.setVisibility(View.VISIBLE);
        }
        // The done count is ques_count minus not_count: "20" and "5" give 共20道, then two tabs,
        // then 做了15道. Both must parse as integers, or Integer.parseInt throws
        // NumberFormatException.
        holder.context_tv.setText("共" + recordListData.getQues_count() + "道\t\t做了" + (Integer.parseInt(recordListData.getQues_count()) - Integer.parseInt(recordListData.getNot_count())) + "道");
        holder.title.setText(recordListData.getName());
        holder.toactivity_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_sub of "1" opens the analysis screen with the record id as reId, type "1",
                // an empty ques_id and testType 1. Any other value opens the test screen with the
                // id as classId, testType 8 and the name as testTypeName. The equals call needs
                // is_sub to be non-null.
                if(recordListData.getIs_sub().equals("1")){
                    ARouter.getInstance().build("/analisys/commonanalisys")
                            .withString("reId",recordListData.getId()).withString("type","1").withString("ques_id","").withInt("testType",1).navigation();
                }else{
                    ARouter.getInstance().build("/dotesting/test")
                            .withString("classId", recordListData.getId())
                            .withInt("testType", 8)
                            .withString("testTypeName", recordListData.getName()).navigation();

                }

            }
        });
        return view;
    }

    class RecordStatusChildHolder {
        TextView context_tv, title;
        RelativeLayout bt_rel, toactivity_rel;
    }
}
