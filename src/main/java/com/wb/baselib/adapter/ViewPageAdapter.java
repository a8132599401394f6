/*
 * FragmentPagerAdapter over a fixed list, with the count and each page taken straight from the
 * list. The list therefore sets the page order, and a position must lie within 0 to size-1.
 */
package com.wb.baselib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** One page per fragment of the list. */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
