/*
 * Runs a practice session: the intent extras decide what the presenter loads, and SuccessData
 * fills the question pager and starts the timer. The top bar follows the current question's
 * collected state. postTest gathers each question's id, answer and time from the shared list into
 * one submission, along with elapsed seconds and the 1-based current page. Once questions are
 * loaded, back submits with "2" instead of leaving, and the screen closes only from
 * SuccessPostTest. Failures and empty papers reach showErrorMsg, which picks the empty or error
 * state only while nothing is loaded.
 */
package com.soldetec.www.module_dotesting.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.bean.UserAnswerBean;
import com.soldetec.www.common_dotest.bean.UserPostBean;
import com.soldetec.www.common_dotest.call.AnswerSheetCall;
import com.soldetec.www.common_dotest.call.UserLookAnalisysCall;
import com.soldetec.www.common_dotest.call.ViewPageCall;
import com.soldetec.www.common_dotest.fragment.AnswerSheetFragment;
import com.soldetec.www.common_dotest.questionview.CommonQuestionBankView;
import com.soldetec.www.model_analysis.R;
import com.soldetec.www.module_dotesting.mvp.contranct.CommonTestContranct;
import com.soldetec.www.module_dotesting.mvp.presenter.CommonTestPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题：extras classId、testType(1 快速智能刷题 2 试卷 3 章节 4 每日一练 6 章节继续 8 未完成记录 9 错题 10 收藏)、
 * testTypeName(标题)、testExt(章节继续的报告id)。交卷后进入该记录的解析，中途离开保存进度(未完成记录)。
 */
