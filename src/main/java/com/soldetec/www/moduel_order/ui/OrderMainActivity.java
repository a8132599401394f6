/*
 * The screen at route /order/orderlist, which lists the current user's orders. initView sets up
 * the status view, binds the adapter to a list this activity owns, and starts the first load. The
 * presenter then calls SuccessData, NoData or ErrorData to fill the list or switch the status
 * view. A retry click repeats the load, and top bar action 2 closes the screen.
 */
package com.soldetec.www.moduel_order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.adapter.OrdeItemAdapter;
import com.soldetec.www.moduel_order.bean.OrderData;
import com.soldetec.www.moduel_order.mvp.Presenter.OrderPresenter;
import com.soldetec.www.moduel_order.mvp.contranct.OrderContract;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/order/orderlist")
public class OrderMainActivity extends MvpActivity<OrderPresenter> implements OrderContract.OrderView {

    /**
     * This list is shared with the adapter. SuccessData replaces its contents in place, so the
     * adapter sees the new data.
     */
    private List<OrderData> orderDatas;
    private ListView mListView;
    private OrdeItemAdapter mAdapter;
    private TopBarView order_tb;
    private MultipleStatusView multipleStatusView;

    @Override
    public void closeLoadV() {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_main_activity);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // Loading is shown right after content, so the loading state stays visible until a
        // presenter callback replaces it.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();

        order_tb = getViewById(R.id.order_tb);
        mListView = getViewById(R.id.p_lv);

        orderDatas = new ArrayList<>();
        mAdapter = new OrdeItemAdapter(this, orderDatas);
        mListView.setAdapter(mAdapter);

        // The adapter and its backing list are already set before this call, because SuccessData
        // writes into both.
        mPresenter.getOrderList();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getOrderList();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        order_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // Only action 2 is handled, by finishing the activity. Other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void SuccessData(List<OrderData> data) {
        // Clearing before adding means a retry replaces the rows instead of appending to them.
        orderDatas.clear();
        orderDatas.addAll(data);
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected OrderPresenter onCreatePresenter() {

        return new OrderPresenter(this);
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


}
