/*
 * Drives registration, SMS code requests and password reset for the sign-in view. Each method
 * hands its model Observable to HttpManager.commonRequest with an observer. On success the
 * observer passes the raw Result to a matching view callback, and on failure it passes the
 * exception message to showErrorMsg. A response that arrives after mView is null is dropped.
 */
package com.soldetec.www.module_public.mvp.presenter;

import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.mvp.controller.SignInController;
import com.soldetec.www.module_public.mvp.model.SignInModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SignInPresenter extends SignInController.SignInPresenter {

    public SignInPresenter(SignInController.SignInView mView) {
        this.mView = mView;
        this.mModel = new SignInModel();
    }

    @Override
    public void getRegister(Map<String, String> map) {
        // The loading indicator is shown here, and both onSuccess and onFail close it before the
        // view hears the result.
        mView.showLoadV("请稍等...");
        HttpManager.newInstance().commonRequest(mModel.getRegister(map), new BaseObserver<Result<SigninBean>>(AppUtils.getContext()) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Result<SigninBean> data) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.getRegister(data);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
            }
        });
    }

    @Override
    public void getSmsCode(String mobile, String sms_type) {

        // The SMS code request shows no loading indicator, so neither of its callbacks calls
        // closeLoadV.
        HttpManager.newInstance().commonRequest(mModel.getSmsCode(mobile, sms_type), new BaseObserver<Result<SmsCodeBean>>(AppUtils.getContext()) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Result<SmsCodeBean> data) {
                if (mView == null) {
                    return;
                }

                // The full Result goes to the view unchecked. This callback does not look at its
                // contents, so the view must read the outcome itself.
                mView.getSmsCodeData(data);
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

    @Override
    public void getNewPsd(Map<String, String> map) {
        // Password reset uses the same show-then-close pattern as getRegister. Its Result is
        // untyped, so getSuccMsg receives it with no payload type.
        mView.showLoadV("注册中...");
        HttpManager.newInstance().commonRequest(mModel.getNewPsd(map), new BaseObserver<Result>(AppUtils.getContext()) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Result data) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
               mView.getSuccMsg(data);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
            }
        });
    }
}
