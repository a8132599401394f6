/*
 * Retrofit interface for the profile edit. Each map entry becomes one part of a multipart POST to
 * EDITUSER, and the reply is parsed into Result<UserBean>.
 */
package com.soldetec.www.module_usering.api;

import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.config.UserHttpUrlConfig;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface UserApiService {
    //修改个人信息
    @Multipart
    @POST(UserHttpUrlConfig.EDITUSER)
    Observable<Result<UserBean>> getUserInfo(@PartMap Map<String, RequestBody> params);
}
