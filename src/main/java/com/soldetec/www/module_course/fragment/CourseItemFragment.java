/*
 * Paged course list for one category. The category id arrives in the arguments bundle, the
 * presenter fetches one page at a time, and results land in SuccessData, which fills the list that
 * backs the adapter. The page counter is shared by the refresh, load-more and retry paths: refresh
 * resets it to 1, each successful load advances it, and retry and load-more ask for whatever page
 * is current. Status callbacks from the presenter switch the MultipleStatusView between its
 * loading, empty, error and no-network screens.
 */
package com.soldetec.www.module_course.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_main.adapter.CourseItemAdapter;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_course.config.CourseAppConfig;
import com.soldetec.www.module_main.mvp.contranct.CourseItemContranct;
import com.soldetec.www.module_main.mvp.presenter.CourseItemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表fragment
 */
public class CourseItemFragment extends MvpFragment<CourseItemPresenter> implements CourseItemContranct.CourseItemView {
    private MultipleStatusView multipleStatusView;
    private SmartRefreshLayout swipeRefreshLayout;
    private ListView mListView;
    private CourseItemAdapter mAdapter;
    private List<CourseItemListBean> courseItemListBeans;
    private String type;
    /**
     * Next page to request. It starts at 1 and only SuccessData increments it, so after a failed
     * request, retry and load-more ask for the same page again.
     */
    private int page = 1;

    /**
     * The category id goes into the arguments under COURSEITEMTYPE, which onCreateViewLazy reads
     * back as type.
     */
    public static CourseItemFragment newInstance(String type) {
        CourseItemFragment course_fragment = new CourseItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CourseAppConfig.COURSEITEMTYPE, type);
        course_fragment.setArguments(bundle);
        return course_fragment;
    }


    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected CourseItemPresenter onCreatePresenter() {
        return new CourseItemPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_public_listview);
        type = getArguments().getString(CourseAppConfig.COURSEITEMTYPE);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // Calling showLoading last leaves the loading screen visible until the first response
        // switches it.
        multipleStatusView.showLoading();
        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).defaultRefreSh();
        mListView = getViewById(R.id.p_lv);
        courseItemListBeans = new ArrayList<>();
        // The adapter is built on courseItemListBeans, and SuccessData changes that same list in
        // place before notifying, so the field must not be reassigned to a new list.
        mAdapter = new CourseItemAdapter(courseItemListBeans, getActivity());
        mListView.setAdapter(mAdapter);
        // The first request goes out only when the lazy view is created, and it asks for page 1.
        mPresenter.getItemData(type, page);
        setListener();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getItemData(type, page);
            }
        });
    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void ShowLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void NoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void NoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void SuccessData(List<CourseItemListBean> courseItemListBeans) {
        // Page 1 replaces the rows and later pages append. For example, with 10 rows shown, a
        // refresh sets page to 1; if the response has 8 rows, the list then holds 8 and page
        // becomes 2.
        if (page == 1) {
            this.courseItemListBeans.clear();
        }
        this.courseItemListBeans.addAll(courseItemListBeans);
        mAdapter.notifyDataSetChanged();
        // The content screen is shown again here because the loading, empty or error screen may
        // still be up.
        multipleStatusView.showContent();
        page++;
    }

    @Override
    public void isLoadData(boolean isData) {
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).isLoadData(isData);
    }

    @Override
    protected void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes SuccessData clear the old rows instead of appending to
                // them.
                page = 1;
                mPresenter.getItemData(type, page);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses page unchanged, because SuccessData already advanced it past the
                // last page that loaded.
                mPresenter.getItemData(type, page);
            }
        });
    }
}
