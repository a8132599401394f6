/*
 * Shows a paged, pull-to-refresh list of answers to one question, whose id arrives in the
 * "questId" extra. The presenter fetches a page and calls back SuccessIndexItemData, LoadMore or
 * one of the status methods. The activity keeps currentPage as the next page to request and
 * appends rows into a list shared with the adapter. Save and like taps from the adapter go to the
 * presenter, and each result updates a single row through updateItem. A post event on RxBus
 * restarts the list from page 1.
 */
package com.test.www.module_answer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.test.www.module_answer.R;
import com.test.www.module_answer.adapter.MySaveAnswerAdapter;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.test.www.module_answer.call.MySaveAnswerCall;
import com.test.www.module_answer.mvp.contranct.AnserListContranct;
import com.test.www.module_answer.mvp.presenter.AnserListPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/answer/answerlist")
public class AnserListActivity extends MvpActivity<AnserListPresenter> implements AnserListContranct.AnserListView {


    private ListView mListView;
    private MultipleStatusView multiplestatusview;
    /**
     * Page to request next: 1 before any data arrives, then one past the last page loaded.
     */
    private int currentPage = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * This is the same list instance the adapter was built with, so it is cleared and appended in
     * place rather than replaced.
     */
    private List<MySaveAnswerData> mySaveAnswerDataLists;
    private MySaveAnswerAdapter mAdapter;
    private String questId;
    private TopBarView answerlist_tb;
    private String testTypeName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.answer_answerlist_layout);
        multiplestatusview = getViewById(R.id.multiplestatusview);
        questId = getIntent().getStringExtra("questId");
        testTypeName = getIntent().getStringExtra("testTypeName");
        multiplestatusview.showContent();
        // Loading replaces the content right away and stays until a presenter callback switches to
        // content, empty, error or no-network.
        multiplestatusview.showLoading();
        refreshLayout = getViewById(R.id.refreshLayout);
        mListView = getViewById(R.id.p_lv);
        mListView.setDivider(null);
        answerlist_tb = getViewById(R.id.answerlist_tb);
        RefreshUtils.getInstance(refreshLayout, this).defaultRefreSh();
        mySaveAnswerDataLists = new ArrayList<>();
        mAdapter = new MySaveAnswerAdapter(mySaveAnswerDataLists, this);
        mListView.setAdapter(mAdapter);
        mPresenter.getAnswerList(questId, currentPage);
        // Type 222 is what UserPostAnswerActivity posts after a successful post, so a new answer
        // makes this list reload from the first page.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                if (rxLoginBean.getLoginType() == 222) {
                    currentPage = 1;
                    mPresenter.getAnswerList(questId, currentPage);
                }
            }
        });
        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry asks for currentPage again; it only advances on success, so a failed page
                // is requested once more.
                mPresenter.getAnswerList(questId, currentPage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription registered in initView, whose consumer refers to this
        // activity.
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    public void LoadMore(boolean isLoadMore) {
        RefreshUtils.getInstance(refreshLayout, this).isLoadData(isLoadMore);
    }

    @Override
    public void SuccessIndexItemData(List<MySaveAnswerData> mySaveAnswerDataList) {
        // Page 1 means a fresh load, so the old rows are dropped; later pages are appended. For
        // example, after the first load currentPage is 2, and a load-more appends page 2 and moves
        // it to 3.
        if (currentPage == 1) {
            mySaveAnswerDataLists.clear();
        }
        mySaveAnswerDataLists.addAll(mySaveAnswerDataList);
        mAdapter.notifyDataSetChanged();
        currentPage++;
        multiplestatusview.showContent();
    }

    @Override
    public void doSaveAnswer(int item, boolean result) {
        // Code 2 updates the save state of the row at item; doDzAnswer uses 1 for the like state.
        mAdapter.updateItem(item, mListView, 2, result);
    }

    @Override
    public void doDzAnswer(int item, boolean result) {
        mAdapter.updateItem(item, mListView, 1, result);
    }

    @Override
    protected AnserListPresenter onCreatePresenter() {
        return new AnserListPresenter(this);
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
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so that SuccessIndexItemData clears the list before
                // adding.
                currentPage = 1;
                mPresenter.getAnswerList(questId, currentPage);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no increment here because currentPage already points at the next
                // unloaded page.
                mPresenter.getAnswerList(questId, currentPage);
            }
        });


        mAdapter.setmCall(new MySaveAnswerCall() {
            @Override
            public void userSaveAnswer(String answerId, int item) {
                // Save actions use type "2" with the flag in the fourth argument, "1" to save and
                // "0" to cancel. Like actions use type "1" with the flag in the third argument.
                mPresenter.userDoAnswer(answerId, "2", "", "1", item);
            }

            @Override
            public void userCancelAnswer(String answerId, int item) {
                mPresenter.userDoAnswer(answerId, "2", "", "0", item);
            }

            @Override
            public void userdzAnswer(String answerId, int item) {
                mPresenter.userDoAnswer(answerId, "1", "1", "", item);
            }

            @Override
            public void userCanceldzAnswer(String answerId, int item) {
                mPresenter.userDoAnswer(answerId, "1", "0", "", item);
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        answerlist_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen. Action 3 opens the post screen and passes the
                // question id under "quesId", the key UserPostAnswerActivity reads.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    //跳转发布回答
                    Intent toUserPostAnswerIntent = new Intent(AnserListActivity.this, UserPostAnswerActivity.class);
                    toUserPostAnswerIntent.putExtra("quesId", questId);
                    toUserPostAnswerIntent.putExtra("testTypeName", testTypeName);
                    startActivity(toUserPostAnswerIntent);
                }
            }
        });
    }

}
