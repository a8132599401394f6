/*
 * Shows one category's courses in a ListView with pull-to-refresh and load-more, fetching pages
 * through CourseItemPresenter. The fragment owns a list that the adapter shares, and a page
 * counter. A refresh resets the counter to 1, and each successful result advances it. SuccessData
 * replaces the list for page 1 and appends to it for later pages. The presenter reports state back
 * through the view methods, which switch the status layout between loading, empty, error,
 * no-network and content, and forward the load-more flag to RefreshUtils.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.CourseItemAdapter;
import com.soldetec.www.module_main.bean.CourseItemListBean;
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
 * Lazily built, paged course list for one category. The category id arrives in the arguments
 * under "courseitemtype".
 *
 * @Description: 课程列表页面Fragment
 */

public class CourseItemFragment extends MvpFragment<CourseItemPresenter> implements CourseItemContranct.CourseItemView {
    private ListView mListView;

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CourseItemListBean> courseItemListBeans;
    private CourseItemAdapter mAdapter;
    private String type;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Number of the next page to request; it starts at 1 and only SuccessData advances it, so a
     * failed request leaves it unchanged and the same page is requested again.
     */
    private int page = 1;
    private MultipleStatusView multipleStatusView;

    public static CourseItemFragment newInstance(String type) {
        CourseItemFragment fragment = new CourseItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseitemtype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CourseItemPresenter onCreatePresenter() {
        return new CourseItemPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.public_mu_resh_listview);
        // Reads the category id that newInstance stored; getArguments is dereferenced directly, so
        // the fragment must be created through newInstance or be given equivalent arguments.
        type = getArguments().getString("courseitemtype");
        //===================================配置状态布局===================================
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // The status view stays on loading until the first response switches it to content, empty,
        // error or no-network.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        //===================================配置刷新布局===================================
        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).defaultRefreSh();
        //===================================配置列表布局===================================
        mListView = getViewById(R.id.p_lv);
        courseItemListBeans = new ArrayList<>();
        mAdapter = new CourseItemAdapter(courseItemListBeans, getActivity());
        mListView.setAdapter(mAdapter);
        //===================================网络请求===================================
        mPresenter.getItemData(type, page);
        //===================================设置监听===================================
        setListener();
        // Retry requests the current page value, which is still 1 after a failed first load.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getItemData(type, page);
            }
        });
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
    public void SuccessData(List<CourseItemListBean> data) {
        // On page 1, as on first load or after a refresh, old rows are cleared so refreshed data
        // replaces them rather than duplicating them; later pages append. For example, after pages
        // 1 and 2 load, page is 3 and load-more asks for page 3.
        if (page == 1) {
            courseItemListBeans.clear();
            courseItemListBeans.addAll(data);
            mAdapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        } else {
            courseItemListBeans.addAll(data);
            mAdapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        }
        // Advanced after every successful response, whatever its size.
        page++;
    }

    @Override
    public void isLoadData(boolean isLoad) {
        // Forwards the presenter's isLoad flag to RefreshUtils for this fragment's refresh layout.
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).isLoadData(isLoad);
    }

    @Override
    public void showLoadV(String msg) {
    }

    @Override
    public void closeLoadV() {
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Pull-to-refresh resets page to 1 before the request, so the result takes the clearing
        // branch of SuccessData.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getItemData(type, page);
            }
        });
        // Load-more requests the current page, which has already moved past the last page
        // received.
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getItemData(type, page);
            }
        });

    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
