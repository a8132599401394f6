/*
 * Presenter of the profile edit. Its constructor stores the view and creates its own UserModel.
 * getUserInfo first shows the saving message, then hands the model's Observable to
 * HttpManager.commonRequest with a BaseObserver built on the application context. On success the
 * unwrapped UserBean goes to the view's getInfo, and on failure the exception message goes to
 * showErrorMsg.
 */
package com.soldetec.www.module_usering.mvp.presenter;

import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.mvp.controller.UserController;
import com.soldetec.www.module_usering.mvp.model.UserModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class UserPresent extends UserController.UserPresenter {

    public UserPresent(UserController.UserView mView) {
        this.mView = mView;
        this.mModel = new UserModel();
    }

    @Override
    public void getUserInfo(Map<String, RequestBody> params) {
        mView.showLoadV("保存中...");
        HttpManager.newInstance().commonRequest(mModel.getUserInfo(params), new BaseObserver<Result<UserBean>>(AppUtils.getContext()) {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Result<UserBean> data) {
                // Both callbacks stop when mView is null, and in that case closeLoadV is skipped
                // as well.
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.getInfo(data.getData());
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
