/*
 * Fetches a user's category tree with error and right counts for one classification and emits it
 * as a list of NodeBean trees. getErrorMainData wraps the work in a deferred Observable, so no
 * request is sent until subscription. getListNodeMain then posts user_id and classify_id through
 * HttpManager. On success, getListNode converts the returned categories, down to four levels, and
 * emits the top-level nodes. A failed request reaches the subscriber as an error that carries only
 * the ApiException message.
 */
package com.soldetec.www.module_testing.mvp.model;

import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_testing.bean.ClassIfBean;
import com.soldetec.www.module_testing.bean.ErrorMainBean;
import com.soldetec.www.module_testing.bean.ErrorMainData;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.mvp.contranct.ErrorListContranct;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorListModel implements ErrorListContranct.ErrorListModel{


    @Override
    public Observable<List<NodeBean>> getErrorMainData(final String uid, final String classId) {
        return Observable.create(new ObservableOnSubscribe<List<NodeBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<NodeBean>> emitter) throws Exception {
                getListNodeMain(uid,classId,emitter);
            }
        });
    }

    private void getListNodeMain(String userId, String classifyId, final ObservableEmitter<List<NodeBean>> emitter) {
        // HashMap accepts null values, so a null uid or classId is put into the parameters
        // unchanged.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("classify_id",classifyId);
        Observable<Result<ErrorMainBean>> indexData = HttpManager.newInstance().getService(TestApiService.class).getErrorMainData(map);
        // The outer emitter is fed only from these callbacks; onSubscribe and onComplete do
        // nothing here.
        HttpManager.newInstance().commonRequest(indexData, new BaseObserver<Result<ErrorMainBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<ErrorMainBean> result) {
                // Only the ques_data list of the response is used, and the emitter is handed on so
                // the built nodes go straight to the subscriber.
                getListNode(result.getData().getQues_data(),emitter);
            }

            @Override
            public void onFail(ApiException err) {
                // A plain Throwable keeps only the message text, so subscribers cannot test for
                // ApiException or read its other fields.
                emitter.onError(new Throwable(err.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Each ErrorMainData becomes a NodeBean holding a ClassIfBean of classify id, name, error
     * count and right count, and each subcat node is built with its parent node passed in. Only
     * top-level nodes go into the list; deeper nodes are not stored by this method.
     */
    private void getListNode(List<ErrorMainData> list, ObservableEmitter<List<NodeBean>> emitter) {
        List<NodeBean> mListNode=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            NodeBean nodeBean=new NodeBean(null,new ClassIfBean(list.get(i).getClassify_id(),
                    list.get(i).getName(),list.get(i).getError_count(),
                    list.get(i).getRight_count()));
            // A null or empty subcat list ends the descent for that branch, and nothing below the
            // fourth level is read. Example: one category with two subcats, each holding one
            // child, creates five nodes and adds one entry to the list.
            if (list.get(i).getSubcat()!=null && list.get(i).getSubcat().size()!=0){
                for (int j=0;j<list.get(i).getSubcat().size();j++){
                    NodeBean nodeBean1=new NodeBean(nodeBean,new ClassIfBean(list.get(i).getSubcat().get(j).getClassify_id(),
                            list.get(i).getSubcat().get(j).getName(),list.get(i).getSubcat().get(j).getError_count(),
                            list.get(i).getSubcat().get(j).getRight_count()));
                    if (list.get(i).getSubcat().get(j).getSubcat()!=null && list.get(i).getSubcat().get(j).getSubcat().size()!=0){
                        for (int k=0;k<list.get(i).getSubcat().get(j).getSubcat().size();k++){
                            NodeBean nodeBean2 = new NodeBean(nodeBean1, new ClassIfBean(list.get(i).getSubcat().get(j).getSubcat().get(k).getClassify_id(),
                                    list.get(i).getSubcat().get(j).getSubcat().get(k).getName(),list.get(i).getSubcat().get(j).getSubcat().get(k).getError_count(),
                                    list.get(i).getSubcat().get(j).getSubcat().get(k).getRight_count()));
                            if (list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat()!=null && list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat().size()!=0){
                                for (int m=0;m<list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat().size();m++){
                                    NodeBean nodeBean3 = new NodeBean(nodeBean2, new ClassIfBean(list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat().get(m).getClassify_id(),
                                            list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat().get(m).getName(),list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat().get(m).getError_count(),
                                            list.get(i).getSubcat().get(j).getSubcat().get(k).getSubcat().get(m).getRight_count()));
                                }
                            }

                        }
                    }


                }
            }
            mListNode.add(nodeBean);
        }
        // The list is emitted once, after every top-level category has been processed; an empty
        // ques_data list emits an empty list.
        emitter.onNext(mListNode);
    }
}
