/*
 * Fetches one page of the main answer list: it puts the logged-in user's uid, the status filter
 * and the page number into a parameter map and returns the Observable from getAnswerMain.
 */
package com.test.www.module_answer.mvp.model;

import com.test.www.module_answer.api.AnswerApiService;
import com.test.www.module_answer.bean.AnswerMainBean;
import com.test.www.module_answer.mvp.contranct.AnswerMainContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AnswerMainModel implements AnswerMainContranct.AnswerMainModel {
    @Override
    public Observable<Result<AnswerMainBean>> getAnswerMainList(String status, int page) {
         Map<String,String> map=new HashMap<>();
         map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("status",status);
        // The page is sent as text, e.g. 2 becomes "2".
        map.put("page",page+"");
         return HttpManager.newInstance().getService(AnswerApiService.class).getAnswerMain(map);
    }
}
