/*
 * Lists the logged-in user's messages page by page in a pull-to-refresh list and opens a message's
 * detail screen on tap. The page counter is the shared state: initView, the retry button,
 * pull-down and load-more all request the current page for the uid stored at login, and setdata
 * replaces the list when page is 1, otherwise appends, then moves the counter on. The presenter
 * drives the status view through ShowLoadView, NoNetWork, NoData and ErrorData, and reports load
 * state to the refresh layout through isLoadData.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.adapter.MessageAdapter;
import com.soldetec.www.module_public.bean.MessageBean;
import com.soldetec.www.module_public.mvp.controller.MessageNotifyController;
import com.soldetec.www.module_public.mvp.presenter.MessageNotifyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/public/messagelist")
public class MessageNotifyActivity extends MvpActivity<MessageNotifyPresenter> implements MessageNotifyController.MessageNotifyView {
    private MultipleStatusView multipleStatusView;
    private TopBarView topBarView;
    private ListView listView;
    private SmartRefreshLayout swipeRefreshLayout;
    private MessageAdapter messageAdapter;
    private List<MessageBean> list;
    /**
     * 1-based page number of the next request; only setdata moves it forward, after data arrives.
     */
    private int page = 1;

    @Override
    protected MessageNotifyPresenter onCreatePresenter() {
        return new MessageNotifyPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_messagenotify);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // Called after showContent, so the loading state is what shows until the presenter reports
        // a result.
        multipleStatusView.showLoading();
        topBarView = getViewById(R.id.topbarview);
        listView = getViewById(R.id.p_lv);
        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        // RefreshUtils applies its default setup to the refresh layout.
        RefreshUtils.getInstance(swipeRefreshLayout, this).defaultRefreSh();
        topBarView.getCenterTextView().setText(R.string.public_notify);
        topBarView.getRightTextView().setVisibility(View.GONE);
        // The adapter holds this same list object, so the list is changed in place and the adapter
        // is notified.
        list = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, list);
        listView.setAdapter(messageAdapter);
        // The first page is requested as soon as the views exist, using the uid saved at login.
        mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), page);
        setListener();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks for the current page again, so a failed first load retries page 1.
                mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), page);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the same list the adapter shows; the message id goes in the
                // "id" extra that MessageDetailActivity reads.
                ToActivityUtil.newInsance().toNextActivity(MessageNotifyActivity.this, MessageDetailActivity.class, new String[]{"id"}, new int[]{list.get(position).getMessage_id()});
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset to 1 so that setdata clears the old items before adding the fresh first
                // page.
                page = 1;
                mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), page);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the page already advanced by the last setdata, e.g. after the first page
                // loads page is 2.
                mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), page);
            }
        });
    }


    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void setdata(List<MessageBean> data) {
        // Trace: page 1 clears, adds the items and becomes 2; the next load-more fetches page 2,
        // appends and becomes 3.
        if (page == 1) {
            list.clear();
        }
        this.list.addAll(data);
        messageAdapter.notifyDataSetChanged();
        // Any page that arrives replaces a loading, empty or error state with the list.
        multipleStatusView.showContent();
        page++;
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
    public void isLoadData(boolean load) {
        // Passes the load flag on to RefreshUtils for this refresh layout.
        RefreshUtils.getInstance(swipeRefreshLayout, MessageNotifyActivity.this).isLoadData(load);
    }
}
