/*
 * Declares the Retrofit endpoints for login, registration, SMS codes, password reset and messages.
 * Each returns an RxJava Observable of the shared Result wrapper. Paths come from HttpUrlConfig
 * constants. The POST calls send form-encoded fields, and the two message GETs fill placeholders
 * in their paths.
 */
package com.soldetec.www.module_public.config;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.bean.PageBean;
import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HttpApiService {
    //登录
    @FormUrlEncoded
    @POST(HttpUrlConfig.LOGIN)
    Observable<Result<LoginBean>> getLogin(@FieldMap Map<String, String> map);

    //用户获取通知
    @GET(HttpUrlConfig.MESSAGE + "id={id}/page={page}")
    Observable<Result<PageBean>> getMessage(@Path("id") String id, @Path("page") int page);

    //查看单条消息
    @GET(HttpUrlConfig.MESSAGEDETAILS + "={id}")
    Observable<Result<MessageDetailsBean>> getMessageDetails(@Path("id") int id);

    //注册
    @FormUrlEncoded
    @POST(HttpUrlConfig.REGISTER)
    Observable<Result<SigninBean>> getRegister(@FieldMap Map<String, String> map);

    //获取验证码
    @FormUrlEncoded
    @POST(HttpUrlConfig.SMSCODE)
    Observable<Result<SmsCodeBean>> getSmsCode(@Field("mobile") String mobile,
                                               @Field("sms_type") String sms_type);

    //修改密码
    @FormUrlEncoded
    @POST(HttpUrlConfig.GETNEWPSD)
    Observable<Result> getNewPsd(@FieldMap Map<String, String> map);
}
