/*
 * ListView adapter showing only each PracticeData's classify_name in a test_practice_item row.
 */
package com.soldetec.www.module_testing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.bean.PracticeData;

import java.util.List;

/**
 * 试卷列表
 */
public class PracticeItemAdapter extends BaseAdapter {
    private List<PracticeData> practiceDataList;
    private Context mContext;

    public PracticeItemAdapter(List<PracticeData> practiceDataList, Context mContext) {
        this.practiceDataList = practiceDataList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return practiceDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return practiceDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; every bind resets the name text, so no stale value remains.
        View view = convertView;
        if (view == null) {
            // With a null parent the layout root's layout_ attributes are not applied, and the
            // ListView supplies default params instead.
            view = LayoutInflater.from(mContext).inflate(R.layout.test_practice_item, null);
        }
        ((TextView) view.findViewById(R.id.name_tv)).setText(practiceDataList.get(position).getClassify_name());
        return view;
    }
}
