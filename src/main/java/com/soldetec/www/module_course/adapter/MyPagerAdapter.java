/*
 * Pager adapter that takes its fragments from the base ViewPageAdapter and supplies tab titles
 * from a parallel array.
 */
package com.soldetec.www.module_course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.wb.baselib.adapter.ViewPageAdapter;

import java.util.ArrayList;

/**
 * 课程详情的页面，标题与页面按下标对应
 */
public class MyPagerAdapter extends ViewPageAdapter {
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, String[] mTitles) {
        super(fm, mFragments);
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Looks up the title by page position, so mTitles needs at least as many entries as there
        // are fragments.
        return mTitles[position];
    }
}
