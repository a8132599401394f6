/*
 * A screen reached through the route /analisys/commonanalisys. It reads type, reId, testType and
 * ques_id from its intent and asks the presenter for the matching questions. As presenter
 * callbacks arrive, it switches the status view between loading, content, empty, error and
 * no-network. Retry sends the same request again with the stored extras. Selecting an option moves
 * the question view and updates the answer sheet. The more-answers action opens the answer list
 * for a question.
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

@Route(path = "/analisys/commonanalisys")
public class CommonAnalysisActivity extends MvpActivity<CommonAnalysisPresenter> implements CommonAnalysisContranct.CommonAnalysisView, ViewPageCall, AnswerSheetCall, UserLookAnalisysCall {
    /**
     * These are kept as fields so the retry listener can send exactly the same request as the
     * first load.
     */
    private String type, reId, ques_id;
    private int testType;
    private CommonQuestionBankView commonQuestionBankView;
    private MultipleStatusView multiplestatusview;
    private TopBarView top_tb;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.analysis_commont_main_layout);
        multiplestatusview = getViewById(R.id.multiplestatusview);
        // showLoading runs after showContent, so the loading state is what stays visible until a
        // presenter callback replaces it.
        multiplestatusview.showContent();
        multiplestatusview.showLoading();
        type = getIntent().getStringExtra("type");
        reId = getIntent().getStringExtra("reId");
        // When the intent carries no testType, the value 2 is sent to the presenter.
        testType = getIntent().getIntExtra("testType", 2);
        // Any exception here leaves ques_id null, and the request is still sent with that null.
        try {
            ques_id = getIntent().getStringExtra("ques_id");
        } catch (Exception e) {
        }
        top_tb = getViewById(R.id.top_tb);
        commonQuestionBankView = getViewById(R.id.dotest_lv);
        // The request starts before the top bar listener is set in processLogic. Results arrive
        // through the observer callbacks, so setup finishes before any of them is handled.
        mPresenter.getCommonTest(type, reId, ques_id, testType);
        processLogic(savedInstanceState);
        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击重试
                mPresenter.getCommonTest(type, reId, ques_id, testType);
            }
        });
    }

    @Override
    public void SuccessData(List<QuestionBankBean> bankBeens) {
        // The list is handed to the question view first and the content state is shown afterwards,
        // so loading stays on screen while the view is filled.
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
        // Only action 2 is handled, and finish closes this screen. Any other action from the top
        // bar is ignored.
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
        // The question view switches first. The page read afterwards from currentPage is the one
        // reported to the answer sheet along with the chosen option.
        commonQuestionBankView.cutCurrentQuestion(opetion);
        // The answer sheet is reached through a static field on AnswerSheetFragment, not through
        // this activity's fragment manager.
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
    public void lookMoreAnswer(String ques_id) {
        // The question id goes to the answer list screen under the key questId, not ques_id.
        ARouter.getInstance().build("/answer/answerlist").withString("questId", ques_id).navigation();
    }

    @Override
    public void userPostTest() {

    }
}
