/*
 * Serves the live-schedule screen's three fetches. The token and live-course calls return
 * MainApiService Observables directly. The list call wraps a request in Observable.create: on
 * subscription, getPostData posts the time and classify id. emitGroupedByDay then turns the
 * reply's per-day list into one LiveMianListData holding an ordered title list and a
 * day-to-courses map. Errors from the inner request pass through to the outer emitter.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.LiveCourseBean;
import com.soldetec.www.module_main.bean.LiveMainBean;
import com.soldetec.www.module_main.bean.LiveMainData;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.mvp.contranct.LiveMainContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveMainModel implements LiveMainContranct.LiveMainModel {

    @Override
    public Observable<LiveMianListData> getCurrentListMain(final String time, final String classfyId) {
        // Observable.create defers the request: nothing is sent until the presenter subscribes,
        // and each subscription sends its own request.
        return Observable.create(new ObservableOnSubscribe<LiveMianListData>() {
            @Override
            public void subscribe(ObservableEmitter<LiveMianListData> emitter) throws Exception {
                getPostData(time,classfyId,emitter);
            }
        });
    }

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String id, boolean isVedio) {
        return HttpManager.newInstance().getService(MainApiService.class).getBjyVideoToken(id);
    }

    @Override
    public Observable<Result<LiveCourseBean>> getLiveCourse() {
        return HttpManager.newInstance().getService(MainApiService.class).getLiveCourse();
    }

    /**
     * The request keys are datetime and classify. onNext and onError of the inner request reach
     * emitter; its other callbacks do nothing.
     */
    private void getPostData(String time, String classfyId, final ObservableEmitter<LiveMianListData> emitter){
        Map<String,String> map = new HashMap<>();
        map.put("datetime",time);
        map.put("classify",classfyId);
        HttpManager.newInstance().getService(MainApiService.class).getLiveMainData(map)
                .subscribe(new Observer<Result<LiveMainBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<LiveMainBean> liveMainBeanResult) {
                        emitGroupedByDay(liveMainBeanResult.getData(),emitter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds titles and map in one pass over the days, so both keep the reply's day order;
     * LinkedHashMap preserves insertion order. Example: days A then B give titles [A, B] and a map
     * that iterates A then B. If two entries share a day, the title appears twice, but the map
     * keeps only the later course list, at the first key's position.
     */
    private void emitGroupedByDay(LiveMainBean data,ObservableEmitter<LiveMianListData> emitter){
        List<String> titles = new ArrayList<>();
        LinkedHashMap<String, List<LiveMainListBean>> map = new LinkedHashMap<>();
        for (LiveMainData day : data.getList()) {
            titles.add(day.getDays());
            map.put(day.getDays(),day.getCourseList());
        }
        // The single LiveMianListData carries both forms: titles for ordering and the map for each
        // title's courses.
        LiveMianListData listData = new LiveMianListData();
        listData.setMap(map);
        listData.setTitles(titles);
        emitter.onNext(listData);
    }
}
