/*
 * Declares the Retrofit endpoints of the answer module. Each method posts its field map
 * form-encoded to a path from AnswerHttpUrl and returns an RxJava Observable of the base library's
 * Result wrapper, typed with the bean the response is parsed into.
 */
package com.test.www.module_answer.api;

import com.test.www.module_answer.bean.AnswerMainBean;
import com.test.www.module_answer.bean.MySaveAnswerBean;
import com.test.www.module_answer.config.AnswerHttpUrl;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnswerApiService {

    @FormUrlEncoded
    @POST(value = AnswerHttpUrl.ANSWERMAIN)
    Observable<Result<AnswerMainBean>> getAnswerMain(@FieldMap Map<String, String> params);

    /**
     * Result has no type argument here, so no bean is bound to the body; callers only see the
     * wrapper.
     */
    @FormUrlEncoded
    @POST(value = AnswerHttpUrl.USERPOSTANSWER)
    Observable<Result> postUserAnswer(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(value = AnswerHttpUrl.ABOUTANSWERBYQUES)
    Observable<Result<MySaveAnswerBean>> getAboutAnswerByQuesId(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(value = AnswerHttpUrl.MYANSWERMAIN)
    Observable<Result<MySaveAnswerBean>> getMyAnswerMain(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(value = AnswerHttpUrl.DOANSWERUSER)
    Observable<Result> userDoAnswer(@FieldMap Map<String, String> params);

}
