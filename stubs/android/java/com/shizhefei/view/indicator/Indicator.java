// Stand-in for the shizhefei ViewPagerIndicator's Indicator interface (com.shizhefei:ViewPagerIndicator).
package com.shizhefei.view.indicator;

public interface Indicator {
    /** Builds one tab per page of the adapter. */
    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter);

    void setCurrentItem(int position);

    /** The pager is between position and position + 1, offset of the way to the next. */
    void onPageScrolled(int position, float offset);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    interface OnTransitionListener {
        /** selectPercent: 1 for the selected tab, 0 for the others, in between while swiping. */
        void onTransition(android.view.View tabItemView, int position, float selectPercent);
    }
}
