/*
 * Describes the question-practice endpoints as Retrofit form POSTs. Each method sends the caller's
 * map as url-encoded fields to a path from DoTestHttpUrlConfig and returns an Observable of the
 * wrapped Result. The fetch methods decode into the bean for their practice type. Submit and the
 * two collection calls use a raw Result, so their payload is not typed.
 */
package com.soldetec.www.module_dotesting.api;

import com.soldetec.www.module_dotesting.bean.CommonTestBean;
import com.soldetec.www.module_dotesting.bean.MkBean;
import com.soldetec.www.module_dotesting.bean.MrytBean;
import com.soldetec.www.module_dotesting.bean.ZjlxBean;
import com.soldetec.www.module_dotesting.config.DoTestHttpUrlConfig;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 做题接口，均以表单提交 map
 */
public interface DoTestApiService {

    /**
     * The same CommonTestBean shape is also returned by getAllAgain, getErrorAgain and
     * getZnstAgain.
     */
    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.COMMONTEST)
    Observable<Result<CommonTestBean>> getCommonTest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.MKTEST)
    Observable<Result<MkBean>> getMkData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.ZJLXTEST)
    Observable<Result<ZjlxBean>> getZjlx(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.MRYTTEST)
    Observable<Result<MrytBean>> getMryt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.ALLAGAIN)
    Observable<Result<CommonTestBean>> getAllAgain(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.ERRORAGAIN)
    Observable<Result<CommonTestBean>> getErrorAgain(@FieldMap Map<String, String> map);

    /**
     * Retesting collected questions decodes as ZjlxBean, the chapter-practice shape with
     * ques_list, not as CommonTestBean.
     */
    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.SAVEAGAIN)
    Observable<Result<ZjlxBean>> getSaveAgain(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.ZNSTAGAIN)
    Observable<Result<CommonTestBean>> getZnstAgain(@FieldMap Map<String, String> map);

    /**
     * Raw Result: the response payload is left untyped, and callers only learn whether the call
     * succeeded.
     */
    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.POSTTEST)
    Observable<Result> postTestData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.ADDSAVE)
    Observable<Result> addSave(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(DoTestHttpUrlConfig.CANCELSAVE)
    Observable<Result> cancelSave(@FieldMap Map<String, String> map);
}
