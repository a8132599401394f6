/*
 * Loads pages of the main answer list for a status filter and passes them to the view. The page
 * rules match the other list presenters here: an empty or failed first page shows the view's
 * NoData or ErrorData state, while later pages only show a message and turn load-more off.
 */
package com.test.www.module_answer.mvp.presenter;

import com.test.www.module_answer.bean.AnswerMainBean;
import com.test.www.module_answer.bean.AnswerMainData;
import com.test.www.module_answer.mvp.contranct.AnswerMainContranct;
import com.test.www.module_answer.mvp.model.AnswerMainModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AnswerMainPresenter extends AnswerMainContranct.AnswerMainPresenter {

    public AnswerMainPresenter(AnswerMainContranct.AnswerMainView mView) {
        this.mView = mView;
        mModel=new AnswerMainModel();
    }

    @Override
    public void getAnswerMainList(String status, int page) {
        // Returns before building the request when there is no view, so nothing is sent. The
        // callbacks check again on their own.
        if (mView == null)
            return;
        HttpManager.newInstance()
                .commonRequest(mModel.getAnswerMainList(status, page), new BaseObserver<Result<AnswerMainBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<AnswerMainBean> answerMainBeanResult) {
                        if (mView == null)
                            return;
                        // A null list and an empty list both count as no rows.
                        List<AnswerMainData> list = answerMainBeanResult.getData().getList();
                        if (list == null || answerMainBeanResult.getData().getList().size() == 0) {
                            mView.LoadMore(false);
                            // Page 1 with no rows shows NoData; a later empty page shows a message
                            // and keeps the rows already loaded.
                            if (page == 1)
                                mView.NoData();
                            else
                                mView.showErrorMsg("已经木有数据了！");
                        } else {
                            // Load-more is enabled only when the page has at least 10 rows, e.g. 9
                            // rows or fewer switch it off.
                            mView.LoadMore(answerMainBeanResult.getData().getList().size()<10 ? false : true);
                            mView.SuccessIndexItemData(answerMainBeanResult.getData().getList());
                        }

                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null)
                            return;
                        // Any failure switches load-more off before the page-dependent error is
                        // shown.
                        mView.LoadMore(false);
                        if (page == 1)
                            mView.ErrorData();
                        else
                            mView.showErrorMsg("服务器繁忙，请稍后尝试！");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
