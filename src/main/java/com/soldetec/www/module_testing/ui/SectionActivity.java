/*
 * Shows one tab per category returned by the server, each page a SectionItemFragment for that
 * category's classify id, and selects the tab whose id matches the "classId" extra. onCreate sets
 * the shared layout, stores the views, then calls initView to start the category request and
 * processLogic to set the title and the top-bar action. The request's Disposable is kept in a
 * field from onSubscribe and released in onDestroy, tying the request to this activity's lifetime.
 * Log calls trace the received id, the response size and each comparison.
 */
package com.soldetec.www.module_testing.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_main.bean.ClassflyListBean;
import com.soldetec.www.module_testing.fragment.SectionItemFragment;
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
 * Opened by ARouter path; the starting category comes in the "classId" string extra.
 */
@Route(path = "/test/section")
public class SectionActivity extends BaseActivity {

    private ViewPager mViewPager;
    private ScrollIndicatorView scrollIndicatorView;
    /**
     * Starting category id, matched against every returned classify id to choose the initial tab.
     */
    private String classId;
    private TopBarView topBarView;
    /**
     * Handle for the category request, set in onSubscribe and disposed in onDestroy; null until
     * the subscription starts.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_errormain_layout);
        // Read before initView so the success callback can compare against it.
        classId = getIntent().getStringExtra("classId");
        Log.e("传递的classId",classId);
        mViewPager=getViewById(R.id.viewpager);
        scrollIndicatorView=getViewById(R.id.spring_indicator);
        topBarView=getViewById(R.id.error_tb);

        // Both calls rely on the view fields assigned just above.
        initView(savedInstanceState);
        processLogic(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only prepares the request; commonRequest subscribes and sends it.
        Observable<Result<ClassflyListBean>> classFlyData = HttpManager.newInstance()
                .getService(TestApiService.class)
                .getClassFlyData();
        HttpManager.newInstance().commonRequest(classFlyData, new BaseObserver<Result<ClassflyListBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel the request if the screen closes before a response.
                disposable = d;
            }

            @Override
            public void onSuccess(Result<ClassflyListBean> response) {
                List<String> tabs = new ArrayList<>();
                List<Fragment> datas = new ArrayList<>();
                Log.e("数量",response.getData().getList().size()+"****");
                int index = 0;
                // Titles and fragments are added in the same order so tab and page positions
                // match. index ends at the last position whose id equals classId, else 0; ids
                // "10","20" with classId "10" give index 0, with "20" index 1.
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    Log.e("返回的id",response.getData().getList().get(i).getClassify_id()+"----");
                    if (classId.equals(response.getData().getList().get(i).getClassify_id())){
                        Log.e("classId","相等"+i);
                        index=i;
                    }else {
                        Log.e("classId","不相等");
                    }
                    tabs.add(response.getData().getList().get(i).getName());
                    // Each page is created for one category id.
                    datas.add(SectionItemFragment.newInstance(response.getData().getList().get(i).getClassify_id()));
                }
                //设置滑动的文字颜色
                scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
                    @Override
                    public TextView getTextView(View tabItemView, int position) {
                        return tabItemView.findViewById(R.id.test_tv);
                    }
                }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));
                //设置滑动下划线的样式
                scrollIndicatorView.setScrollBar(new ColorBar(SectionActivity.this, getResources().getColor(R.color.main_bg), 4));
                // Links indicator and pager so tab taps and swipes move together.
                IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
                indicatorViewPager.setAdapter(new CourseListTabAdapter(getSupportFragmentManager(), SectionActivity.this, datas, tabs));
                // Called after the adapter is set, so index refers to an existing page.
                mViewPager.setCurrentItem(index);
                // Limit equal to the page count keeps all visited pages alive when switching tabs.
                mViewPager.setOffscreenPageLimit(datas.size());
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
    protected void onDestroy() {
        // Null check covers a destroy before onSubscribe ran; disposing stops further callbacks
        // that would touch this activity's views. Done before super so the subscription ends
        // before the base class tears down.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Title set in code because the layout is shared with other screens.
        topBarView.getCenterTextView().setText("章节精炼");
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // Only top-bar action 2 finishes the activity.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

}
