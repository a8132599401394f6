/*
 * Requests the test list through TestListModel and forwards the reply's TestListData to the view's
 * SuccessData. The view is bound once in the constructor and reused by every request.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.bean.TestListData;
import com.soldetec.www.module_main.mvp.contranct.TestListContranct;
import com.soldetec.www.module_main.mvp.module.TestListModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class TestListPresenter extends TestListContranct.TestListPresenter {
    /**
     * Stores the view and a fresh TestListModel in the inherited mView and mModel fields.
     */
    public TestListPresenter(TestListContranct.TestListView mView) {
        this.mView = mView;
        this.mModel = new TestListModel();
    }

    @Override
    public void getTestListData(String user_id, String classifyId) {
        // Success updates the view. A reply without a data body, like a failure, only closes the
        // view's loading (the refresh spinner).
        HttpManager.newInstance().commonRequest(mModel.getTestListData(user_id,classifyId),new BaseObserver<Result<TestListData>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<TestListData> data) {
               // A null view makes the callback do nothing, before the data body is read.
               if (mView == null){
                   return;
               }
               if (data.getData() == null) {
                   mView.closeLoadV();
                   return;
               }

               // Only SuccessData is called on this path; closeLoadV is not.
               mView.SuccessData(data.getData());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                if (mView != null) mView.closeLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
