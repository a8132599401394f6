/*
 * Loads the section item nodes and the retry-practice data for a class and reports them to the
 * view. getSectionItemData maps an empty node list to NoData, a filled list to getSuccessData and
 * a failure to ErrorData. getAgainData always answers through SuccessAgain, with the unwrapped
 * data on success and a new empty AgainBean on failure. The two methods send separate requests and
 * share only the view and model fields.
 */
package com.soldetec.www.module_testing.mvp.presenter;

import com.soldetec.www.module_testing.bean.AgainBean;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.mvp.contranct.SectionItemContranct;
import com.soldetec.www.module_testing.mvp.model.SectionItemModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SectionItemPresenter extends SectionItemContranct.SectionItemPresenter {

    public SectionItemPresenter(SectionItemContranct.SectionItemView mView) {
        this.mView = mView;
        mModel = new SectionItemModel();
    }

    @Override
    public void getSectionItemData(String uid, String classId) {
        // the model takes the arguments in reverse order
        HttpManager.newInstance().commonRequest(mModel.getSectionItemData(classId, uid),
                new BaseObserver<List<NodeBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(List<NodeBean> model) {
                        // The view is checked when the reply arrives, since it is not checked
                        // before the request is sent.
                        if (mView == null) {
                            return;
                        }
                        // Null and empty lists both lead to NoData, so getSuccessData never
                        // receives an empty list.
                        if (model == null || model.size() == 0) {
                            mView.NoData();
                        } else {
                            mView.getSuccessData(model);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // ErrorData is shown for any failure, and the exception is not passed on.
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

    @Override
    public void getAgainData(String classId) {
        HttpManager.newInstance().commonRequest(mModel.getAgainData(classId),
                new BaseObserver<Result<AgainBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<AgainBean> model) {
                        if (mView == null) {
                            return;
                        }
                        // The data is passed on unchecked, so the view may receive null here when
                        // the result holds no data.
                        mView.SuccessAgain(model.getData());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // A failure reaches the view as an empty AgainBean rather than as an error
                        // callback, so the view must treat an empty bean as a possible failure.
                        mView.SuccessAgain(new AgainBean());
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
