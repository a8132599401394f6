/*
 * Builds the testing home screen's tab strip from a category list fetched from the server.
 * initView starts the request through HttpManager and keeps its Disposable, which
 * onDestroyViewLazy disposes. On success each category name becomes a tab title with one
 * TestListFragment page. The indicator is then styled and bound to the ViewPager through
 * IndicatorViewPager, with an offscreen limit equal to the page count.
 */
package com.soldetec.www.module_testing.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_main.bean.ClassflyListBean;
import com.soldetec.www.module_main.bean.ClassflyListData;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  考试主页
 *
 */
public class TestMainFragment extends LazyFragment {


    private ScrollIndicatorView scrollIndicatorView;
    private ViewPager mViewPager;
    /**
     * Subscription of the category request. It is set in onSubscribe and disposed when the view is
     * destroyed.
     */
    private Disposable disposable;

    public static TestMainFragment newInstance() {
        return new TestMainFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_testmain_layout);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
    }

    @Override
    public void initView() {
        super.initView();

        // Builds the request Observable, which is handed to commonRequest together with the
        // observer below.
        Observable<Result<ClassflyListBean>> classFlyData = HttpManager.newInstance().getService(TestApiService.class).getClassFlyData();
        HttpManager.newInstance().commonRequest(classFlyData, new BaseObserver<Result<ClassflyListBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroyViewLazy can cancel the request.
                disposable = d;
            }

            @Override
            public void onSuccess(Result<ClassflyListBean> classflyListBeanResult) {
                List<String> titles = new ArrayList<>();
                List<Fragment> mFragmentList = new ArrayList<>();
                // Adds one title and one page per category, in response order, so tab i and page i
                // refer to the same category.
                for(ClassflyListData classflyListData : classflyListBeanResult.getData().getList()){
                    titles.add(classflyListData.getName());
                    mFragmentList.add(new TestListFragment());
                }

                // The listener finds each tab's text by R.id.test_tv so it can recolor the text
                // during transitions. setColor returns the listener, which lets main_bg and black
                // be set in one chain.
                scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
                    @Override
                    public TextView getTextView(View tabItemView, int position) {
                        return tabItemView.findViewById(R.id.test_tv);
                    }
                }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));
                // A main_bg ColorBar of height 4 marks the selected tab.
                scrollIndicatorView.setScrollBar(new ColorBar(getActivity(),getResources().getColor(R.color.main_bg),  4));
                IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView,mViewPager);
                indicatorViewPager.setAdapter(new CourseListTabAdapter(getChildFragmentManager(),getActivity(),mFragmentList,titles));
                // An offscreen limit equal to the page count keeps every page alive. For example,
                // 5 categories keep all 5 pages instead of recreating them on swipe.
                mViewPager.setOffscreenPageLimit(mFragmentList.size());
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
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // A category response that comes later would build tabs on a detached fragment.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
