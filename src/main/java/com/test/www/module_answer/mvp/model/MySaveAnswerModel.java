/*
 * Requests the current user's answer list page by page and sends toggle actions on single answers,
 * each through a string parameter map passed to AnswerApiService. Both methods read the logged-in
 * user's uid and add it to the map when they run.
 */
package com.test.www.module_answer.mvp.model;

import com.test.www.module_answer.api.AnswerApiService;
import com.test.www.module_answer.bean.MySaveAnswerBean;
import com.test.www.module_answer.mvp.contranct.MySaveAnswerContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MySaveAnswerModel implements MySaveAnswerContranct.MySaveAnswerModel {
    @Override
    public Observable<Result<MySaveAnswerBean>> getMySaveAnswerData(int page) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("page",page+"");
        return HttpManager.newInstance().getService(AnswerApiService.class).getMyAnswerMain(map);
    }

    @Override
    public Observable<Result> userDoAnswer(String wd_id, String type, String is_praise, String is_collection) {
        // Uses the same keys as the per-question model's action request: wd_id, type, both flag
        // strings and user_id.
        Map<String,String> map=new HashMap<>();
        map.put("wd_id",wd_id);
        map.put("type",type);
        map.put("is_praise",is_praise);
        map.put("is_collection",is_collection);
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        return HttpManager.newInstance().getService(AnswerApiService.class).userDoAnswer(map);
    }
}
