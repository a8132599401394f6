/*
 * Sends a user's text for a question: ques_id, problem and user_id go into a parameter map for
 * postUserAnswer. Unlike the other models, this one takes the user id from the caller instead of
 * reading the stored login info.
 */
package com.test.www.module_answer.mvp.model;

import com.test.www.module_answer.api.AnswerApiService;
import com.test.www.module_answer.mvp.contranct.UserPostAnswerContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserPostAnswerModel implements UserPostAnswerContranct.UserPostAnswerModel {
    @Override
    public Observable<Result> postAnswer(String ques_id, String user_id, String problem) {
        Map<String,String> map=new HashMap<>();
        map.put("ques_id",ques_id);
        map.put("problem",problem);
        map.put("user_id",user_id);
        return HttpManager.newInstance().getService(AnswerApiService.class).postUserAnswer(map);
    }
}
