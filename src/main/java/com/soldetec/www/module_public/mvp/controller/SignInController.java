/*
 * Contracts for registration, SMS code requests and password reset, which share one model,
 * presenter and view. Each presenter method pairs with one model method that returns an
 * Observable. Its result reaches the view through a matching callback: getRegister,
 * getSmsCodeData, or getSuccMsg for the password reset. The reset uses a raw Result with no typed
 * data.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

public interface SignInController {
    interface SignInModel extends BaseModel {
        Observable<Result<SigninBean>> getRegister(Map<String, String> map);

        Observable<Result<SmsCodeBean>> getSmsCode(String mobile, String sms_type);

        Observable<Result> getNewPsd(Map<String, String> map);
    }

    interface SignInView extends BaseView {
        void getRegister(Result<SigninBean> data);

        void getSmsCodeData(Result<SmsCodeBean> data);

        void getSuccMsg(Result data);
    }

    public abstract class SignInPresenter extends BasePreaenter<SignInView, SignInModel> {
        public abstract void getRegister(Map<String, String> map);

        public abstract void getSmsCode(String mobile, String sms_type);

        public abstract void getNewPsd(Map<String, String> map);
    }
}
