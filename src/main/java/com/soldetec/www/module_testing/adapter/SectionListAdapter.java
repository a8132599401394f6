/*
 * Renders a flat list of NodeBean rows as an indented tree of sections. Each row shows a name, a
 * count, an accuracy label and a progress bar. getView binds the node at a position into a
 * recycled row whose child views are cached in an ErrorListHolder tag. NodeOnClickListener reads
 * that tag at click time, so a click acts on whatever node the row currently shows. Clicking a
 * node with children hands the shared list to TreeUtils.filterNodeList and redraws; clicking a
 * leaf or the right icon goes to the FavoriteThreeCall set through setmCall.
 */
package com.soldetec.www.module_testing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.call.FavoriteThreeCall;
import com.soldetec.www.module_testing.utils.TreeUtils;

import java.util.List;

public class SectionListAdapter extends BaseAdapter{
    /**
     * Held by reference: TreeUtils.filterNodeList on click, and any caller that changes the list
     * it passed in, alter what the adapter shows once notifyDataSetChanged runs.
     */
    private List<NodeBean> errorMainDataList;
    private Context mContext;
    /**
     * Stays null until setmCall is called; while null, leaf clicks and right-icon clicks return
     * without effect.
     */
    private FavoriteThreeCall mCall;
    public SectionListAdapter(List<NodeBean> errorMainDataList, Context context) {
        this.errorMainDataList=errorMainDataList;
        mContext=context;
    }

    @Override
    public int getCount() {
        return errorMainDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return errorMainDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NodeBean mBean=(NodeBean)getItem(position);
        final ErrorListHolder holder;
        View view;
        // A fresh row looks up its views once and stores them as the tag. Both listeners receive
        // the row itself, not this position's node, so they can still reach the current holder
        // after the row is recycled.
        if (convertView == null) {
            holder=new ErrorListHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.test_section_item,null);
            holder.icon=view.findViewById(R.id.icon);
            holder.right=view.findViewById(R.id.right);
            holder.bq=view.findViewById(R.id.bq);
            holder.count_tv=view.findViewById(R.id.count_tv);
            holder.right_count_tv=view.findViewById(R.id.right_count_tv);
            holder.fgx_v=view.findViewById(R.id.fgx_v);
            holder.progress=view.findViewById(R.id.progress);
            view.setTag(holder);
            view.setOnClickListener(new NodeOnClickListener(view));
            holder.right.setOnClickListener(new NodeOnClickListener(view));
        } else {
            view = convertView;
            holder = (ErrorListHolder) view.getTag();
        }
        holder.bq.setText(mBean.getClassIfBean().getName());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Indents by 30 pixels per tree level: a node at level 2 gets a left margin of 60, and a
        // top-level node gets 0.
        params.setMargins(30 * mBean.getDeepLevel(),0,0,0);
        holder.icon.setLayoutParams(params);
        // The else branch is needed because a recycled row may have been showing a top-level node.
        if (mBean.getDeepLevel()==0){
            holder.fgx_v.setVisibility(View.VISIBLE);
        }else{
            holder.fgx_v.setVisibility(View.GONE);
        }
        // Leaves get the fixed yd icon. Parents show the reduce or the add icon, depending on
        // isExpand.
        if (mBean.getChildCount() == 0) {
            holder.icon.setImageResource(R.drawable.yd);
            holder.right.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.VISIBLE);
            if (mBean.isExpand()){
                holder.icon.setImageResource(R.drawable.public_reduce);
            }else{
                holder.icon.setImageResource(R.drawable.public_add);
            }
        }
        holder.count_tv.setText(mBean.getClassIfBean().getCount());
        holder.right_count_tv.setText("正确率"+mBean.getClassIfBean().getRight_count());
        // Reset on every bind, which keeps clicks on a recycled row pointing at its current node.
        holder.right.setTag(mBean);
        // progress scale is percent * 100, so two decimal places are kept
        holder.progress.setMax(10000);
        // The accuracy text is a number with an optional percent sign: "85.5%" becomes 85.5 * 100
        // = 8550 out of 10000. A null value leaves the bar at 0.
        if (mBean.getClassIfBean().getRight_count()!=null){
            double progress_max = Double.parseDouble((mBean.getClassIfBean().getRight_count().replace("%",""))) * 100;
            int progress_int = Double.valueOf(progress_max).intValue();
            try{
                holder.progress.setProgress(progress_int);
            }catch (Exception e){
                holder.progress.setProgress(progress_int);
            }

        }else{
            holder.progress.setProgress(0);
        }
        return view;
    }
    class ErrorListHolder{
        private ImageView icon;
        private ImageView right;
        private TextView bq;
        private TextView count_tv;
        private TextView right_count_tv;
        View fgx_v;
        ProgressBar progress;
    }
    /**
     * Shared by the row and its right icon; the id of the clicked view tells them apart.
     */
    class NodeOnClickListener implements View.OnClickListener {
        private View mView;
        public NodeOnClickListener(View view) {
            mView=view;
        }

        @Override
        public void onClick(View view) {
            ErrorListHolder holder=(ErrorListHolder)mView.getTag();
            NodeBean tag=(NodeBean)holder.right.getTag();
            // The right icon skips the expand step and goes straight to the purchase check, even
            // when the node has children.
            if (view.getId() == R.id.right){
                if (mCall == null) {
                    return;
                }
                // A user_is_buy of 0 shows a not-purchased toast and skips the callback. Any other
                // value passes the section's classify_id and name to the callback.
                if (tag.getClassIfBean().isUser_is_buy()==0) {
                    Toast.makeText(mContext,"您还未购买！",Toast.LENGTH_SHORT).show();
                } else {
                    mCall.getThreeData(tag.getClassIfBean().getClassify_id(),tag.getClassIfBean().getName());
                }
            }else{
                // A node with children is handed, with the shared list, to
                // TreeUtils.filterNodeList; notifyDataSetChanged then redraws from the list as it
                // now stands.
                if (tag.getChildCount()>0) {
                    TreeUtils.filterNodeList(errorMainDataList,tag);
                    notifyDataSetChanged();
                } else {
                    if (mCall == null) {
                        return;
                    }
                    if (tag.getClassIfBean().isUser_is_buy()==0) {
                        Toast.makeText(mContext,"您还未购买！",Toast.LENGTH_SHORT).show();
                    } else {
                        mCall.getThreeData(tag.getClassIfBean().getClassify_id(),tag.getClassIfBean().getName());
                    }
                }
            }
        }
    }

    public void setmCall(FavoriteThreeCall mCall) {
        this.mCall = mCall;
    }
}
