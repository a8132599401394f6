/*
 * Builds request parameter maps for two practice endpoints and returns the TestApiService
 * Observables unsubscribed, so the caller decides when each request runs and on which thread.
 */
package com.soldetec.www.module_testing.mvp.model;

import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_testing.bean.AgainPracyiceBean;
import com.soldetec.www.module_testing.bean.PracticeBean;
import com.soldetec.www.module_testing.mvp.contranct.PracticeItemContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PracticeItemModel implements PracticeItemContranct.PracticeItemModel{
    @Override
    public Observable<Result<PracticeBean>> getPracticeListData(String userId, String paperType, String classifyId, boolean isGetData, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("paper_type",paperType);
        map.put("classify_id",classifyId);
        // The page number is sent as its decimal string, so page 2 becomes "2".
        map.put("page",page+"");
        return HttpManager.newInstance().getService(TestApiService.class).getPracticeListData(map);
    }

    @Override
    public Observable<Result<AgainPracyiceBean>> getAgainData(String classifyId,String type) {
        Map<String,String> map=new HashMap<>();
        // The user id is read from the stored login info rather than passed in, so user info must
        // be present when this method is called.
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("classify_id",classifyId);
        map.put("type",type);
        return HttpManager.newInstance().getService(TestApiService.class).getAgainPractice(map);
    }
}
