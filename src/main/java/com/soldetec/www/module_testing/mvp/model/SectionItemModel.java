/*
 * Loads a section's category tree for a user and emits it as a list of NodeBean trees that carry
 * progress, accuracy and purchase state. getSectionItemData defers the request into
 * Observable.create. getListNodeMain sends user_id and id through HttpManager, and its success
 * callback passes the response list to getListNode, which builds nodes down to four levels and
 * emits the top-level ones. getAgainData is a separate direct request that returns the service
 * Observable unsubscribed and takes the user id from the stored login info.
 */
package com.soldetec.www.module_testing.mvp.model;

import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_testing.bean.AgainBean;
import com.soldetec.www.module_testing.bean.ClassIfBean;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.bean.SectionItemBean;
import com.soldetec.www.module_testing.bean.SectionItemChildData;
import com.soldetec.www.module_testing.bean.SectionItemData;
import com.soldetec.www.module_testing.mvp.contranct.SectionItemContranct;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionItemModel implements SectionItemContranct.SectionItemModel{

    @Override
    public Observable<List<NodeBean>> getSectionItemData(final String id, final String userId) {
        // The request starts only when a subscriber arrives, and each subscriber starts its own
        // request.
        return Observable.create(new ObservableOnSubscribe<List<NodeBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<NodeBean>> emitter) throws Exception {
                getListNodeMain(id,userId,emitter);
            }
        });
    }

    @Override
    public Observable<Result<AgainBean>> getAgainData(String classifyId) {
        Map<String,String> map=new HashMap<>();
        // Unlike getSectionItemData, the user id here comes from the login info singleton, so only
        // the category id is supplied by the caller.
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("classify_id",classifyId);
        return HttpManager.newInstance().getService(TestApiService.class).getAgainData(map);
    }

    private void getListNodeMain(String id, String userId, final ObservableEmitter<List<NodeBean>> emitter) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        // This endpoint takes the section under the key "id", not "classify_id" as the other
        // requests in this module do.
        map.put("id",id);
        Observable<Result<SectionItemBean>> indexData = HttpManager.newInstance().getService(TestApiService.class).getSectionData(map);
        HttpManager.newInstance().commonRequest(indexData, new BaseObserver<Result<SectionItemBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<SectionItemBean> result) {
                // Only the response's list field feeds the tree; the emitter is passed along so
                // getListNode can deliver the result itself.
                getListNode(result.getData().getList(),emitter);
            }

            @Override
            public void onFail(ApiException err) {
                // The error becomes a plain Throwable holding just the message, so subscribers see
                // neither the exception type nor its other fields.
                emitter.onError(new Throwable(err.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Converts SectionItemData into NodeBeans, each with a ClassIfBean of id, name, schedule,
     * accuracy and user_is_buy. Each child node is created with its parent node passed in, through
     * at most four levels, and only top-level nodes are collected into the emitted list.
     */
    private void getListNode(List<SectionItemData> list, ObservableEmitter<List<NodeBean>> emitter) {
        List<NodeBean> mListNode=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            NodeBean nodeBean=new NodeBean(null,new ClassIfBean(list.get(i).getId(), list.get(i).getName(), list.get(i).getSchedule(), list.get(i).getAccuracy(), list.get(i).getUser_is_buy()));
            // A null or empty child list stops the descent for that branch; nothing below the
            // fourth level is visited. Example: a section with one child that has two children of
            // its own creates four nodes and adds one entry to the list.
            if (list.get(i).getChild()!=null && list.get(i).getChild().size()!=0){
                for (int j=0;j<list.get(i).getChild().size();j++){
                    NodeBean nodeBean1=new NodeBean(nodeBean,new ClassIfBean(list.get(i).getChild().get(j).getId(), list.get(i).getChild().get(j).getName(), list.get(i).getChild().get(j).getSchedule(), list.get(i).getChild().get(j).getAccuracy(), list.get(i).getChild().get(j).getUser_is_buy()));
                    if (list.get(i).getChild().get(j).getChild()!=null && list.get(i).getChild().get(j).getChild().size()!=0){
                        for (int k=0;k<list.get(i).getChild().get(j).getChild().size();k++){
                            NodeBean nodeBean2 = new NodeBean(nodeBean1, new ClassIfBean(list.get(i).getChild().get(j).getChild().get(k).getId(), list.get(i).getChild().get(j).getChild().get(k).getName(), list.get(i).getChild().get(j).getChild().get(k).getSchedule(), list.get(i).getChild().get(j).getChild().get(k).getAccuracy(), list.get(i).getChild().get(j).getChild().get(k).getUser_is_buy()));
                            if (list.get(i).getChild().get(j).getChild().get(k).getChild()!=null && list.get(i).getChild().get(j).getChild().get(k).getChild().size()!=0){
                                for (int m=0;m<list.get(i).getChild().get(j).getChild().get(k).getChild().size();m++){
                                    NodeBean nodeBean3 = new NodeBean(nodeBean2, new ClassIfBean(list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getId(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getName(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getSchedule(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getAccuracy(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getUser_is_buy()));
                                }
                            }

                        }
                    }


                }
            }
            mListNode.add(nodeBean);
        }
        // The finished list is emitted in one onNext after all top-level entries are processed; an
        // empty response list emits an empty list.
        emitter.onNext(mListNode);
    }
}
