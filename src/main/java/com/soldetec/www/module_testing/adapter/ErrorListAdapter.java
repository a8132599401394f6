/*
 * Shows a flattened tree of NodeBean categories in a list, indenting each row by its depth and
 * giving leaves and expandable parents different icons. Tapping a parent row passes the backing
 * list and that node to TreeUtils.filterNodeList, then refreshes the list. Tapping a leaf, or the
 * right arrow of any row, reports the category id and name to the FavoriteThreeCall set through
 * setmCall. setMysave switches the count wording between the wrong-question form and the
 * saved-question form.
 */
package com.soldetec.www.module_testing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.call.FavoriteThreeCall;
import com.soldetec.www.module_testing.utils.TreeUtils;

import java.util.List;

public class ErrorListAdapter extends BaseAdapter {
    private List<NodeBean> errorMainDataList;
    private Context mContext;
    private FavoriteThreeCall mCall;
    /**
     * When true, rows show the plain question total and hide the right-answer count.
     */
    private boolean isMysave = false;

    public ErrorListAdapter(List<NodeBean> errorMainDataList, Context mContext) {
        this.errorMainDataList = errorMainDataList;
        this.mContext = mContext;
    }

    public void setMysave(boolean mysave) {
        isMysave = mysave;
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
        NodeBean nodeBean = (NodeBean) getItem(position);
        ErrorListHolder holder;
        View view;
        // New rows get one holder and two click listeners bound to the row view, and recycled rows
        // keep them. The node they act on is read from the right arrow's tag, which is set at the
        // end of each bind.
        if (convertView == null) {
            holder = new ErrorListHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.test_errorlist_item, null);

            holder.icon = view.findViewById(R.id.icon);
            holder.right = view.findViewById(R.id.right);
            holder.bq = view.findViewById(R.id.bq);
            holder.count_tv = view.findViewById(R.id.count_tv);
            holder.right_count_tv = view.findViewById(R.id.right_count_tv);
            holder.fgx_v = view.findViewById(R.id.fgx_v);

            view.setTag(holder);
            view.setOnClickListener(new NodeOnClickListener(view));
            holder.right.setOnClickListener(new NodeOnClickListener(view));
        } else {
            view = convertView;
            holder = (ErrorListHolder) view.getTag();
        }
        holder.bq.setText(nodeBean.getClassIfBean().getName());
        //按层级缩进图标
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The indent grows by 30 px per level, so depth 2 gives a 60 px left margin; only depth 0
        // rows show the fgx_v separator.
        layoutParams.setMargins(30 * nodeBean.getDeepLevel(), 0, 0, 0);
        holder.icon.setLayoutParams(layoutParams);
        if (nodeBean.getDeepLevel() == 0) {
            holder.fgx_v.setVisibility(View.VISIBLE);

        } else {
            holder.fgx_v.setVisibility(View.GONE);
        }

        // Zero children marks a leaf, which gets the yd icon. Parents show public_reduce when
        // expanded and public_add when collapsed.
        if (nodeBean.getChildCount() == 0) {
            holder.icon.setImageResource(R.drawable.yd);
            holder.right.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.VISIBLE);
            if (nodeBean.isExpand()) {
                holder.icon.setImageResource(R.drawable.public_reduce);
            } else {
                holder.icon.setImageResource(R.drawable.public_add);
            }
        }


        if (!isMysave) {
            holder.count_tv.setText("共" + nodeBean.getClassIfBean().getCount() + "道错题");
            holder.right_count_tv.setText("已做对" + nodeBean.getClassIfBean().getRight_count() + "道");
        } else {
            holder.count_tv.setText("共" + nodeBean.getClassIfBean().getCount() + "道题");
            holder.right_count_tv.setVisibility(View.GONE);
        }
        // This must be refreshed on every bind because the click listener finds its node here, not
        // from the position.
        holder.right.setTag(nodeBean);
        return view;
    }

    public void setmCall(FavoriteThreeCall mCall) {
        this.mCall = mCall;
    }

    class ErrorListHolder {
        private ImageView icon, right;
        private TextView bq, count_tv, right_count_tv;
        View fgx_v;
    }

    class NodeOnClickListener implements View.OnClickListener {
        private View mView;

        public NodeOnClickListener(View view) {
            mView = view;
        }

        @Override
        public void onClick(View v) {
            // mView is the row itself, so the row listener and the arrow listener both resolve the
            // same holder and node.
            ErrorListHolder holder = (ErrorListHolder) mView.getTag();
            NodeBean nodeBean = (NodeBean) holder.right.getTag();

            if (v.getId() == R.id.right) {
                // With no callback set, taps that would open a category do nothing, while
                // expanding and collapsing parents still works.
                if (mCall == null) return;
                mCall.getThreeData(nodeBean.getClassIfBean().getClassify_id(), nodeBean.getClassIfBean().getName());
            } else {
                if (nodeBean.getChildCount() > 0) {
                    TreeUtils.filterNodeList(errorMainDataList, nodeBean);
                    notifyDataSetChanged();
                } else {
                    if (mCall == null) return;
                    mCall.getThreeData(nodeBean.getClassIfBean().getClassify_id(), nodeBean.getClassIfBean().getName());

                }
            }
        }
    }
}
