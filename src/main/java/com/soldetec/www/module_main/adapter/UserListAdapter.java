/*
 * ListView adapter that binds each UserMainBean of the caller's list to one row of icon, name and
 * extra text, reusing recycled rows.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.UserMainBean;

import java.util.List;

/**
 * Profile menu rows: icon, name and the optional extra text. getItem returns the UserMainBean.
 */
public class UserListAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserMainBean> list;

    public UserListAdapter(Context context, List<UserMainBean> list) {
        this.mContext = context;
        this.list = list;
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
        // The position serves as the id, so ids shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflated when no recycled row is given; every bind sets all three views, so a
        // reused row shows no stale content.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_item_user, parent, false);
        }
        UserMainBean bean = list.get(position);
        ((ImageView) convertView.findViewById(R.id.user_icon_img)).setImageResource(bean.getResIcon());
        ((TextView) convertView.findViewById(R.id.user_name_tv)).setText(bean.getResName());
        ((TextView) convertView.findViewById(R.id.user_ext_tv)).setText(bean.getResExt());
        return convertView;
    }
}
