/*
 * MVP contract for profile edits. The model and the presenter both take the map of multipart
 * parts, and the model returns an Observable of Result<UserBean>. The view's getInfo receives the
 * unwrapped UserBean, and the view extends BaseView rather than MvpView.
 */
package com.soldetec.www.module_usering.mvp.controller;

import com.soldetec.www.module_usering.bean.UserBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface UserController {
    interface UserModel extends BaseModel {
        Observable<Result<UserBean>> getUserInfo(Map<String, RequestBody> params);
    }

    interface UserView extends BaseView {
        void getInfo(UserBean bean);
    }

    public abstract class UserPresenter extends BasePreaenter<UserView, UserModel> {
        public abstract void getUserInfo(Map<String, RequestBody> params);
    }
}
