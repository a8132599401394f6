/*
 * Fetches the error-list node data for a user and class through the model and reports the outcome
 * to the view. The constructor binds the view and creates the model. getErrorMainData hands the
 * model's request to HttpManager, and the anonymous observer routes the reply to exactly one of
 * NoData, SuccessErrorListData or ErrorData.
 */
package com.soldetec.www.module_testing.mvp.presenter;

import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.mvp.contranct.ErrorListContranct;
import com.soldetec.www.module_testing.mvp.model.ErrorListModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ErrorListPresenter extends ErrorListContranct.ErrorListPresenter {

    public ErrorListPresenter(ErrorListContranct.ErrorListView mView) {
        this.mView = mView;
        mModel = new ErrorListModel();
    }

    @Override
    public void getErrorMainData(String uid, String classId) {
        // No request is sent while there is no view to report to.
        if (mView == null) {
            return;
        }
        HttpManager.newInstance().commonRequest(mModel.getErrorMainData(uid, classId),
                new BaseObserver<List<NodeBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(List<NodeBean> model) {
                        // This callback runs only after the reply arrives, so the view is checked
                        // again here; a null view drops the result.
                        if (mView == null) {
                            return;
                        }
                        // A null list and an empty list are both shown as the no-data state.
                        if (model == null || model.size() == 0) {
                            mView.NoData();
                        } else {
                            mView.SuccessErrorListData(model);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // The exception details are not passed on, so every failure shows the same
                        // error state.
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
