/*
 * Builds the course tab screen. When the lazy view is created, it requests the course category
 * list once, then makes one CourseItemFragment and one tab title per category and joins a
 * ScrollIndicatorView to the ViewPager through CourseListTabAdapter. A failed request shows the
 * error screen; its retry button shows loading and runs the same request again through initView.
 * The subscription handle is kept in a field so that the request can be disposed when the view is
 * destroyed.
 */
package com.soldetec.www.module_course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.api.CourseApiService;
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
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.view.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseMainFragment extends LazyFragment {
    private ViewPager mViewPager;
    private ScrollIndicatorView scrollIndicatorView;
    private MultipleStatusView multipleStatusView;
    /**
     * Set in onSubscribe on every initView call, so it holds only the most recent request, and
     * that is the one onDestroyViewLazy disposes.
     */
    private Disposable disposable;

    public static CourseMainFragment newInstance() {
        return new CourseMainFragment();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_fragment_main);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // Retry shows the loading screen first, because initView itself does not change the status
        // view until a response arrives.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleStatusView.showLoading();
                initView();
            }
        });
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        CourseApiService courseApiService = HttpManager.newInstance().getService(CourseApiService.class);
        final Observable<Result<CourseSelectClassBean>> observable = courseApiService.getCourseSelectClass();
        // commonRequest is given the application context rather than the fragment's context.
        HttpManager.newInstance().commonRequest(observable, new BaseObserver<Result<CourseSelectClassBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Result<CourseSelectClassBean> courseSelectClassBeanResult) {
                // Content is shown before the tabs are built, so the status view no longer covers
                // the pager when the tabs appear.
                multipleStatusView.showContent();
                List<String> titles = new ArrayList<>();
                final List<Fragment> fragments = new ArrayList<>();
                // Titles and fragments are filled in the same order, so tab i shows category i's
                // list. Each fragment receives its category id as the type its list requests with.
                for (CourseSelectClassData item : courseSelectClassBeanResult.getData().getList()) {
                    titles.add(item.getTitle());
                    fragments.add(CourseItemFragment.newInstance(item.getId()));
                }
                // Tab labels are read from the test_tv view inside each tab item and recoloured
                // between main_bg and black as tabs change.
                scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
                    @Override
                    public TextView getTextView(View tabItemView, int position) {
                        return tabItemView.findViewById(R.id.test_tv);
                    }
                }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));
                // A sliding bar in main_bg, 4 high, marks the current tab.
                scrollIndicatorView.setScrollBar(new ColorBar(getActivity(), getResources().getColor(R.color.main_bg), 4));
                IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
                indicatorViewPager.setAdapter(new CourseListTabAdapter(getChildFragmentManager(), getActivity(), fragments, titles));
                // Keeping as many offscreen pages as there are categories means no list is torn
                // down once it has been created. For example, with 5 categories the limit is 5, so
                // swiping back to a tab keeps its rows and page counter.
                mViewPager.setOffscreenPageLimit(fragments.size());
            }

            @Override
            public void onFail(ApiException ex) {
                // The error screen's retry button, set in onCreateViewLazy, runs initView again.
                multipleStatusView.showError();
            }

            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
