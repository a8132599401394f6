/*
 * Shows one tab per category fetched from the server, each page a MySaveTestListFragment for that
 * category's classify id, and starts on the tab whose id matches the "classId" intent extra.
 * onCreate sets the shared layout, stores the pager, indicator and top bar in fields, then calls
 * initView to start the category request and processLogic to set the title and the top-bar action.
 * All tabs and pages are built inside the request's success callback, so the pager is empty until
 * that callback runs.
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
import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_main.bean.ClassflyListBean;
import com.soldetec.www.module_testing.fragment.MySaveTestListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.view.TopBarView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by ARouter path; the starting category arrives as the "classId" string extra.
 */
@Route(path = "/test/mysavetest")
public class MySaveTestActivity extends BaseActivity {
    private ViewPager mViewPager;
    private ScrollIndicatorView scrollIndicatorView;
    /**
     * Starting category id; compared with each classify id in the response to choose the initial
     * tab.
     */
    private String classId;
    private TopBarView topBarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_errormain_layout);
        // Stored before initView because the success callback reads it.
        classId = getIntent().getStringExtra("classId");
        mViewPager=getViewById(R.id.viewpager);
        scrollIndicatorView=getViewById(R.id.spring_indicator);
        topBarView=getViewById(R.id.error_tb);

        // The view fields are already set here, which both calls depend on.
        initView(savedInstanceState);
        processLogic(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Creates the request observable; nothing is sent until commonRequest subscribes.
        Observable<Result<ClassflyListBean>> classFlyData = HttpManager.newInstance()
                .getService(TestApiService.class)
                .getClassFlyData();
        HttpManager.newInstance().commonRequest(classFlyData, new BaseObserver<Result<ClassflyListBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<ClassflyListBean> response) {
                List<String> tabs = new ArrayList<>();
                List<Fragment> datas = new ArrayList<>();
                int index = 0;
                // Builds titles and fragments in the same order so tab and page positions match.
                // index ends as the last position whose classify id equals classId, or 0 with no
                // match; ids "1","4" with classId "4" select position 1.
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    if (classId.equals(response.getData().getList().get(i).getClassify_id())){
                        index=i;
                    }
                    tabs.add(response.getData().getList().get(i).getName());
                    // Each page gets its own category id, so every tab lists items of one
                    // category.
                    datas.add(MySaveTestListFragment.newInstcance(response.getData().getList().get(i).getClassify_id()));
                }
                //设置滑动的文字颜色
                scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
                    @Override
                    public TextView getTextView(View tabItemView, int position) {
                        return tabItemView.findViewById(R.id.test_tv);
                    }
                }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));
                //设置滑动下划线的样式
                scrollIndicatorView.setScrollBar(new ColorBar(MySaveTestActivity.this, getResources().getColor(R.color.main_bg), 4));
                // Ties the indicator to the pager so selection stays in sync in both directions.
                IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
                indicatorViewPager.setAdapter(new CourseListTabAdapter(getSupportFragmentManager(), MySaveTestActivity.this, datas, tabs));
                // Limit equal to the number of pages keeps all visited pages in memory instead of
                // recreating them.
                mViewPager.setOffscreenPageLimit(datas.size());
                // Called after the adapter exists so the chosen position is valid.
                mViewPager.setCurrentItem(index);
            }

            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The title is set in code because the layout is shared with other screens.
        topBarView.getCenterTextView().setText("收藏夹");
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // Top-bar action 2 finishes the activity; other actions do nothing.
                if (action == 2) {
                    finish();
                }
            }
        });
    }
}
