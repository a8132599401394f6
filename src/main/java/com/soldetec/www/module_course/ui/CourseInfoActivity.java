/*
 * Shows one course's details, reached by the "/course/info" route with a "course_id" extra.
 * initView reads the id and asks the presenter for the course info. On success, SuccessData loads
 * the cover image, reveals the content and builds a two-page ViewPager linked to the collapsing
 * tab layout. One page is a web view keyed by the course id; the other is an outline built from
 * the bean's list. Loading, no-network, empty and error states are shown through the
 * MultipleStatusView, and its retry button repeats the same request.
 */
package com.soldetec.www.module_course.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.coorinatorlib.CoordinatorTabLayout;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.MyPagerAdapter;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.fragment.CourseOutFragment;
import com.soldetec.www.module_course.fragment.CourseWebViewFragment;
import com.soldetec.www.module_course.mvp.contranct.CourseInfoContranct;
import com.soldetec.www.module_course.mvp.presenter.CourseInfoPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;

@Route(path = "/course/info")
public class CourseInfoActivity extends MvpActivity<CourseInfoPresenter> implements CourseInfoContranct.CourseInfoView {

    private CoordinatorTabLayout mCoordinatorTabLayout;
    private ViewPager mViewPager;

    /**
     * Tab titles in page order: course details, then course outline. They must match the order in
     * which initFragments adds the fragments.
     */
    private final String[] mTitles = {
            "课程详情", "课程大纲"
    };
    private ArrayList<Fragment> mFragments;
    private MultipleStatusView multipleStatusView;
    private String courseId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_courseinfo_layout);
        // courseId is null if the extra is missing; it is passed as is to the presenter and later
        // to the web view fragment.
        courseId = getIntent().getStringExtra("course_id");
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // Calling showContent and then showLoading leaves the loading state visible until the
        // request reports back.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        mCoordinatorTabLayout = getViewById(R.id.coordinatortablayout);
        mFragments = new ArrayList<>();
        mViewPager = getViewById(R.id.vp);
        mPresenter.getCourseInfo(courseId);
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request with the same course id.
                mPresenter.getCourseInfo(courseId);
            }
        });
    }

    /**
     * 构建两个fragment
     *
     * @param bean
     */
    private void initFragments(CourseInfoBean bean) {
        // The web view page needs only the course id, while the outline page takes the list
        // carried by the bean.
        mFragments.add(CourseWebViewFragment.newInstcace(courseId));
        mFragments.add(CourseOutFragment.newInstcace(bean.getList()));
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
    }

    /**
     * 请求页面等数据 加载过程
     */

    @Override
    public void showLoadV(String msg) {

    }

    /**
     * 请求页面等数据 加载过程
     */
    @Override
    public void ShowLoadView() {
        multipleStatusView.showLoading();
    }

    /**
     * 无网络
     */
    @Override
    public void NoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    /**
     * 请求页面数据为空
     */
    @Override
    public void NoData() {
        multipleStatusView.showEmpty();
    }

    /**
     * 请求页面数据错误
     */

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
    }

    /**
     * 关闭请求数据加载页面
     */
    @Override
    public void closeLoadV() {

    }

    /**
     * 请求失败时候的信息提示
     */
    @Override
    public void showErrorMsg(String error) {
        showLongToast(error);
    }

    @Override
    public void SuccessData(CourseInfoBean bean) {
        // The cover value from the bean's info is loaded into the tab layout's header image before
        // the content is revealed.
        GlideManager.getInstance().setCommonPhoto(mCoordinatorTabLayout.getImageView(),
                R.drawable.list_qst,
                this, bean.getInfo().getCourse_cover(), true);
        multipleStatusView.showContent();
        initCoorLayout(bean);
    }

    @Override
    public void initCoorLayout(CourseInfoBean bean) {
        initFragments(bean);
        initViewPager();
        // Runs after initFragments and initViewPager, so the pager already has its adapter and
        // both pages when it is linked to the tabs.
        mCoordinatorTabLayout.setBackEnable(true)
                .setTitle("")
                .setupWithViewPager(mViewPager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected CourseInfoPresenter onCreatePresenter() {
        return new CourseInfoPresenter(this);
    }
}
