/*
 * Stacks a weighted fragment container above a row of tabs and switches fragments when a tab is
 * tapped. The setters only store icons, colours, titles, fragments and the listener, so
 * bindFrament must be called last: it builds one tab per title, reads the stored arrays by tab
 * index and shows fragment 0. select keeps a single fragment visible by hiding the previous one in
 * the same transaction, then repaints every tab. current holds the index on show and starts at -1,
 * so the first select hides nothing.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.www.app.R;
import com.wb.baselib.jptabbar.OnTabSelectListener;

import java.util.List;

/**
 * Fragment container above a tab bar. bindFrament shows fragment 0; a tab click shows its
 * fragment (added on first show, the old one hidden) unless onInterruptSelect returns true.
 */
public class BottomBarView extends LinearLayout {
    private final FrameLayout container;
    private final LinearLayout bar;
    private int[] noIcons, selectIcons;
    private int selectColor, noColor;
    private String[] titles;
    private List<? extends Fragment> fragments;
    private FragmentManager fm;
    private OnTabSelectListener listener;
    private int current = -1;

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        // FragmentTransaction.add places fragments by view id, so the container needs a fixed id.
        container.setId(R.id.baselib_bottom_container);
        // Height 0 with weight 1 gives the container all the height the bar leaves free.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        bar.setId(R.id.baselib_bottom_bar);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomBarView setBottomNoIcon(int... drawableRes) {
        noIcons = drawableRes;
        return this;
    }

    public BottomBarView setBottomSelectIcon(int... drawableRes) {
        selectIcons = drawableRes;
        return this;
    }

    public BottomBarView setBottomTextSelectColor(int colorRes) {
        selectColor = getResources().getColor(colorRes);
        return this;
    }

    public BottomBarView setBottomTextNoColor(int colorRes) {
        noColor = getResources().getColor(colorRes);
        return this;
    }

    public BottomBarView setBottomTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public BottomBarView setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public void setBottomLister(OnTabSelectListener l) {
        listener = l;
    }

    public void bindFrament(FragmentManager fm) {
        this.fm = fm;
        // One dp in pixels; it scales the tab padding and the 24dp icon size.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 4 * dp, 0, 4 * dp);
            tab.addView(new ImageView(getContext()), new LayoutParams(24 * dp, 24 * dp));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(12);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // select is called directly, so the listener is neither asked to interrupt nor told about
        // the first tab.
        select(0);
    }

    private void onTabClick(int index) {
        if (index == current || (listener != null && listener.onInterruptSelect(index))) {
            return;
        }
        select(index);
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void select(int index) {
        FragmentTransaction ft = fm.beginTransaction();
        if (current >= 0) {
            ft.hide(fragments.get(current));
        }
        Fragment f = fragments.get(index);
        // A fragment is added only the first time it is shown. After that it is shown again with
        // its state intact, because hidden fragments stay added.
        if (f.isAdded()) {
            ft.show(f);
        } else {
            ft.add(container.getId(), f);
        }
        // The transaction runs at once, so isAdded is already true on the next tap. Allowing state
        // loss keeps it from throwing after the state has been saved.
        ft.commitNowAllowingStateLoss();
        current = index;
        // In each tab, child 0 is the icon and child 1 the title, as bindFrament built them. Both
        // icon arrays need an entry for every title.
        for (int i = 0; i < bar.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) bar.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == index ? selectIcons[i] : noIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? selectColor : noColor);
        }
    }
}
