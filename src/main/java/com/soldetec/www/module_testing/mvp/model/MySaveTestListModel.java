/*
 * Loads a user's saved-question categories for one classification and emits them as a list of
 * NodeBean trees with question and right counts. getSaveTestListData defers the work into
 * Observable.create, so nothing is requested before subscription. getListNodeMain sends user_id
 * and classify_id through HttpManager. Its success callback passes the returned list to
 * getListNode, which builds the nodes and pushes them to the same emitter. Request failures are
 * forwarded as an error that holds only the message.
 */
package com.soldetec.www.module_testing.mvp.model;

import com.soldetec.www.module_testing.api.TestApiService;
import com.soldetec.www.module_testing.bean.ClassIfBean;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.bean.SaveListBean;
import com.soldetec.www.module_testing.bean.SaveListData;
import com.soldetec.www.module_testing.mvp.contranct.MySaveTestListContranct;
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

public class MySaveTestListModel implements MySaveTestListContranct.MySaveTestListModel{


    @Override
    public Observable<List<NodeBean>> getSaveTestListData(final String uid, final String classId) {
        return Observable.create(new ObservableOnSubscribe<List<NodeBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<NodeBean>> emitter) throws Exception {
                getListNodeMain(uid,classId,emitter);
            }
        });
    }

    private void getListNodeMain(String userId, String classifyId, final ObservableEmitter<List<NodeBean>> emitter) {
        // Both ids go into the map as given; HashMap also stores a null value.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("classify_id",classifyId);
        Observable<Result<SaveListBean>> indexData = HttpManager.newInstance().getService(TestApiService.class).getSaveListData(map);
        HttpManager.newInstance().commonRequest(indexData, new BaseObserver<Result<SaveListBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<SaveListBean> result) {
                // The tree is built from the response's list field alone, and the emitter travels
                // with it so the result reaches the subscriber directly.
                getListNode(result.getData().getList(),emitter);
            }

            @Override
            public void onFail(ApiException err) {
                // Downstream code receives a generic Throwable with the message text only, not the
                // ApiException itself.
                emitter.onError(new Throwable(err.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Walks SaveListData through up to four child levels. Each node gets a ClassIfBean of classify
     * id, classify name, question count and right count, and each child is constructed with its
     * parent node. Only the top-level node of each entry is added to the result list.
     */
    private void getListNode(List<SaveListData> list, ObservableEmitter<List<NodeBean>> emitter) {
        List<NodeBean> mListNode=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            NodeBean nodeBean=new NodeBean(null,new ClassIfBean(list.get(i).getClassify_id(), list.get(i).getClassify_name(), list.get(i).getQues_count(), list.get(i).getRight_count()));
            // Null and empty child lists are both treated as a leaf, so the next loop runs only
            // when there is at least one child. Example: an entry with three children and no
            // grandchildren creates four nodes and one list entry.
            if (list.get(i).getChild()!=null && list.get(i).getChild().size()!=0){
                for (int j=0;j<list.get(i).getChild().size();j++){
                    NodeBean nodeBean1=new NodeBean(nodeBean,new ClassIfBean(list.get(i).getChild().get(j).getClassify_id(), list.get(i).getChild().get(j).getClassify_name(), list.get(i).getChild().get(j).getQues_count(), list.get(i).getChild().get(j).getRight_count()));
                    if (list.get(i).getChild().get(j).getChild()!=null && list.get(i).getChild().get(j).getChild().size()!=0){
                        for (int k=0;k<list.get(i).getChild().get(j).getChild().size();k++){
                            NodeBean nodeBean2 = new NodeBean(nodeBean1, new ClassIfBean(list.get(i).getChild().get(j).getChild().get(k).getClassify_id(), list.get(i).getChild().get(j).getChild().get(k).getClassify_name(), list.get(i).getChild().get(j).getChild().get(k).getQues_count(), list.get(i).getChild().get(j).getChild().get(k).getRight_count()));
                            if (list.get(i).getChild().get(j).getChild().get(k).getChild()!=null && list.get(i).getChild().get(j).getChild().get(k).getChild().size()!=0){
                                for (int m=0;m<list.get(i).getChild().get(j).getChild().get(k).getChild().size();m++){
                                    NodeBean nodeBean3 = new NodeBean(nodeBean2, new ClassIfBean(list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getClassify_id(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getClassify_name(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getQues_count(), list.get(i).getChild().get(j).getChild().get(k).getChild().get(m).getRight_count()));
                                }
                            }

                        }
                    }


                }
            }
            mListNode.add(nodeBean);
        }
        // A single onNext delivers the complete list; an empty input list produces an empty list.
        emitter.onNext(mListNode);
    }
}
