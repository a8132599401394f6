/*
 * Connects a testing screen to its data source: each public method asks CommonTestModel for a
 * request, hands it to HttpManager.commonRequest with an observer, and the observer reports back
 * through the view stored in mView. Loading questions delivers either the list or an error text.
 * Submitting answers and collecting a question first show a loading view, which the observer
 * closes before reporting the outcome. Every callback that touches the view returns early once
 * mView is null.
 */
package com.soldetec.www.module_dotesting.mvp.presenter;

import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.bean.UserPostBean;
import com.soldetec.www.module_dotesting.mvp.contranct.CommonTestContranct;
import com.soldetec.www.module_dotesting.mvp.model.CommonTestModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.http.observer.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommonTestPresenter extends CommonTestContranct.CommonTestPresenter {

    /**
     * Both fields are set here, so the view and model are in place before any request method runs.
     */
    public CommonTestPresenter(CommonTestContranct.CommonTestView mView) {
        this.mView = mView;
        this.mModel = new CommonTestModel();
    }

    @Override
    public void getCommonTest(String user_id, String classify_id, int testType, String testExt) {
        HttpManager.newInstance().commonRequest(mModel.getCommonTest(user_id, classify_id, testType, testExt)
                , new BaseObserver<List<QuestionBankBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<QuestionBankBean> questionBanks) {
                        if (mView == null) return;
                        // A null list and an empty list get the same fixed message, so SuccessData
                        // only ever receives at least one question.
                        if (questionBanks == null || questionBanks.size() == 0)
                            mView.showErrorMsg("暂无数据");
                        else
                            mView.SuccessData(questionBanks);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) return;
                        mView.showErrorMsg("服务器繁忙。。。");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void postTestData(UserPostBean userPostBean, String is_sub, String answer_time, String last_num) {
        mView.showLoadV("交卷中...");
        HttpManager.newInstance().commonRequest(mModel.postTestData(userPostBean, is_sub, answer_time, last_num)
                , new CommonObserver<Result>(AppUtils.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(Result result) {
                        if (mView == null) return;
                        mView.closeLoadV();
                        // Only status 200 counts as a successful submit, and for any other code
                        // the server's own msg is shown. On success is_sub is passed back, so the
                        // view learns which kind of submission finished.
                        if (result.getStatus() == 200) {
                            mView.SuccessPostTest(is_sub);
                        } else
                            mView.showErrorMsg(result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        mView.closeLoadV();
                        // a failed auto-save ("2") is still reported as done
                        if (is_sub.equals("2")) {
                            mView.SuccessPostTest(is_sub);
                        } else {
                            mView.showErrorMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void userSaveOrCancel(int isColl, String quesId) {
        mView.showLoadV("请稍等...");
        HttpManager.newInstance().commonRequest(mModel.userSaveOrCancel(isColl, quesId)
                , new BaseObserver<Result>(AppUtils.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Result result) {
                        if (mView == null) return;
                        mView.closeLoadV();
                        // The view receives the flipped state: isColl 0 gives SuccessSave(1),
                        // while 1 or any other non-zero value gives 0.
                        mView.SuccessSave(isColl == 0 ? 1 : 0);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) return;
                        mView.closeLoadV();
                        // Unlike the question load, which shows a fixed text on failure, this
                        // shows the exception's own message.
                        mView.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
