/*
 * Fetches the test list for a user and classify through MainApiService.getTestListData, passing
 * both in a string map under the keys user_id and classify_id.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.TestListData;
import com.soldetec.www.module_main.mvp.contranct.TestListContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TestListModel implements TestListContranct.TestListModel {
    @Override
    public Observable<Result<TestListData>> getTestListData(String user_id, String classifyId) {
        // A new map is built per call, so requests share no parameters.
        Map<String,String> map = new HashMap<>();
        map.put("user_id",user_id);
        map.put("classify_id",classifyId);

        return HttpManager.newInstance().getService(MainApiService.class).getTestListData(map);
    }
}
