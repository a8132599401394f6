/*
 * Lets the user write and send an answer to the question whose id arrives in the "quesId" extra,
 * and shows the "testTypeName" extra as a label. The top bar's action 3 hands the trimmed text to
 * the presenter. On success the activity shows a toast, posts an RxBus event of type 222 that
 * AnserListActivity listens for to reload its list, and then closes.
 */
package com.test.www.module_answer.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.test.www.module_answer.R;
import com.test.www.module_answer.mvp.contranct.UserPostAnswerContranct;
import com.test.www.module_answer.mvp.presenter.UserPostAnswerPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

public class UserPostAnswerActivity extends MvpActivity<UserPostAnswerPresenter> implements UserPostAnswerContranct.UserPostAnswerView {
    private TextView post_zs_tv;
    private String quesId;
    private TopBarView topBarView;
    private EditText post_wt_et;
    private TextView testTypeName_tv;
    private String testTypeName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.answer_postanswer_layout);
        quesId = getIntent().getStringExtra("quesId");
        testTypeName = getIntent().getStringExtra("testTypeName");
        testTypeName_tv = getViewById(R.id.testTypeName_tv);
        testTypeName_tv.setText(testTypeName);
        post_zs_tv = getViewById(R.id.post_zs_tv);
        post_wt_et = getViewById(R.id.post_wt_et);
        topBarView = getViewById(R.id.postanswer_tb);
    }

    @Override
    public void SuccessPost() {
        // The error toast method is reused here to show the success message.
        showErrorMsg("发表成功！");
        // The 222 event makes the answer list screen restart from page 1 so that the new answer
        // appears.
        RxBus.getIntanceBus().post(new RxLoginBean(222));
        finish();
    }

    @Override
    protected UserPostAnswerPresenter onCreatePresenter() {
        return new UserPostAnswerPresenter(this);
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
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
    protected void setListener() {
        post_wt_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 获取输入字数
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300, for example "42/300". The count includes
                // leading and trailing spaces, which are trimmed before posting.
                post_zs_tv.setText(s.length() + "/" + 300);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 3 sends the answer; any other action closes the screen without sending.
                if (action == 3) {
                    // Text that is empty or only whitespace becomes "" after trim, and the
                    // presenter rejects it with a message.
                    mPresenter.postAnswer(quesId, AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), post_wt_et.getText().toString().trim());
                } else {
                    finish();
                }
            }
        });
    }
}
