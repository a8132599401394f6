/*
 * Switches a frame layout between its own content children and status views that are built on
 * demand. Each show method builds its view on the first call, adds it as a full-size child and
 * then calls show. show walks all children and leaves one set visible: the target status view, or
 * for showContent every child that is not a status view. Retry clicks go through a lambda that
 * reads retryListener at click time, so a listener set after the view was built still applies.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its XML children (content) or one of the loading / empty / error / no-network
 * views; the last call wins. A click on the empty, error or no-network view calls the retry listener.
 */
public class MultipleStatusView extends FrameLayout {
    private View loadingView, emptyView, errorView, noNetworkView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener l) {
        retryListener = l;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(getContext()));
            box.addView(text("加载中..."));
            // The loading view gets no click handler, so tapping it never triggers a retry.
            loadingView = add(box, false);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = add(text("暂无数据"), true);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = add(text("加载失败，点击重试"), true);
        }
        show(errorView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = add(text("网络异常，点击重试"), true);
        }
        show(noNetworkView);
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View add(View v, boolean retry) {
        if (retry) {
            v.setOnClickListener(view -> {
                if (retryListener != null) {
                    retryListener.onClick(view);
                }
            });
        }
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return v;
    }

    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Status views are recognised by identity with the four fields. A field that is still
            // null matches no child.
            boolean status = child == loadingView || child == emptyView || child == errorView || child == noNetworkView;
            // When target is null, content children are shown and every status view is hidden;
            // otherwise only the target is shown.
            child.setVisibility(child == target || (target == null && !status) ? VISIBLE : GONE);
        }
    }
}
