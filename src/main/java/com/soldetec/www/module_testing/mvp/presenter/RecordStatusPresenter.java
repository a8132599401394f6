/*
 * Requests the record status list for a user, class and type and shows it in the view. The
 * constructor binds the view and creates the model. getRecordListData skips the request when no
 * view is attached. Otherwise the observer sends the unwrapped list to SuccessRecordList, an empty
 * reply to NoData and a failure to ErrorData.
 */
package com.soldetec.www.module_testing.mvp.presenter;

import com.soldetec.www.module_testing.bean.RecordStatusBean;
import com.soldetec.www.module_testing.mvp.contranct.RecordStatusContranct;
import com.soldetec.www.module_testing.mvp.model.RecordStatusModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class RecordStatusPresenter extends RecordStatusContranct.RecordStatusPresenter {

    public RecordStatusPresenter(RecordStatusContranct.RecordStatusView mView) {
        this.mView = mView;
        mModel = new RecordStatusModel();
    }

    @Override
    public void getRecordListData(String uid, String classId, String type) {
        // Returning here means nothing at all is reported to anyone when there is no view.
        if (mView == null) {
            return;
        }
        HttpManager.newInstance().commonRequest(mModel.getRecordListData(uid, classId, type),
                new BaseObserver<Result<RecordStatusBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<RecordStatusBean> model) {
                        if (mView == null) {
                            return;
                        }
                        // The list is unwrapped from Result.getData(). A missing data object, a
                        // missing list and an empty list all end in NoData.
                        if (model.getData() == null || model.getData().getList() == null || model.getData().getList().size() == 0) {
                            mView.NoData();
                        } else {
                            mView.SuccessRecordList(model.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // The ApiException is not inspected, so every failure maps to the same
                        // ErrorData call.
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
