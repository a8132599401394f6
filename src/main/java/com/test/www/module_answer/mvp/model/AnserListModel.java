/*
 * Builds string-keyed parameter maps for the per-question answer list and for the two toggle
 * actions, then hands each map to the AnswerApiService from HttpManager. Both requests add the
 * logged-in user's uid, read at call time.
 */
package com.test.www.module_answer.mvp.model;

import com.test.www.module_answer.api.AnswerApiService;
import com.test.www.module_answer.bean.MySaveAnswerBean;
import com.test.www.module_answer.mvp.contranct.AnserListContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AnserListModel implements AnserListContranct.AnserListModel {
    @Override
    public Observable<Result<MySaveAnswerBean>> getAnswerList(String id, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("ques_id",id);
        // The page number is sent as a decimal string, because every value in the map is a String.
        map.put("page",page+"");
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        return HttpManager.newInstance().getService(AnswerApiService.class).getAboutAnswerByQuesId(map);
    }

    @Override
    public Observable<Result> userDoAnswer(String wd_id, String type, String is_praise, String is_collection) {
        Map<String,String> map=new HashMap<>();
        map.put("wd_id",wd_id);
        map.put("type",type);
        map.put("is_praise",is_praise);
        map.put("is_collection",is_collection);
        // The uid is read from AppLoginUserInfoUtils when this method runs, not later when the
        // request is sent.
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        return HttpManager.newInstance().getService(AnswerApiService.class).userDoAnswer(map);
    }
}
