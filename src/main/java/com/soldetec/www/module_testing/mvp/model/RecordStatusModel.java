/*
 * Puts user id, class id and type into a map under the keys user_id, classify_id and type. It then
 * passes the map to the record-list call of the TestApiService obtained from HttpManager.
 */
package com.soldetec.www.module_testing.mvp.model;

import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_testing.bean.RecordStatusBean;
import com.soldetec.www.module_testing.mvp.contranct.RecordStatusContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 做题记录，type "0"未完成 "1"已完成
 */
public class RecordStatusModel implements RecordStatusContranct.RecordStatusModel {
    @Override
    public Observable<Result<RecordStatusBean>> getRecordListData(String uid, String classId, String type) {
        // A HashMap keeps null values, so a null argument is still stored under its key.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("classify_id", classId);
        map.put("type", type);
        return HttpManager.newInstance().getService(TestApiService.class).getRecordListData(map);
    }
}
