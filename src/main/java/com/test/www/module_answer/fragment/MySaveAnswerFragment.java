/*
 * Shows the user's saved answers as a paged, pull-to-refresh list and handles save and dz toggles
 * on each row. It is the view side of an MVP pair: the presenter loads pages and calls back
 * SuccessIndexItemData, LoadMore and the status methods. Row taps from the adapter go through
 * MySaveAnswerCall to presenter.userDoAnswer, whose result returns as doSaveAnswer or doDzAnswer
 * to redraw one row. currentPage is the shared cursor: it names the next page to request and
 * advances only when a page arrives.
 */
package com.test.www.module_answer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.test.www.module_answer.R;
import com.test.www.module_answer.adapter.MySaveAnswerAdapter;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.test.www.module_answer.call.MySaveAnswerCall;
import com.test.www.module_answer.mvp.contranct.MySaveAnswerContranct;
import com.test.www.module_answer.mvp.presenter.MySaveAnswerPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏，布局与 ResolvedFragment 相同
 */
public class MySaveAnswerFragment extends MvpFragment<MySaveAnswerPresenter> implements MySaveAnswerContranct.MySaveAnswerView {

    private ListView mListView;
    private MySaveAnswerAdapter mAdapter;

    private List<MySaveAnswerData> mySaveAnswerDataLists;
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView multiplestatusview;
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh, and is incremented
     * after each successful page.
     */
    private int currentPage = 1;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.answer_resolveframnet_layout);
        multiplestatusview = getViewById(R.id.multiplestatusview);
        multiplestatusview.showContent();
        // The loading state stays on screen until SuccessIndexItemData or one of the status
        // callbacks replaces it.
        multiplestatusview.showLoading();

        refreshLayout = getViewById(R.id.refreshLayout);
        mListView = getViewById(R.id.p_lv);
        mListView.setDivider(null);

        RefreshUtils.getInstance(refreshLayout, getActivity()).defaultRefreSh();

        mySaveAnswerDataLists = new ArrayList<>();
        mAdapter = new MySaveAnswerAdapter(mySaveAnswerDataLists, getActivity());
        mListView.setAdapter(mAdapter);

        // The first page is requested before setListener attaches the adapter callback and the
        // refresh listeners.
        mPresenter.getMySaveAnswerData(currentPage);

        setListener();

        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks for currentPage again, which is still the page that failed because
                // the counter only moves on success.
                mPresenter.getMySaveAnswerData(currentPage);
            }
        });


    }


    @Override
    public void LoadMore(boolean isMore) {
        // Passes the presenter's has-more flag to the refresh helper for this refresh layout.
        RefreshUtils.getInstance(refreshLayout, getActivity()).isLoadData(isMore);
    }

    @Override
    public void SuccessIndexItemData(List<MySaveAnswerData> mySaveAnswerDataList) {


        // Page 1 (first load or refresh) drops the old rows, while later pages are appended.
        // Example: after pages 1 and 2 load, currentPage is 3, so load-more asks for page 3.
        if (currentPage == 1) {
            mySaveAnswerDataLists.clear();
        }
        mySaveAnswerDataLists.addAll(mySaveAnswerDataList);
        mAdapter.notifyDataSetChanged();
        currentPage++;
        multiplestatusview.showContent();
    }

    @Override
    public void doSaveAnswer(int position, boolean isSave) {
        // Redraws only the row at position, with kind 2 for the saved flag; the save requests in
        // setListener also send "2" as their action type.
        mAdapter.updateItem(position, mListView, 2, isSave);
    }

    @Override
    public void doDzAnswer(int position, boolean isDz) {
        // Kind 1 for the dz flag, the same number the dz requests send as their action type.
        mAdapter.updateItem(position, mListView, 1, isDz);
    }


    @Override
    protected MySaveAnswerPresenter onCreatePresenter() {
        return new MySaveAnswerPresenter(this);
    }

    @Override
    public void ShowLoadView() {
        multiplestatusview.showLoading();
    }

    @Override
    public void NoNetWork() {
        multiplestatusview.showNoNetwork();
    }

    @Override
    public void NoData() {
        multiplestatusview.showEmpty();
    }

    @Override
    public void ErrorData() {
        multiplestatusview.showError();
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }


    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void setListener() {
        super.setListener();

        mAdapter.setmCall(new MySaveAnswerCall() {
            @Override
            public void userSaveAnswer(String id, int position) {
                // userDoAnswer arguments: the second is the action type, the third the dz value
                // and the fourth the save value. Saving sends type "2" with save "1" and dz empty,
                // and unsaving sends save "0".
                mPresenter.userDoAnswer(id, "2", "", "1", position);
            }

            @Override
            public void userCancelAnswer(String id, int position) {
                mPresenter.userDoAnswer(id, "2", "", "0", position);
            }

            @Override
            public void userdzAnswer(String id, int position) {
                // Dz actions send type "1" with dz "1" to set or "0" to clear, and leave the save
                // value empty.
                mPresenter.userDoAnswer(id, "1", "1", "", position);
            }

            @Override
            public void userCanceldzAnswer(String id, int position) {
                mPresenter.userDoAnswer(id, "1", "0", "", position);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Load-more requests currentPage, which already points one past the last loaded
                // page.
                mPresenter.getMySaveAnswerData(currentPage);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes SuccessIndexItemData clear the list before adding the fresh
                // first page.
                currentPage = 1;
                mPresenter.getMySaveAnswerData(currentPage);
            }
        });
    }
}
