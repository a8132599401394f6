/*
 * A screen reached through the route /analisys/commonanansweralisys. It reads only ques_id from
 * its intent and loads that question's answer data through the presenter's getCommonAnswerTest. It
 * shares the presenter, layout and view callbacks with the analysis screen. Presenter results
 * switch the status view between loading, content, empty and error. Retry sends the same answer
 * request again, and the more-answers action opens the answer list.
 */
package com.soldetec.www.model_analysis.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.call.AnswerSheetCall;
import com.soldetec.www.common_dotest.call.UserLookAnalisysCall;
import com.soldetec.www.common_dotest.call.ViewPageCall;
import com.soldetec.www.common_dotest.fragment.AnswerSheetFragment;
import com.soldetec.www.common_dotest.questionview.CommonQuestionBankView;
import com.soldetec.www.model_analysis.R;
import com.soldetec.www.model_analysis.mvp.contranct.CommonAnalysisContranct;
import com.soldetec.www.model_analysis.mvp.presenter.CommonAnalysisPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.List;

@Route(path = "/analisys/commonanansweralisys")
public class CommonAnswerActivity extends MvpActivity<CommonAnalysisPresenter> implements CommonAnalysisContranct.CommonAnalysisView,
        ViewPageCall, AnswerSheetCall, UserLookAnalisysCall {
    /**
     * This is kept as a field so the retry listener sends the same id as the first load.
     */
    private String ques_id;
    private CommonQuestionBankView commonQuestionBankView;
    private MultipleStatusView multiplestatusview;
    private TopBarView top_tb;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.analysis_commont_main_layout);
        multiplestatusview = getViewById(R.id.multiplestatusview);
        // Calling showContent and then showLoading leaves the loading state visible until a
        // presenter callback replaces it.
        multiplestatusview.showContent();
        multiplestatusview.showLoading();

        // Unlike the analysis screen, this read is not wrapped in a try, and a missing extra
        // passes null to the presenter.
        ques_id = getIntent().getStringExtra("ques_id");
        top_tb = getViewById(R.id.top_tb);
        commonQuestionBankView = getViewById(R.id.dotest_lv);
        // This starts the request before the top bar listener is set in processLogic. Success,
        // empty and failure all come back later through the view methods below.
        mPresenter.getCommonAnswerTest(ques_id);
        processLogic(savedInstanceState);
        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击重试
                mPresenter.getCommonAnswerTest(ques_id);
            }
        });
    }

    @Override
    public void SuccessData(List<QuestionBankBean> bankBeens) {
        // Filling the question view before showing content keeps the loading state on screen until
        // the list is in place.
        commonQuestionBankView.initData(bankBeens, getSupportFragmentManager(), true);
        multiplestatusview.showContent();
    }

    @Override
    protected CommonAnalysisPresenter onCreatePresenter() {
        return new CommonAnalysisPresenter(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Action 2 closes the screen with finish, and every other action does nothing.
        top_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {//左边点击
                    finish();
                }
            }
        });

    }

    @Override
    public void NoNetWork() {
        multiplestatusview.showNoNetwork();
    }

    @Override
    public void NoData() {
        multiplestatusview.showEmpty();
    }

    @Override
    public void ErrorData() {
        multiplestatusview.showError();
    }

    @Override
    public void CutCurrentViewPage(String opetion) {
        // The current page is read only after the question view has switched, so the answer sheet
        // receives the new page together with the option.
        commonQuestionBankView.cutCurrentQuestion(opetion);
        AnswerSheetFragment.answerSheetFragment.userSelectOption(opetion, commonQuestionBankView.currentPage());
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void ShowLoadView() {
        multiplestatusview.showLoading();
    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void lookAnasysli(boolean lookAnasysis) {

    }

    @Override
    public void userPostTest() {

    }

    @Override
    public void lookMoreAnswer(String ques_id) {
        // This opens the answer list route and passes the id under the key questId.
        ARouter.getInstance().build("/answer/answerlist").withString("questId", ques_id).navigation();
    }
}
