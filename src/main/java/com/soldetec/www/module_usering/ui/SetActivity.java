/*
 * Settings screen with two actions. Changing the password opens the sign-in route with the int
 * extra login set to 3. Logging out clears the stored login info, posts an RxLoginBean with code
 * 777 on RxBus, and closes this screen. initView sets the top bar title and hides its right text.
 */
package com.soldetec.www.module_usering.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_usering.R;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

/**
 * 设置: 修改密码 and 退出登录.
 */
@Route(path = "/user/set")
public class SetActivity extends BaseActivity {
    private TopBarView topBarView;
    private TextView editPsd, logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_set);
        // BaseActivity.onCreate calls neither method, so this screen calls both itself. initView
        // must run first because setListener uses the views that initView looks up; reversing the
        // order would set listeners on null fields.
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBarView = getViewById(R.id.topbarview);
        editPsd = getViewById(R.id.set_editpsd_tv);
        logout = getViewById(R.id.set_logout_tv);
        topBarView.getCenterTextView().setText("设置");
        topBarView.getRightTextView().setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 of the top bar closes the screen, and any other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        editPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/SignInActivity").withInt("login", 3).navigation();
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity handles 777: exits all screens and opens login.
                AppLoginUserInfoUtils.getInstance().clearAllInfo();
                RxBus.getIntanceBus().post(new RxLoginBean(777));
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
