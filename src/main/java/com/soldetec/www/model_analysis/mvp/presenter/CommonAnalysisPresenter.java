/*
 * Fetches a list of question-bank items through the model and reports the outcome to the view. A
 * non-empty list goes to SuccessData, a null or empty list goes to NoData, and a failed request
 * goes to ErrorData. The two request methods differ only in which model request they build. Each
 * hands that request to HttpManager together with an observer built on the application context.
 * Every callback first returns without effect when mView is null.
 */
package com.soldetec.www.model_analysis.mvp.presenter;

import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.model_analysis.mvp.contranct.CommonAnalysisContranct;
import com.soldetec.www.model_analysis.mvp.model.CommonAnalysisModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommonAnalysisPresenter extends CommonAnalysisContranct.CommonAnalysisPresenter {
    /**
     * The view comes from the caller, and a new model is created for each presenter, so two
     * activities never share one model.
     */
    public CommonAnalysisPresenter(CommonAnalysisContranct.CommonAnalysisView mView) {
        this.mView = mView;
        this.mModel = new CommonAnalysisModel();
    }

    @Override
    public void getCommonTest(String type, String reId, String quesId, int testType) {
        // The four arguments go unchanged into the model's request. Only onSuccess and onFail act,
        // and onSubscribe and onComplete do nothing.
        HttpManager.newInstance().commonRequest(mModel.getCommonTest(type, reId, quesId, testType), new BaseObserver<List<QuestionBankBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(List<QuestionBankBean> bankBeans) {
                if (mView == null) return;
                // For example, a list of zero items shows the empty state rather than an empty
                // question view.
                if (bankBeans == null || bankBeans.size() == 0) mView.NoData();
                else mView.SuccessData(bankBeans);
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) return;
                mView.ErrorData();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCommonAnswerTest(String quesId) {
        // This uses the same result handling as getCommonTest, but the request takes only the
        // question id.
        HttpManager.newInstance().commonRequest(mModel.getCommonAnswerTest(quesId), new BaseObserver<List<QuestionBankBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(List<QuestionBankBean> bankBeans) {
                if (mView == null) return;
                if (bankBeans == null || bankBeans.size() == 0) mView.NoData();
                else mView.SuccessData(bankBeans);
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) return;
                mView.ErrorData();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
