/*
 * Grid adapter that shows each category title and keeps the chosen ids in one set. getView, the
 * bulk setters and getStringSet all share that set. Tapping a cell toggles its id, redraws every
 * cell so each background follows set membership, and then tells the context, cast to
 * SelectClassCall, that the choice changed. The set keeps insertion order, so ids come back in the
 * order they were chosen.
 */
package com.soldetec.www.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.call.SelectClassCall;
import com.soldetec.www.module_main.bean.CourseSelectClassData;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 分类选择网格：点击一项切换选中，选中的分类id保存在set中
 */
public class CourseSelectClassAdapter extends BaseAdapter {
    private List<CourseSelectClassData> lists;
    private Context mContext;
    /**
     * getStringSet returns this set itself, so callers see the live selection. Adding an id that
     * is already present has no effect.
     */
    private Set<String> stringSet = new LinkedHashSet<>();

    /**
     * @param mContext 同时是SelectClassCall，每次切换后回调
     */
    public CourseSelectClassAdapter(List<CourseSelectClassData> lists, Context mContext) {
        this.lists = lists;
        this.mContext = mContext;
    }

    /**
     * true 全部选中，false 全部取消
     */
    public void setSelect(boolean all) {
        // Clearing first means false empties the selection and true leaves exactly the ids in
        // lists. This does not redraw; the caller must call notifyDataSetChanged to show it.
        stringSet.clear();
        if (all) {
            for (CourseSelectClassData data : lists) {
                stringSet.add(data.getId());
            }
        }
    }

    public void setHaveSelect(String[] ids) {
        // Adds to the current selection without clearing it. Ids already selected are kept once.
        stringSet.addAll(Arrays.asList(ids));
    }

    public Set<String> getStringSet() {
        return stringSet;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, so the text, background and click listener are set again for
        // every position below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_selectclass_item, parent, false);
        }
        final CourseSelectClassData data = lists.get(position);
        TextView tv = convertView.findViewById(R.id.class_tv);
        tv.setText(data.getTitle());
        boolean selected = stringSet.contains(data.getId());
        tv.setBackgroundResource(selected ? R.color.main_bg : R.color.public_gray);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was absent, so one tap deselects a chosen id or
                // selects an unchosen one.
                if (!stringSet.remove(data.getId())) {
                    stringSet.add(data.getId());
                }
                // Redraws all cells before the callback, so the grid already shows the new state
                // when the listener reads the set.
                notifyDataSetChanged();
                ((SelectClassCall) mContext).userSelectOcc();
            }
        });
        return convertView;
    }
}
