/*
 * Feeds an ExpandableListView with a course outline. Each group is one CourseInfoListBean and its
 * children are the CourseInfoChildData items from that bean's getChild() list. Group rows show the
 * period title and the title. Child rows show the period title, a status icon and a label chosen
 * from play_type, and a download button that hands the row's bean to the VideoStatusCall set
 * through setmCall. Rows recycle convertView through view holders stored as the view's tag.
 */
package com.soldetec.www.module_course.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_course.bean.CourseInfoListBean;
import com.soldetec.www.module_course.call.VideoStatusCall;

import java.util.List;

public class OutLineAdapter implements ExpandableListAdapter {

    private List<CourseInfoListBean> lists;
    private Context mContext;
    private VideoStatusCall mCall;

    /**
     * The callback is read when a click happens, not when the row is bound, so rows bound before
     * this call still reach a callback set later.
     */
    public void setmCall(VideoStatusCall mCall) {
        this.mCall = mCall;
    }

    public OutLineAdapter(List<CourseInfoListBean> lists, Context mContext) {
        this.lists = lists;
        this.mContext = mContext;
    }

    /**
     * Observers are dropped, so this adapter never tells the list that data changed; editing lists
     * does not redraw rows by itself.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return lists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any exception, such as a null child list or a bad group position, is turned into zero
        // children, so such a group expands to nothing instead of crashing.
        try {
            return lists.get(groupPosition).getChild().size();
        }catch (Exception e){
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return lists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This does not have the guard that getChildrenCount has, so a null child list throws
        // here.
        return lists.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so the first child of every group has the id 0 even though
        // hasStableIds reports true.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The layout is inflated and its views looked up only for a new row; a recycled row gets
        // its cached holder back from the tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_outgroup_item, null);
            holder.tv_group_time = convertView.findViewById(R.id.tv_group_time);
            holder.tv_group_name = convertView.findViewById(R.id.tv_group_name);
            holder.left_ll = convertView.findViewById(R.id.left_ll);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        CourseInfoListBean bean = (CourseInfoListBean) getGroup(groupPosition);
        holder.tv_group_time.setText(bean.getPeriods_title());
        holder.tv_group_name.setText(bean.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_outchild_item, null);
            holder.time = convertView.findViewById(R.id.time);
            holder.img = convertView.findViewById(R.id.img_child_head);
            holder.course_time = convertView.findViewById(R.id.course_time);
            holder.downVideo = convertView.findViewById(R.id.downVideo);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final CourseInfoChildData bean = (CourseInfoChildData) getChild(groupPosition,childPosition);
        holder.time.setText(bean.getPeriods_title());
        setVideoState(bean.getPlay_type(), holder);
        //下载视频
        holder.downVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the click is ignored.
                if (mCall == null){
                    return;
                }
                mCall.getVideoCall(bean);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Maps play_type "1" to "4" to an icon and a label, and only "3" uses the playback icon. Any
     * other value changes nothing, so a recycled row keeps its previous icon and text. A null
     * play_type throws, because equals is called on it.
     */
    private void setVideoState(String play_type, ChildViewHolder holder) {
        if (play_type.equals("1")) {
            //未开始
            holder.img.setImageResource(R.drawable.course_55_video);
            holder.course_time.setText("未开始");
        } else if (play_type.equals("2")) {
            //进行中
            holder.img.setImageResource(R.drawable.course_55_video);
            holder.course_time.setText("进行中");
        } else if (play_type.equals("3")) {
            //回放
            holder.img.setImageResource(R.drawable.course_playback);
            holder.course_time.setText("回放");
        }else if (play_type.equals("4")){
            //已停播
            holder.img.setImageResource(R.drawable.course_55_video);
            holder.course_time.setText("已停播");
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // This reports false even when lists is empty.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Combined ids are always 0 for both groups and children.
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    class GroupViewHolder {
        TextView tv_group_time, tv_group_name;
        LinearLayout left_ll;
    }

    class ChildViewHolder {
        TextView time, course_time;
        ImageView img, downVideo;
    }
}
