/*
 * Implements the login model by getting the HttpApiService proxy from HttpManager and returning
 * its login Observable unchanged. The map's entries are sent as form fields exactly as given.
 */
package com.soldetec.www.module_public.mvp.model;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.LoginController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginController.LoginModel {

    @Override
    public Observable<Result<LoginBean>> getLogin(Map<String, String> map) {
        return HttpManager.newInstance().getService(HttpApiService.class).getLogin(map);
    }
}
