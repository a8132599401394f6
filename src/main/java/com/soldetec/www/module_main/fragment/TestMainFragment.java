/*
 * Builds a tabbed pager of list pages from a category list fetched over HTTP. onCreateViewLazy
 * binds the views, wires the status view's retry button to initView and then calls initView, which
 * sends the request. On success it builds one tab name and one TestListFragment per category and
 * attaches them to the ViewPager through IndicatorViewPager and CourseListTabAdapter. A failure or
 * a null data payload switches the status view to its error state. The subscription captured in
 * onSubscribe is disposed when the lazy view is destroyed.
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
import com.wb.baselib.view.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TestMainFragment extends LazyFragment {

    private ScrollIndicatorView scrollIndicatorView;

    private ViewPager mViewPager;
    private MultipleStatusView multipleStatusView;
    /**
     * Subscription of the most recent request, set in onSubscribe; each retry overwrites it with
     * the new one.
     */
    private Disposable disposable;

    public static TestMainFragment newInstance() {
        return new TestMainFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_testmain_layout);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // Retry re-runs the whole request, so the tabs and adapter are rebuilt from scratch rather
        // than patched.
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

        // Creating the observable sends nothing yet; commonRequest below subscribes to it and
        // starts the request.
        Observable<Result<ClassflyListBean>> classFlyData = HttpManager.newInstance().getService(MainApiService.class).getClassFlyData();


        HttpManager.newInstance().commonRequest(classFlyData, new BaseObserver<Result<ClassflyListBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<ClassflyListBean> t) {
                // A response without data is treated like a failure, so the user sees the error
                // view with its retry button.
                if (t.getData() == null) {
                    multipleStatusView.showError();
                    return;
                }
                // Both lists are filled in the same loop, so tabNames[i] labels fragments[i];
                // three categories give three tabs and three pages.
                List<String> tabNames = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                for (ClassflyListData listData : t.getData().getList()) {
                    tabNames.add(listData.getName());
                    fragments.add(TestListFragment.newInstance(listData.getClassify_id()));
                }
                //设置切换监听动画
                scrollIndicatorView.setOnTransitionListener(
                        new OnTransitionTextListener() {
                            @Override
                            public TextView getTextView(View tabItemView, int position) {
                                return tabItemView.findViewById(R.id.test_tv);
                            }
                        }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK)
                );
                //设置btn选中线动画
                scrollIndicatorView.setScrollBar(new ColorBar(getActivity(), getResources().getColor(R.color.main_bg), 4));
                IndicatorViewPager indicatorViewPager = new IndicatorViewPager
                        (scrollIndicatorView, mViewPager);
                indicatorViewPager.setAdapter(new CourseListTabAdapter(getChildFragmentManager(), getActivity(), fragments, tabNames));
                // An offscreen limit equal to the page count keeps every page alive once created,
                // so switching tabs does not rebuild the lists.
                mViewPager.setOffscreenPageLimit(fragments.size());
                multipleStatusView.showContent();
            }

            // Nothing to do here; the status view has already been set by onSuccess or onFail.
            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException exception) {
                multipleStatusView.showError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                TestMainFragment.this.disposable = disposable;
            }
        });

    }


    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Disposing cancels a pending request so its callbacks do not touch the views of a
        // destroyed layout.
        disposable.dispose();
    }
}
