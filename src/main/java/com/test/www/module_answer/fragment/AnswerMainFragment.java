/*
 * Builds a two-tab screen of answered and unanswered questions. Once the lazy view is created, it
 * inflates the layout, finds the pager and the scroll indicator, and then runs initView. initView
 * styles the indicator and binds both views through IndicatorViewPager to a tab adapter that holds
 * one ResolvedFragment per tab.
 */
package com.test.www.module_answer.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.test.www.module_answer.R;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.base.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑解惑集中营
 */
public class AnswerMainFragment extends LazyFragment {

    private ViewPager mViewPager;
    //指示器
    private ScrollIndicatorView scrollIndicatorView;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.answer_answermain_view);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
        initView();
    }

    @Override
    public void initView() {
        super.initView();

        List<String> mTitles = new ArrayList<>();

        List<Fragment> mFragments = new ArrayList<>();

        mTitles.add("已解答");
        mTitles.add("未解答");

        // Fragments must stay in the same order as mTitles: the first tab requests its list with
        // type "2", the second with "1".
        mFragments.add(ResolvedFragment.newInstance("2"));
        mFragments.add(ResolvedFragment.newInstance("1"));

        // Tab text uses the main_bg colour when selected and black otherwise; the text view is
        // found by test_tv inside each tab item.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
                    @Override
                    public TextView getTextView(View tabItemView, int position) {
                        return tabItemView.findViewById(R.id.test_tv);
                    }
                }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK)
        );
        // Underline bar in the main colour, 4 units thick.
        scrollIndicatorView.setScrollBar(new ColorBar(getActivity(), getResources().getColor(R.color.main_bg), 4));

        /**
         * 必须在初始化之前设置样式
         */
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);

        // The child fragment manager is used because the tab pages are fragments nested inside
        // this one.
        CourseListTabAdapter adapter = new CourseListTabAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        adapter.setShowLine(false);
        indicatorViewPager.setAdapter(adapter);
        // The limit equals the page count (2 here), so neither tab page is destroyed when
        // switching, and a ResolvedFragment does not rebuild its view and reload page 1.
        mViewPager.setOffscreenPageLimit(mFragments.size());

    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

}
