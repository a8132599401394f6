/*
 * Passes the parts map unchanged to UserApiService.getUserInfo through a service obtained from
 * HttpManager and returns that Observable. The class keeps no state of its own.
 */
package com.soldetec.www.module_usering.mvp.model;

import com.soldetec.www.module_usering.api.UserApiService;
import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.mvp.controller.UserController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class UserModel implements UserController.UserModel {
    @Override
    public Observable<Result<UserBean>> getUserInfo(Map<String, RequestBody> params) {
        return HttpManager.newInstance().getService(UserApiService.class).getUserInfo(params);
    }
}
