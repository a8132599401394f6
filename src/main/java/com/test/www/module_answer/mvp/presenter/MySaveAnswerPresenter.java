/*
 * Drives the current user's answer list and its two toggle actions, using the model it creates in
 * its constructor. Loading a page and sending an action both go through HttpManager.commonRequest,
 * and each callback returns early when mView is null. List responses set the load-more flag and
 * then either deliver rows or show an empty or error state that depends on the page. Action
 * responses close the loading indicator and report the accepted state for one position.
 */
package com.test.www.module_answer.mvp.presenter;

import com.test.www.module_answer.bean.MySaveAnswerBean;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.test.www.module_answer.mvp.contranct.MySaveAnswerContranct;
import com.test.www.module_answer.mvp.model.MySaveAnswerModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MySaveAnswerPresenter extends MySaveAnswerContranct.MySaveAnswerPresenter{

    /**
     * The view comes from the caller; the model is always a new MySaveAnswerModel.
     */
    public MySaveAnswerPresenter(MySaveAnswerContranct.MySaveAnswerView mView) {
        this.mView = mView;
        mModel=new MySaveAnswerModel();
    }

    @Override
    public void getMySaveAnswerData(int page) {
        HttpManager.newInstance()
                    .commonRequest(mModel.getMySaveAnswerData(page), new BaseObserver<Result<MySaveAnswerBean>>(AppUtils.getContext()) {
                        @Override
                        public void onSuccess(Result<MySaveAnswerBean> mySaveAnswerBeanResult) {
                            if (mView == null)
                                return;
                            // The list is read once into a local variable, but later checks read
                            // it again from the response.
                            List<MySaveAnswerData> list = mySaveAnswerBeanResult.getData().getList();
                            if (list == null || mySaveAnswerBeanResult.getData().getList().size() == 0) {
                                mView.LoadMore(false);
                                // Only the first page can show the view's no-data state; an empty
                                // later page means the end of the list and shows a message.
                                if (page == 1) {
                                    mView.NoData();
                                } else {
                                    mView.showErrorMsg("已经木有数据了！");
                                }
                            } else {
                                // Fewer than 10 rows turns load-more off; for example, 12 rows
                                // keeps it on and 3 rows turns it off.
                                mView.LoadMore(mySaveAnswerBeanResult.getData().getList().size()<10 ? false : true);
                                mView.SuccessIndexItemData(mySaveAnswerBeanResult.getData().getList());
                            }
                        }

                        @Override
                        public void onFail(ApiException e) {
                            if (mView == null)
                                return;
                            // Errors stop further paging; page 1 shows ErrorData and later pages
                            // show a busy message.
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

    @Override
    public void userDoAnswer(String wd_id, String type, String is_praise, String is_collection, int pos) {
        // The loading indicator is shown before the request and closed in both result callbacks
        // once the view check passes.
        mView.showLoadV("请稍后....");
        HttpManager.newInstance()
                .commonRequest(mModel.userDoAnswer(wd_id, type, is_praise, is_collection), new BaseObserver<Result>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result result) {
                        if (mView == null)
                            return;
                        mView.closeLoadV();
                        // Any status other than 200 shows the server's message, and no toggle is
                        // reported for pos.
                        if (result.getStatus() == 200) {
                            // type "1" reports through doDzAnswer using is_praise; any other type
                            // reports through doSaveAnswer using is_collection. Only the string
                            // "1" counts as true, so type "2" with is_collection "1" gives
                            // doSaveAnswer(pos, true).
                            if (type.equals("1")) {
                                if (is_praise.equals("1"))
                                    mView.doDzAnswer(pos, true);
                                else
                                    mView.doDzAnswer(pos, false);
                            } else {
                                if (is_collection.equals("1"))
                                    mView.doSaveAnswer(pos, true);
                                else
                                    mView.doSaveAnswer(pos, false);
                            }
                        } else
                            mView.showErrorMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null)
                            return;
                        mView.closeLoadV();
                        // Network or API errors show the exception message as it is, and the row
                        // state is not reported.
                        mView.showErrorMsg(e.getMessage());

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
