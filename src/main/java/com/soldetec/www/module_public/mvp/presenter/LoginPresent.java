/*
 * Runs the login request. getLogin shows a loading indicator and hands the model's Observable to
 * HttpManager.commonRequest. The observer either passes the whole Result to the view or shows the
 * exception message. The constructor sets the view and the model in the base presenter's fields.
 */
package com.soldetec.www.module_public.mvp.presenter;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.mvp.controller.LoginController;
import com.soldetec.www.module_public.mvp.model.LoginModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresent extends LoginController.LoginPresenter {
    public LoginPresent(LoginController.LoginView mView) {
        this.mView = mView;
        this.mModel = new LoginModel();
    }

    @Override
    public void getLogin(Map<String, String> map) {
        // The loading indicator is shown before the request starts, and both onSuccess and onFail
        // close it before they report to the view.
        mView.showLoadV("登录中...");
        HttpManager.newInstance().commonRequest(mModel.getLogin(map), new BaseObserver<Result<LoginBean>>(AppUtils.getContext()) {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Result<LoginBean> data) {
                // If mView has been cleared by the time the response arrives, the result is
                // dropped and the view is not touched.
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.setData(data);
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
