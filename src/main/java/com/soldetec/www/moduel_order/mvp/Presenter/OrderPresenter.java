/*
 * Requests the order list through the model and reports the outcome to the view. A null or empty
 * list goes to NoData, a non-empty list goes to SuccessData, and a failure goes to ErrorData. The
 * constructor sets the view and a new OrderModel, so both exist before any request is made.
 */
package com.soldetec.www.moduel_order.mvp.Presenter;

import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.mvp.contranct.OrderContract;
import com.soldetec.www.moduel_order.mvp.model.OrderModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * FileName: OrderPresenter
 */
public class OrderPresenter extends OrderContract.OrderPresenter {

    public OrderPresenter(OrderContract.OrderView view) {
        this.mView = view;
        mModel = new OrderModel();
    }

    @Override
    public void getOrderList() {
        // The observer is given the application context rather than the view.
        HttpManager.newInstance().commonRequest(mModel.getOrderList(), new BaseObserver<Result<OrderBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<OrderBean> orderBeanResult) {
                // If no view is attached, the response is ignored.
                if (mView == null) return;
                // The list is read from the OrderBean inside the result wrapper. A null list and
                // an empty list both count as no data.
                if (orderBeanResult.getData().getData() == null || orderBeanResult.getData().getData().size() == 0) {
                    mView.NoData();
                } else {
                    mView.SuccessData(orderBeanResult.getData().getData());
                }

            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) return;
                mView.ErrorData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
