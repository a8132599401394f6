package com.wb.baselib.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The app's settings of a SmartRefreshLayout. */
public class RefreshUtils {
    private final SmartRefreshLayout layout;

    private RefreshUtils(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    public static RefreshUtils getInstance(SmartRefreshLayout layout, Context c) {
        return new RefreshUtils(layout);
    }

    /** Pull-down refresh and pull-up load-more both on. */
    public void defaultRefreSh() {
        layout.setEnableRefresh(true);
        layout.setEnableLoadMore(true);
    }

    /**
     * A load has ended: stops the refresh and load-more indicators. Load-more stays on whatever the
     * flag says (callers give it opposite meanings and report the last page themselves).
     */
    public void isLoadData(boolean flag) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}
