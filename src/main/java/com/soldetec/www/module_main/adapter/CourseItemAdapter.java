/*
 * BaseAdapter over the caller's list of year beans, where each row builds one course view per
 * course inside a nested LinearLayout at bind time. Because the ListView recycles rows, getView
 * clears the nested layout before adding the current year's courses.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

/**
 * One row per year: the year, then that year's courses. A course tap opens /course/info with
 * course_id. The list is the caller's, so its notifyDataSetChanged shows added pages.
 */
public class CourseItemAdapter extends BaseAdapter {
    private List<CourseItemListBean> list;
    private Context mContext;

    public CourseItemAdapter(List<CourseItemListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; inflation happens only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_item_courseitem, parent, false);
        }
        CourseItemListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.year_tv)).setText(bean.getYear());
        LinearLayout course_ll = convertView.findViewById(R.id.course_ll);
        // A recycled row still holds the previous year's course views; without clearing, courses
        // from other rows would pile up here.
        course_ll.removeAllViews();
        // A year with a null course list shows only its year text.
        if (bean.getCourseList() == null) {
            return convertView;
        }
        for (final CourseItemListData data : bean.getCourseList()) {
            // Inflated with course_ll as parent but not attached, so layout params come from it
            // while addView below attaches the view exactly once.
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_course, course_ll, false);
            ((TextView) view.findViewById(R.id.course_title_tv)).setText(data.getTitle());
            GlideManager.getInstance().setCommonPhoto(view.findViewById(R.id.course_img), R.drawable.list_qst, mContext, data.getCourse_cover(), true);
            // The listener captures this iteration's final data, so each course view opens its own
            // course.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/course/info").withString("course_id", data.getId()).navigation();
                }
            });
            course_ll.addView(view);
        }
        return convertView;
    }
}
