/*
 * Adapter for an IndicatorViewPager that pairs each fragment with a tab title by index. The page
 * count comes from the fragment list, so titles must hold at least as many entries as there are
 * fragments. Each tab view is inflated once and then reused, and its title and divider visibility
 * are set again on every bind.
 */
package com.wb.baselib.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.soldetec.www.app.R;

import java.util.List;

/** Tabs (layout baselib_tab_item, title in test_tv) and fragment pages for an IndicatorViewPager. */
public class CourseListTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;
    private final List<String> titles;
    private boolean showLine = true;

    public CourseListTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    /** Shows or hides the divider line beside each tab. */
    public void setShowLine(boolean show) {
        // Applies to tabs bound after the call. Views already shown keep their current state until
        // they are bound again.
        showLine = show;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.baselib_tab_item, container, false);
        }
        ((TextView) convertView.findViewById(R.id.test_tv)).setText(titles.get(position));
        convertView.findViewById(R.id.baselib_tab_line).setVisibility(showLine ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
