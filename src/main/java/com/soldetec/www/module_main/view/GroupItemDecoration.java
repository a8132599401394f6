package com.soldetec.www.module_main.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap above each group header row (view type 0) except the first, so days stand apart.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && parent.getAdapter().getItemViewType(position) == 0) {
            outRect.top = 24;
        }
    }
}
