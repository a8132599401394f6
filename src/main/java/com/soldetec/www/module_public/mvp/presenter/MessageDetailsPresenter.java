/*
 * Loads one message by id for the details view. getMessageDetails passes the model's Observable to
 * HttpManager.commonRequest. Its observer gives the unwrapped MessageDetailsBean to setData, or
 * the exception message to showErrorMsg. Unlike the login and sign-in presenters, this one shows
 * no loading indicator, so neither callback has one to close.
 */
package com.soldetec.www.module_public.mvp.presenter;

import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.mvp.controller.MessageDetailsController;
import com.soldetec.www.module_public.mvp.model.MessageDetailsModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MessageDetailsPresenter extends MessageDetailsController.MessageDetailsPresenter {

    public MessageDetailsPresenter(MessageDetailsController.MessageDetailsView mView) {
        this.mView = mView;
        this.mModel = new MessageDetailsModel();
    }

    @Override
    public void getMessageDetails(int id) {
        HttpManager.newInstance().commonRequest(mModel.getMessageDetails(id), new BaseObserver<Result<MessageDetailsBean>>(AppUtils.getContext()) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Result<MessageDetailsBean> data) {
                if (mView == null) {
                    return;
                }
                // Only data.getData() is passed on, so the view receives the bean itself and not
                // the Result wrapper. A response that arrives after mView is null is ignored.
                mView.setData(data.getData());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                mView.showErrorMsg(e.getMessage());
            }
        });
    }
}
