// Stand-in for the shizhefei ViewPagerIndicator's ScrollIndicatorView (com.shizhefei:ViewPagerIndicator): a scrollable row of tabs with a bar under the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private OnTransitionListener transitionListener;
    private OnItemSelectedListener itemSelectedListener;
    private ScrollBar scrollBar;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        updateTabs(selected, 0);
    }

    public void setScrollBar(ScrollBar bar) {
        scrollBar = bar;
        invalidate();
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, tabs);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void setCurrentItem(int position) {
        selected = position;
        scrollPosition = position;
        scrollOffset = 0;
        updateTabs(position, 0);
        final View tab = tabs.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        updateTabs(position, offset);
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    private void updateTabs(int position, float offset) {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float percent = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            transitionListener.onTransition(tabs.getChildAt(i), i, percent);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View from = tabs.getChildAt(scrollPosition);
        if (scrollBar == null || from == null) {
            return;
        }
        View to = tabs.getChildAt(scrollPosition + 1);
        float left = from.getLeft();
        float right = from.getRight();
        if (to != null && scrollOffset > 0) {
            left += (to.getLeft() - from.getLeft()) * scrollOffset;
            right += (to.getRight() - from.getRight()) * scrollOffset;
        }
        int bottom = getHeight() - getPaddingBottom();
        scrollBar.draw(canvas, (int) left, bottom - scrollBar.getHeight(), (int) right, bottom);
    }
}
