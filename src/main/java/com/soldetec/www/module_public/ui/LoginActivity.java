/*
 * Shows a phone-and-password login form, prefills it from the "userLogin" shared preferences when
 * the remember box was ticked, and hands the entered credentials to the presenter. initView reads
 * the intent extras and stored values, setListener wires the buttons, and the presenter answers
 * through setData, showErrorMsg and the loading callbacks. On success setData stores or clears the
 * remembered fields, saves the user profile, installs the token header for later HTTP requests,
 * then either notifies a waiting screen over RxBus or opens the main route, and finishes.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.mvp.controller.LoginController;
import com.soldetec.www.module_public.mvp.presenter.LoginPresent;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.HttpConfig;
import com.wb.baselib.phone.PhoneUtils;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.rxbus.taskBean.RxLoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The ARouter path lets other modules open this screen by route string.
 */
@Route(path = "/public/LoginActivity")
public class LoginActivity extends MvpActivity<LoginPresent> implements LoginController.LoginView {
    private ImageView back;
    private EditText phoneNum;
    private EditText passWord;
    private TextView commit, login, forgetPsd;
    private CheckBox check;
    /**
     * Holds the remembered "ischeck" flag read in initView and is used only to decide whether to
     * prefill the form.
     */
    private boolean isCheck;
    private boolean isAgainLogin = false;//表示是否为重新登录,为true时,登录之后不需要跳转主页,关闭当前activity关闭即可

    @Override
    protected LoginPresent onCreatePresenter() {
        // The presenter gets this view so it can call back into setData, showErrorMsg and the
        // loading methods.
        return new LoginPresent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_login);
        // The default of false means a normal launch goes on to the main screen after login.
        isAgainLogin = getIntent().getBooleanExtra("isAgainLogin", false);
        back = getViewById(R.id.iv_back);
        phoneNum = getViewById(R.id.et_phonenum);
        passWord = getViewById(R.id.et_password);
        commit = getViewById(R.id.btn_commit);
        check = getViewById(R.id.cb_check);
        login = getViewById(R.id.tv_login);
        forgetPsd = getViewById(R.id.tx_forgetpsd);
        // Any value other than 1, including the default 0, keeps the stored data.
        int value = getIntent().getIntExtra("login", 0);
        // 1: clear the remembered login data
        if (value == 1) {
            // The clear runs before the reads below, so after it isCheck is false and both fields
            // come out blank.
            SharedPrefsUtil.clearName(this, "userLogin");
        }
        // The defaults of false and "" give a first launch an unticked box and an empty form.
        isCheck = SharedPrefsUtil.getValue(this, "userLogin", "ischeck", false);
        String phoneStr = SharedPrefsUtil.getValue(this, "userLogin", "tel", "");
        String psdStr = SharedPrefsUtil.getValue(this, "userLogin", "psd", "");
        check.setChecked(isCheck);
        if (isCheck) {
            phoneNum.setText(phoneStr);
            // Puts the cursor after the prefilled number.
            phoneNum.setSelection(phoneStr.length());
            passWord.setText(psdStr);
        } else {
            phoneNum.setText("");
            passWord.setText("");
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking drops the flag and the stored password at once but keeps the phone
                // number; ticking writes nothing here, since values are saved only after a
                // successful login in setData.
                if (!isChecked) {
                    SharedPrefsUtil.putValue(LoginActivity.this, "userLogin", "ischeck", false);
                    SharedPrefsUtil.putValue(LoginActivity.this, "userLogin", "psd", "");
                }
            }
        });
        forgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password and register links open the same screen and differ only in
                // the "login" value, 1 here and 2 below.
                ToActivityUtil.newInsance().toNextActivity(LoginActivity.this, SignInActivity.class, new String[]{"login"}, new int[]{1});
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneNum.getText().toString().trim();
                String psd = passWord.getText().toString().trim();
                // Sent to the server as device_id.
                String imei = PhoneUtils.newInstance().getIMEI(AppUtils.getContext());
                // The input is trimmed, so whitespace alone counts as empty; the empty check runs
                // first, then the mobile-number format check, and only input that passes both
                // reaches the presenter.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psd)) {
                    showShortToast("\u624b\u673a\u53f7\u6216\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    if (!PhoneUtils.newInstance().isMobileNO(phone)) {
                        showShortToast("\u624b\u673a\u53f7\u4e0d\u6b63\u786e");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", phone);
                    map.put("user_pass", psd);
                    map.put("device_id", imei);
                    // device_type is the fixed value "1" on every login request.
                    map.put("device_type", "1");
                    // The result arrives later through setData on success or showErrorMsg on
                    // failure.
                    mPresenter.getLogin(map);
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.newInsance().toNextActivity(LoginActivity.this, SignInActivity.class, new String[]{"login"}, new int[]{2});
            }
        });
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
    public void setData(Result<LoginBean> data) {
        // The box is read when the response arrives, and the saved text is taken from the fields
        // again, trimmed.
        if (check.isChecked()) {
            SharedPrefsUtil.putValue(this, "userLogin", "tel", phoneNum.getText().toString().trim());
            SharedPrefsUtil.putValue(this, "userLogin", "psd", passWord.getText().toString().trim());
            SharedPrefsUtil.putValue(this, "userLogin", "ischeck", true);
        } else {
            // The stored phone number stays; the password was already blanked by the checkbox
            // listener.
            SharedPrefsUtil.putValue(this, "userLogin", "ischeck", false);
        }
        saveData(data);
        Map<String, String> map = new HashMap<>();
        // The header value is the prefix plus the token, e.g. token "abc" gives "zywxabc"; setting
        // it on the shared HttpConfig makes later requests carry it.
        map.put("zywxtoken", "zywx" + data.getData().getRemember_token());
        HttpConfig.newInstance().setmMapHeader(map);
        // A re-login posts code 99 and does not navigate; otherwise the main route is opened, and
        // both paths then post 1002 and close this screen.
        if (isAgainLogin) {
            RxBus.getIntanceBus().post(new RxLoginBean(99));
        } else {
            ARouter.getInstance().build("/main/mainlayout").navigation();
        }
        RxBus.getIntanceBus().post(new RxLoginBean(1002));
        finish();
    }

    private void saveData(Result<LoginBean> data) {
        LoginBean loginBean = data.getData();
        UserLoginBean bean = new UserLoginBean();
        // Numeric fields become strings by concatenation with "".
        bean.setUid(loginBean.getId() + "");
        bean.setUserAval(loginBean.getAvatar());
        bean.setUserBri(loginBean.getBirthday());
        bean.setUserClass(loginBean.getCity());
        bean.setUserAcc(loginBean.getStatus() + "");
        bean.setUserExt(loginBean.getSignature());
        bean.setUserNiceName(loginBean.getUser_nickname());
        bean.setUserPhone(loginBean.getMobile());
        bean.setUserSex(loginBean.getSex() + "");
        bean.setUserToken(loginBean.getRemember_token());
        bean.setUserPwd(loginBean.getId() + "");
        // MessageNotifyActivity reads the uid saved here for its requests.
        AppLoginUserInfoUtils.getInstance().saveLoginInfo(bean);
    }
}
