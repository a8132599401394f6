/*
 * Flattens a LiveMianListData into one list of mixed objects and renders it in a RecyclerView with
 * two layouts. getItemViewType picks the row kind by instanceof alone, so creation and binding
 * agree without extra state. The list is filled only in the constructor, so new data needs a new
 * adapter.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.call.LiveMainCall;
import com.wb.baselib.image.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Live schedule rows: each day title (view type 0) followed by that day's lessons (type 1).
 * A lesson tap goes to the call set with setmCall, read at tap time.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Titles and lesson beans in display order; being a String is what marks a row as a header.
     */
    private List<Object> items = new ArrayList<>();
    private LiveMainCall mCall;

    public ArticleAdapter(Context context, LiveMianListData data) {
        this.mContext = context;
        for (String title : data.getTitles()) {
            items.add(title);
            // A title with no mapped list still gets its header row; e.g. titles [A, B] with only
            // A mapped to two lessons gives A, l1, l2, B.
            if (data.getMap().get(title) != null) {
                items.addAll(data.getMap().get(title));
            }
        }
    }

    public void setmCall(LiveMainCall mCall) {
        this.mCall = mCall;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType == 0 ? R.layout.main_item_live_title : R.layout.main_item_live, parent, false);
        // An empty anonymous ViewHolder is enough because lesson views are looked up by id on each
        // bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows only set text, so the title layout's root view must itself be a TextView or
        // the cast below throws.
        if (getItemViewType(position) == 0) {
            ((TextView) holder.itemView).setText((String) items.get(position));
            return;
        }
        final LiveMainListBean bean = (LiveMainListBean) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.live_title_tv)).setText(bean.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.live_time_tv)).setText(bean.getStart_play() + "-" + bean.getEnd_play());
        GlideManager.getInstance().setCommonPhoto(holder.itemView.findViewById(R.id.live_img), R.drawable.list_qst, mContext, bean.getCourse_cover(), true);
        // A new listener replaces the one left on a recycled view, so a tap reports the bean bound
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no call set, taps are ignored.
                if (mCall != null) {
                    mCall.getLiveMainOb(bean);
                }
            }
        });
    }
}