@Route(path = "/dotesting/test")
public class CommonTestActivity extends MvpActivity<CommonTestPresenter> implements CommonTestContranct.CommonTestView, ViewPageCall, AnswerSheetCall, UserLookAnalisysCall {
    private String classId, testExt;
    private int testType;
    /**
     * Set when questions appear; postTest measures whole elapsed seconds from here.
     */
    private long startTime;
    /**
     * Null until the first successful load. onBackPressed, the collect action and showErrorMsg use
     * this to tell loading apart from answering.
     */
    private List<QuestionBankBean> list;
    private CommonQuestionBankView commonQuestionBankView;
    private MultipleStatusView multiplestatusview;
    private TopBarView top_tb;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.analysis_commont_main_layout);
        multiplestatusview = getViewById(R.id.multiplestatusview);
        multiplestatusview.showContent();
        multiplestatusview.showLoading();
        classId = getIntent().getStringExtra("classId");
        // testType defaults to 1 when the extra is absent. testExt is null when not supplied,
        // which is expected for types that need no report id.
        testType = getIntent().getIntExtra("testType", 1);
        testExt = getIntent().getStringExtra("testExt");
        top_tb = getViewById(R.id.top_tb);
        top_tb.getCenterTextView().setText(getIntent().getStringExtra("testTypeName"));
        commonQuestionBankView = getViewById(R.id.dotest_lv);
        getTest();
        // Retry repeats the same request with the same extras.
        multiplestatusview.setOnRetryClickListener(v -> getTest());
    }

    private void getTest() {
        // Reads the uid from the stored login info, so this screen expects a logged-in user.
        mPresenter.getCommonTest(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId, testType, testExt);
    }

    @Override
    public void SuccessData(List<QuestionBankBean> listBeans) {
        // postTest later reads each bean's user_answer and user_dotime from this list.
        list = listBeans;
        commonQuestionBankView.initData(list, getSupportFragmentManager(), false);
        multiplestatusview.showContent();
        startTime = System.currentTimeMillis();
        // Shows page 0's state here because onPageSelected fires only on later page changes.
        showSave(list.get(0).getIsCollect());
        ViewPager question_vp = getViewById(com.soldetec.www.common_dotest.R.id.question_vp);
        question_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reads from list at call time, so a change stored by SuccessSave is shown when
                // the user pages back.
                showSave(list.get(position).getIsCollect());
            }
        });
    }

    private void showSave(int isCollect) {
        // 1 means collected; any other value shows the uncollected label.
        top_tb.getRightTextView().setText(isCollect == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void SuccessSave(int is_collection) {
        // Stores the new state on the bean for the page now shown, so the bar and the next toggle
        // both use it.
        list.get(commonQuestionBankView.currentPage()).setIsCollect(is_collection);
        showSave(is_collection);
    }

    @Override
    public void showNoDoTestMsg(List<QuestionBankBean> listBeans, int errorCode) {
    }

    @Override
    public void SuccessPostTest(String mTestId) {
        // 参数为 is_sub："1" 交卷后看本次记录的解析，"2" 已保存进度
        if ("1".equals(mTestId))
            ARouter.getInstance().build("/analisys/commonanalisys").withString("reId", list.get(0).getReport_id())
                    .withString("type", "1").withString("ques_id", "").withInt("testType", 1).navigation();
        // Finishes for both values, so saving progress on back also closes the screen.
        finish();
    }

    /**
     * Builds one UserAnswerBean per question in list order and submits them all under page 0's
     * report id.
     */
    private void postTest(String is_sub) {
        List<UserAnswerBean> answers = new ArrayList<>();
        for (QuestionBankBean bean : list)
            answers.add(new UserAnswerBean(bean.getQuestId(), bean.getUser_answer(), bean.getUser_dotime()));
        // Elapsed time is whole seconds and the page is 1-based. For example, leaving on the
        // fourth question after 90500 ms sends "90" and "4".
        mPresenter.postTestData(new UserPostBean(list.get(0).getReport_id(), answers), is_sub,
                String.valueOf((System.currentTimeMillis() - startTime) / 1000), String.valueOf(commonQuestionBankView.currentPage() + 1));
    }

    @Override
    public void onBackPressed() {
        // Before questions load there is nothing to save, so back leaves at once. Afterwards it
        // saves progress and lets SuccessPostTest close the screen.
        if (list == null) super.onBackPressed();
        else postTest("2");
    }

    @Override
    protected CommonTestPresenter onCreatePresenter() {
        return new CommonTestPresenter(this);
    }

    @Override
    protected void setListener() {
        top_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(android.view.View v, int action, String extra) {
                if (action == 2) {//左边点击
                    onBackPressed();
                } else if (action == 3 && list != null) {//收藏
                    // Ignored until questions load. The current flag and question id are sent, and
                    // the new state comes back through SuccessSave.
                    QuestionBankBean bean = list.get(commonQuestionBankView.currentPage());
                    mPresenter.userSaveOrCancel(bean.getIsCollect(), bean.getQuestId());
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
        // 加载失败或无题也只经此回调
        if (list == null) {
            // Matches that exact message text to show the empty state; any other message shows the
            // error state. Once questions are loaded, only the toast appears.
            if ("暂无数据".equals(msg)) multiplestatusview.showEmpty();
            else multiplestatusview.showError();
        }
    }

    @Override
    public void ShowLoadView() {
        multiplestatusview.showLoading();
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
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void CutCurrentViewPage(String opetion) {
        // Updates the pager first, then marks the option for the same page on the answer sheet
        // through its static instance, which must already exist.
        commonQuestionBankView.cutCurrentQuestion(opetion);
        AnswerSheetFragment.answerSheetFragment.userSelectOption(opetion, commonQuestionBankView.currentPage());
    }

    @Override
    public void userPostTest() {
        // Final submit from the answer sheet; the move to the analysis screen happens in
        // SuccessPostTest.
        postTest("1");
    }

    @Override
    public void lookAnasysli(boolean lookAnasysis) {
    }

    @Override
    public void lookMoreAnswer(String ques_id) {
        // Opens the answer list for the given question id.
        ARouter.getInstance().build("/answer/answerlist").withString("questId", ques_id).navigation();
    }
}
