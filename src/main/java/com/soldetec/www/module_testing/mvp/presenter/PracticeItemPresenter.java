/*
 * Drives a paged practice list and a retry-practice request for a class, and reports each reply to
 * the view. getPracticeListData uses the page number to tell a first load from a later page.
 * Problems on page 1 switch the view to a full error or no-data state, while problems on later
 * pages show a message and stop further loading through isLoadData. getAgainData always answers
 * with SuccessAgain, passing the data, null, or an empty bean on failure.
 */
package com.soldetec.www.module_testing.mvp.presenter;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.bean.AgainPracyiceBean;
import com.soldetec.www.module_testing.bean.PracticeBean;
import com.soldetec.www.module_testing.mvp.contranct.PracticeItemContranct;
import com.soldetec.www.module_testing.mvp.model.PracticeItemModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PracticeItemPresenter extends PracticeItemContranct.PracticeItemPresenter {

    public PracticeItemPresenter(PracticeItemContranct.PracticeItemView mView) {
        this.mView = mView;
        mModel = new PracticeItemModel();
    }

    @Override
    public void getAgainData(String classId, String type) {
        HttpManager.newInstance().commonRequest(mModel.getAgainData(classId, type),
                new BaseObserver<Result<AgainPracyiceBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<AgainPracyiceBean> model) {
                        if (mView == null) {
                            return;
                        }
                        // When the result carries no data, the view gets null. If the request
                        // fails, it gets a fresh empty AgainPracyiceBean instead, so the view must
                        // handle both.
                        if (model.getData() == null) {
                            mView.SuccessAgain(null);
                        } else {
                            mView.SuccessAgain(model.getData());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Failure is reported through the success method, so the view cannot tell
                        // a failure from an empty result by the callback alone.
                        mView.SuccessAgain(new AgainPracyiceBean());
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
    public void getPracticeListData(String uid, String type, String classId, boolean isGetData, final int page) {
        HttpManager.newInstance().commonRequest(mModel.getPracticeListData(uid, type, classId, isGetData, page),
                new BaseObserver<Result<PracticeBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<PracticeBean> model) {
                        if (mView == null) {
                            return;
                        }
                        // A null result is treated as a network problem. Page 1 shows the error
                        // state, while a later page keeps the current list, shows the
                        // network_error string and stops loading more.
                        if (model == null) {
                            if (page == 1) {
                                mView.ErrorData();
                            } else {
                                mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                                mView.isLoadData(false);
                            }
                        } else if (model.getData() == null || model.getData().getList() == null || model.getData().getList().size() == 0) {
                            // An empty page 1 shows the no-data state. An empty later page shows
                            // the end-of-data message and passes false to isLoadData.
                            if (page == 1) {
                                mView.NoData();
                            } else {
                                mView.showErrorMsg("已是最后数据！");
                                mView.isLoadData(false);
                            }
                        } else {
                            // The items are delivered before the load-more flag is set. Example: a
                            // page of 10 items leads to isLoadData(true), while a page of 7 leads
                            // to isLoadData(false).
                            mView.SuccessPractice(model.getData().getList());
                            // a page shorter than 10 items means there is nothing more to load
                            if (model.getData().getList().size() < 10) {
                                mView.isLoadData(false);
                            } else {
                                mView.isLoadData(true);
                            }
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // A failed request shows the error state on every page, including later
                        // pages, unlike the null-result case above.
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
