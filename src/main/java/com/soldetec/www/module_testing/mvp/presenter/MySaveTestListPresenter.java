/*
 * Loads a user's saved test list for a class and routes the reply to the view. The constructor
 * attaches the view and creates the model that builds the request. getSaveTestListData passes that
 * request to HttpManager, and the observer maps an empty reply to NoData, a non-empty list to
 * SuccessSaveTest and a failure to ErrorData.
 */
package com.soldetec.www.module_testing.mvp.presenter;

import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.mvp.contranct.MySaveTestListContranct;
import com.soldetec.www.module_testing.mvp.model.MySaveTestListModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MySaveTestListPresenter extends MySaveTestListContranct.MySaveTestListPresenter {

    public MySaveTestListPresenter(MySaveTestListContranct.MySaveTestListView mView) {
        this.mView = mView;
        mModel = new MySaveTestListModel();
    }

    @Override
    public void getSaveTestListData(String uid, String classId) {
        // The request is sent even when no view is attached; the null check happens only once a
        // reply arrives.
        HttpManager.newInstance().commonRequest(mModel.getSaveTestListData(uid, classId),
                new BaseObserver<List<NodeBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(List<NodeBean> model) {
                        if (mView == null) {
                            return;
                        }
                        // Null and zero-length lists are treated alike, so the view sees NoData
                        // for both.
                        if (model == null || model.size() == 0) {
                            mView.NoData();
                        } else {
                            mView.SuccessSaveTest(model);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Any ApiException ends in the same ErrorData call, with no details passed
                        // on.
                        mView.ErrorData();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }
}
