/*
 * Shows one message: it reads the id from the intent, asks the presenter for that message's
 * details, and fills the title bar and body text when setData is called.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.mvp.controller.MessageDetailsController;
import com.soldetec.www.module_public.mvp.presenter.MessageDetailsPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.view.TopBarView;

/**
 * 消息详情
 */

public class MessageDetailActivity extends MvpActivity<MessageDetailsPresenter> implements MessageDetailsController.MessageDetailsView {
    private TopBarView topBarView;
    private TextView content;
    private MessageDetailsBean data;

    @Override
    protected MessageDetailsPresenter onCreatePresenter() {
        return new MessageDetailsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_messagenotify_detail);
        content = getViewById(R.id.notifydetail);
        topBarView = getViewById(R.id.topbarview);
        // -1 marks a missing extra; a toast is shown and no request is made, so the screen stays
        // blank.
        int id = getIntent().getIntExtra("id", -1);
        if (id == -1) {
            showShortToast("\u53c2\u6570\u9519\u8bef");
            return;
        }
        mPresenter.getMessageDetails(id);
    }

    @Override
    protected void setListener() {
        // Pressing the title bar's back action closes the screen.
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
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
    }

    /**
     * The loading callbacks are empty, so no progress indicator is shown during the request.
     */
    @Override
    public void closeLoadV() {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void setData(MessageDetailsBean data) {
        this.data = data;

        // The title shows the message's classify name and the right-hand text is hidden.
        topBarView.getCenterTextView().setText(data.getClassify_name());
        topBarView.getRightTextView().setVisibility(View.GONE);
        // The body is shown as plain text.
        content.setText(data.getMessage_info());
    }
}
