/*
 * Implements the sign-in model as simple forwards. Each method gets the HttpApiService proxy from
 * HttpManager and returns the matching Observable unchanged. Registration and password reset send
 * their map as form fields, and the SMS request sends mobile and sms_type as two named form
 * fields. Nothing is validated or transformed here.
 */
package com.soldetec.www.module_public.mvp.model;

import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.SignInController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.Map;

public class SignInModel implements SignInController.SignInModel{
    @Override
    public Observable<Result<SigninBean>> getRegister(Map<String, String> map) {
        return HttpManager.newInstance().getService(HttpApiService.class).getRegister(map);
    }

    @Override
    public Observable<Result<SmsCodeBean>> getSmsCode(String mobile, String sms_type) {
        return HttpManager.newInstance().getService(HttpApiService.class).getSmsCode(mobile,sms_type);
    }

    @Override
    public Observable<Result> getNewPsd(Map<String, String> map) {
        return HttpManager.newInstance().getService(HttpApiService.class).getNewPsd(map);
    }
}
