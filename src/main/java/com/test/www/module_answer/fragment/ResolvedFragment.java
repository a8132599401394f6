/*
 * Shows one paged, pull-to-refresh list of questions selected by a type string; AnswerMainFragment
 * uses it once per tab with types "2" and "1". It is the MVP view for AnswerMainPresenter:
 * onCreateViewLazy reads the type, builds the list and requests page 1. The presenter answers
 * through SuccessIndexItemData, LoadMore and the status methods. currentPage is the cursor shared
 * by first load, load-more, refresh and retry, and it advances only when a page arrives.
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
import com.test.www.module_answer.adapter.ResolvedAdapter;
import com.test.www.module_answer.bean.AnswerMainData;
import com.test.www.module_answer.mvp.contranct.AnswerMainContranct;
import com.test.www.module_answer.mvp.presenter.AnswerMainPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class ResolvedFragment extends MvpFragment<AnswerMainPresenter> implements AnswerMainContranct.AnswerMainView {
    private ListView mListView;
    private ResolvedAdapter mAdapter;

    private List<AnswerMainData> answerMainDataLists;
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView multiplestatusview;
    /**
     * Next page to request; starts at 1, is reset to 1 on refresh and is incremented after each
     * successful page.
     */
    private int currentPage = 1;
    /**
     * Type string from the arguments, sent with every list request and also given to the adapter.
     */
    private String type;

    /**
     * Stores the type in the arguments Bundle so onCreateViewLazy can read it back, including
     * after the system recreates the fragment.
     */
    public static ResolvedFragment newInstance(String type) {
        ResolvedFragment fragment = new ResolvedFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.answer_resolveframnet_layout);

        // The fragment must be created through newInstance; without arguments, getArguments() is
        // null and this line throws.
        type = getArguments().getString("type");

        multiplestatusview = getViewById(R.id.multiplestatusview);
        multiplestatusview.showContent();
        // The loading state stays until a page or a status callback replaces it.
        multiplestatusview.showLoading();

        refreshLayout = getViewById(R.id.refreshLayout);
        mListView = getViewById(R.id.p_lv);
        mListView.setDivider(null);

        RefreshUtils.getInstance(refreshLayout, getActivity()).defaultRefreSh();

        answerMainDataLists = new ArrayList<>();
        mAdapter = new ResolvedAdapter(answerMainDataLists, getActivity(), type);
        mListView.setAdapter(mAdapter);

        mPresenter.getAnswerMainList(type, currentPage);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests currentPage, which SuccessIndexItemData has already moved
                // past the last loaded page.
                mPresenter.getAnswerMainList(type, currentPage);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1, so the next success clears the old rows before adding.
                currentPage = 1;
                mPresenter.getAnswerMainList(type, currentPage);
            }
        });

        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks for currentPage again, which is still the failed page because the
                // counter moves only on success.
                mPresenter.getAnswerMainList(type, currentPage);
            }
        });
    }


    @Override
    public void LoadMore(boolean isMore) {
        RefreshUtils.getInstance(refreshLayout, getActivity()).isLoadData(isMore);
    }

    @Override
    public void SuccessIndexItemData(List<AnswerMainData> answerMainDataList) {

        // Example: the first load adds page 1 and sets currentPage to 2. After a refresh resets it
        // to 1, the next success empties the list first, so rows are not duplicated.
        if (currentPage == 1) {
            answerMainDataLists.clear();
        }
        answerMainDataLists.addAll(answerMainDataList);
        mAdapter.notifyDataSetChanged();
        currentPage++;
        multiplestatusview.showContent();
    }


    @Override
    protected AnswerMainPresenter onCreatePresenter() {
        return new AnswerMainPresenter(this);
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


    /**
     * Left empty, so no blocking dialog appears for this list; progress shows only through the
     * status view.
     */
    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }


}
