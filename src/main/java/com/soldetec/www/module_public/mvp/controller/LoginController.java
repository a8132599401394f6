/*
 * Contracts for login. The model returns the login request as an Observable, and the presenter's
 * getLogin drives it. The view receives the whole Result through setData. LoginPresenter binds its
 * base class to these view and model types.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.LoginBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginController {
    interface LoginModel extends BaseModel {
        Observable<Result<LoginBean>> getLogin(Map<String, String> map);
    }

    interface LoginView extends BaseView{
        void setData(Result<LoginBean> data);
    }

    public abstract class LoginPresenter extends BasePreaenter<LoginView, LoginModel> {
        public abstract void getLogin( Map<String, String> map);
    }
}
