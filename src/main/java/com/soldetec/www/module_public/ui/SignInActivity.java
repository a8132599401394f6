/*
 * Runs one phone-number form through three flows chosen by the "login" extra: password recovery,
 * registration and password change. The SMS button checks the number and asks the presenter for a
 * code of the matching type. The presenter's reply is posted on RxBus and caught by the
 * subscription made in setListener. That subscriber toasts it and, on status 200, starts a
 * 60-second countdown run by the handler. The commit button checks the inputs in order and passes
 * a parameter map to getNewPsd or getRegister; the view callbacks then toast the result and either
 * reopen LoginActivity or post a login event and close.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.mvp.controller.SignInController;
import com.soldetec.www.module_public.mvp.presenter.SignInPresenter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.phone.PhoneUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册登录的界面
 */
@Route(path = "/public/SignInActivity")
public class SignInActivity extends MvpActivity<SignInPresenter>implements SignInController.SignInView {
    private TopBarView topbarview;
    private EditText phoneNum,inputCode,inputPsd,inputPsdAgain;
    private TextView sendCode,cancel,commit;
    /**
     * Countdown seconds for the resend button, and the screen mode read from the "login" intent
     * extra. Mode 1 is password recovery, 2 is registration and 3 is password change. Any other
     * value (including the default 0) sets no title and sends no code.
     */
    private int time =60,login;
    private RadioGroup zcrly_rb;
    private LinearLayout ly_ll;
    /**
     * Registration type sent as reg_type. It starts at "1", the same value the qt_rb choice gives,
     * and changes only when the radio group reports another button.
     */
    private String zclxType="1";
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_signin);
        // Read before the mode checks below. A missing extra gives 0, which leaves the title and
        // ly_ll as the layout defines them.
        login = getIntent().getIntExtra("login",0);
        topbarview = getViewById(R.id.topbarview);
        phoneNum = getViewById(R.id.et_phonenum);
        sendCode = getViewById(R.id.btn_sendcode);
        inputCode = getViewById(R.id.et_inputcode);
        inputPsd = getViewById(R.id.et_inputpsd);
        zcrly_rb=getViewById(R.id.zcrly_rb);
        inputPsdAgain = getViewById(R.id.et_inputpsd_again);
        cancel = getViewById(R.id.btn_cancel);
        commit = getViewById(R.id.btn_commit);
        ly_ll=getViewById(R.id.ly_ll);
        topbarview.getRightTextView().setVisibility(View.GONE);
        if(login==1){
            topbarview.getCenterTextView().setText("找回密码");
            // ly_ll holds the registration-only part of the form, so only mode 2 makes it visible.
            ly_ll.setVisibility(View.GONE);
        }
        if(login==2){
            topbarview.getCenterTextView().setText("注册");
            ly_ll.setVisibility(View.VISIBLE);
        }
        if(login==3){
            topbarview.getCenterTextView().setText("修改密码");
            ly_ll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        topbarview.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen; other top-bar actions are ignored.
                switch (action){
                    case 2:
                        finish();
                        break;
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneNum.getText().toString().trim();
                // Invalid numbers stop here with a toast, so no code request follows.
                if(!telCheck(phone))return;
                // Modes map to SMS types: 1 to getpassword, 2 to register and 3 to editmobile. Any
                // other mode sends nothing, even for a valid number.
                if(login==1){
                    getSendCodeType("getpassword",phone);
                }
                if(login==2){
                    getSendCodeType("register",phone);
                }
                if(login==3){
                    getSendCodeType("editmobile",phone);
                }
            }
        });
        // Receives what getSmsCodeData posts. The server message is toasted whatever the status,
        // and only status 200 starts the countdown.
        RxBus.getIntanceBus().registerRxBus(Result.class, new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                showShortToast(result.getMsg());
                if (result.getStatus() == 200) {
                    // Message 0 is the only one the handler acts on; it starts the countdown from
                    // the current value of time.
                    handler.sendEmptyMessage(0);
                }
            }
        });
        zcrly_rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three radio buttons to reg_type "1", "2" and "3"; any other id keeps
                // the previous value.
                if(checkedId==R.id.qt_rb){
                    zclxType="1";
                }else if(checkedId==R.id.zn_rb){
                    zclxType="2";
                }else if(checkedId==R.id.gj_rb){
                    zclxType="3";
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneNum.getText().toString().trim();
                String code = inputCode.getText().toString().trim();
                String psd = inputPsd.getText().toString().trim();
                String psdAgain = inputPsdAgain.getText().toString().trim();

                // Checks run in this order and stop at the first failure with a single toast:
                // phone, empty code, empty passwords, length under 6, mismatch. For example, psd
                // "12345" fails the length check before the two entries are compared.
                if(!telCheck(phone))return;
                if(TextUtils.isEmpty(code)){
                    showShortToast("验证码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(psd)||TextUtils.isEmpty(psdAgain)){
                    showShortToast("密码不能为空");
                    return;
                }
                if(psd.length()<6||psdAgain.length()<6){
                    showShortToast("密码长度不够");
                    return;
                }
                if(!TextUtils.equals(psd,psdAgain)){
                    showShortToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Recovery and change send the same three fields to getNewPsd; success comes back
                // through getSuccMsg.
                if(login==1||login==3){//找回密码 / 修改密码
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", phone);
                    map.put("user_pass", psd);
                    map.put("sms_code", code);
                    mPresenter.getNewPsd(map);
                }
                if(login==2){ //现在注册
                    // Registration also sends the device IMEI as device_id, a fixed device_type of
                    // "1" and the reg_type picked in the radio group; success comes back through
                    // getRegister.
                    String imei = PhoneUtils.newInstance().getIMEI(AppUtils.getContext());
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", phone);
                    map.put("sms_code", code);
                    map.put("user_pass", psd);
                    map.put("device_id", imei);
                    map.put("device_type", "1");
                    map.put("reg_type", zclxType);
                    mPresenter.getRegister(map);
                }


            }
        });

    }
    /*获取验证码的类型*/
    private void getSendCodeType(String smsType, String phone) {
        // Repeats the number check, so a call with a bad number toasts and sends nothing.
        if(telCheck(phone)){
            mPresenter.getSmsCode(phone,smsType);
        }
    }


    /*验证手机号码*/
    private boolean telCheck(String phone){
        boolean mobileNO = PhoneUtils.newInstance().isMobileNO(phone);
        if (!mobileNO){
            showShortToast("手机号码不正确");
            return false;
        }
        return true;
    }

    /**
     * Each message redraws the button and reschedules itself one second later while time is above
     * 0. Starting at 60, the button shows 60秒, 59秒 and so on down to 0秒. On that last pass the
     * else branch re-enables it, restores the label and resets time to 60 for the next request,
     * about 60 seconds after the first message.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                sendCode.setEnabled(false);
                sendCode.setBackgroundResource(R.color.public_gray);
                sendCode.setText(time+"秒");
                if(time>0){
                    time--;
                    sendEmptyMessageDelayed(0,1000);
                }else {
                    sendCode.setEnabled(true);
                    sendCode.setBackgroundResource(R.color.public_bg_blue);
                    sendCode.setText("获取验证码");
                    time = 60;
                }
            }
        }
    };




    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing and clearing all pending handler messages before super stops a running
        // countdown from touching sendCode after the screen is gone.
        RxBus.getIntanceBus().unSubscribe(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected SignInPresenter onCreatePresenter() {
        return new SignInPresenter(this);
    }
    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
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
    public void getSmsCodeData(Result<SmsCodeBean> bean) {
        // A null reply is dropped; anything else goes to the RxBus subscriber, which toasts it and
        // decides on the countdown.
        if(bean!=null){
            RxBus.getIntanceBus().post(bean);
        }
    }

    @Override
    public void getRegister(Result<SigninBean> result) {
        // Toasts the server message, posts RxLoginBean(1002) on RxBus for its subscribers and
        // closes the screen.
        showShortToast(result.getMsg());
        RxBus.getIntanceBus().post(new RxLoginBean(1002));
        finish();
    }

    @Override
    public void getSuccMsg(Result result) {
        showShortToast(result.getMsg());
        // Opens LoginActivity with the extra login=1 and finishes this screen.
        ToActivityUtil.newInsance().toNextActivityAndFinish(this, LoginActivity.class,new String[]{"login"},new Integer[]{1});
    }
}
