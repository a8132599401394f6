/*
 * Fetches the list of course categories and builds a tabbed pager with one CourseItemFragment per
 * category. initView runs when the view is first created and again on each retry click. On success
 * it pairs each category's title with a fragment built from that category's id, wires the
 * indicator and pager together, and shows the content. A missing body or a failure shows the error
 * state instead. The subscription received in onSubscribe is kept, so onDestroyViewLazy can
 * dispose it along with the RxBus subscriptions.
 */
package com.soldetec.www.module_main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.bean.CourseSelectClassData;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.bean.Result;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.view.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 课程主页
 */
public class CourseMainFragment extends LazyFragment {
    private ViewPager mViewPager;
    private ScrollIndicatorView scrollIndicatorView;
    private MultipleStatusView multipleStatusView;
    /**
     * Subscription of the latest category request, set in onSubscribe; each call to initView
     * overwrites it.
     */
    private Disposable disposable;

    public static CourseMainFragment newInstance() {
        return new CourseMainFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_coursemain_layout);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // Retry reruns the whole request and tab setup, so each successful retry builds a new
        // indicator adapter.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView();
            }
        });
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // Builds the category request; commonRequest then subscribes the observer below to it.
        Observable<Result<CourseSelectClassBean>> courseSelectClass = HttpManager.newInstance().getService(MainApiService.class).getCourseSelectClass();
        HttpManager.newInstance().commonRequest(courseSelectClass,
                new BaseObserver<Result<CourseSelectClassBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<CourseSelectClassBean> data) {
                        // A response without a data body is treated like a failure: it shows the
                        // error view and leaves any earlier tabs untouched.
                        if (data.getData() == null) {
                            multipleStatusView.showError();
                            return;
                        }
                        List<String> titletext = new ArrayList<>();
                        List<Fragment> fragments = new ArrayList<>();
                        List<CourseSelectClassData> list = data.getData().getList();
                        // Titles and fragments are added in the same order, so tab i shows the
                        // title of the category whose id went to fragment i; three categories give
                        // three tabs and three pages.
                        for (CourseSelectClassData classData : list) {
                            titletext.add(classData.getTitle());
                            fragments.add(CourseItemFragment.newInstance(classData.getId()));
                        }
                        // The selected tab's text takes the main_bg color and the other tabs are
                        // black; each tab's text view is found by the id test_tv in its item view.
                        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
                            @Override
                            public TextView getTextView(View tabItemView, int position) {
                                return tabItemView.findViewById(R.id.test_tv);
                            }
                        }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));
                        // Draws the selected-tab bar in the main_bg color, with 4 as its size
                        // argument.
                        scrollIndicatorView.setScrollBar(new ColorBar(getActivity(), getResources().getColor(R.color.main_bg), 4));
                        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
                        indicatorViewPager.setAdapter(new CourseListTabAdapter(getChildFragmentManager(), getActivity(), fragments, titletext));
                        // Keeps every category page alive off-screen, so switching tabs does not
                        // rebuild a page or reload its list.
                        mViewPager.setOffscreenPageLimit(fragments.size());
                        multipleStatusView.showContent();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFail(ApiException e) {
                        multipleStatusView.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroyViewLazy can cancel the request if the view goes
                        // away before the request finishes.
                        disposable = d;
                    }
                }

                );
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Drops any RxBus subscriptions held by this fragment, and a pending category request,
        // when its view goes away.
        RxBus.getIntanceBus().unSubscribe(this);
        disposable.dispose();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

}
