/*
 * Shows two fixed tabs of RecordStatusFragment for the category in the "classId" extra, status "0"
 * on the first and "1" on the second, with no network request. onCreate sets the shared layout,
 * stores the views, reads classId, then calls initView to build the tabs and processLogic to set
 * the title and the top-bar action.
 */
package com.soldetec.www.module_testing.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.fragment.RecordStatusFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by ARouter path with the category id in the "classId" string extra.
 */
@Route(path = "/test/testrecord")
public class TestRecordActivity extends BaseActivity {
    private ViewPager mViewPager;
    private ScrollIndicatorView scrollIndicatorView;
    /**
     * Category id passed to both status pages.
     */
    private String classId;
    private TopBarView topBarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_errormain_layout);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
        topBarView = getViewById(R.id.error_tb);

        // Must be read before initView, which passes it to both fragments.
        classId = getIntent().getStringExtra("classId");
        initView(savedInstanceState);
        processLogic(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Tab titles and pages are added in the same order, so the first title pairs with status
        // "0" and the second with status "1".
        List<String> tabs = new ArrayList<>();
        List<Fragment> datas = new ArrayList<>();
        tabs.add("未完成");
        tabs.add("已完成");
        datas.add(RecordStatusFragment.newInstance("0", classId));
        datas.add(RecordStatusFragment.newInstance("1", classId));

        //设置滑动的文字颜色
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                return tabItemView.findViewById(R.id.test_tv);
            }
        }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));
        //设置滑动下划线的样式
        scrollIndicatorView.setScrollBar(new ColorBar(this, getResources().getColor(R.color.main_bg), 4));
        // Links indicator and pager so tab taps and swipes stay in sync.
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(new CourseListTabAdapter(getSupportFragmentManager(), this, datas, tabs));
        // With two pages, a limit of 2 keeps both alive; no current item is set, so the first tab
        // shows.
        mViewPager.setOffscreenPageLimit(datas.size());
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Title set in code because the layout is shared with other screens.
        topBarView.getCenterTextView().setText("做题记录");
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // Only action 2 from the top bar closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
    }
}
