/*
 * Shows the app's bottom-tab home screen, in one of two tab layouts chosen by the "audit" flag in
 * shared preferences, which SplanActivity writes before opening this screen. onCreate reads the
 * flag, subscribes to RxLoginBean events on the RxBus, asks the update plugin for a version check,
 * then builds the tabs in initView. A tab listener sends users who are not logged in to the login
 * route instead of opening the course, live and test tabs. The bus subscription is released in
 * onDestroy. A second back press within two seconds ends the process.
 */
package com.soldetec.www.module_main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.fragment.CourseMainFragment;
import com.soldetec.www.module_main.fragment.IndexFragment;
import com.soldetec.www.module_main.fragment.LiveMainFragment;
import com.soldetec.www.module_main.fragment.TestMainFragment;
import com.soldetec.www.module_main.fragment.UserMainFragment;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.classs.ClassUtils;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.interfaces.IViewDelegate;
import com.wb.baselib.jptabbar.OnTabSelectListener;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.view.BottomBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

@Route(path = "/main/mainlayout")
public class MainActivity extends BaseActivity {

    private BottomBarView bottomBarView;

    /**
     * Tab fragments in display order; their count (5 or 4) is also used to line up tab positions
     * in the select listener.
     */
    private List<BaseFragment> fragments;


    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast instead of exiting.
     */
    private long exitTime = 0;

    /**
     * "1" selects the five-tab layout with a home tab; any other value gives four tabs.
     */
    private String audit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_main_layout);

        // Defaults to "0", so if nothing has been stored yet, the four-tab layout is used.
        audit = SharedPrefsUtil.getValue(this, "audit", "audit", "0");

        // Subscribed with this activity, which onDestroy passes to unSubscribe; every RxLoginBean
        // posted while the screen lives reaches this consumer.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean loginBean) throws Exception {

                // Login type 777 logs out at once: user info is cleared, all activities are closed
                // and the login screen is opened, with no prompt.
                if (loginBean.getLoginType() == 777) {
                    AppLoginUserInfoUtils.getInstance().clearAllInfo();
                    AppAllExit();
                    ARouter.getInstance().build("/public/LoginActivity").navigation();
                } else if (loginBean.getLoginType() == 3333) {
                    // Login type 3333 asks first; both buttons clear user info and close the app's
                    // activities, but only the second opens the login screen afterwards. Other
                    // login types are ignored.
                    MainActivity.this.showMdDialog("温馨提示", "您的账号在其他地方登录，请重新登录", "退出", "重新登录", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            AppLoginUserInfoUtils.getInstance().clearAllInfo();
                            AppAllExit();
                        }

                        @Override
                        public void onSecond() {
                            AppLoginUserInfoUtils.getInstance().clearAllInfo();
                            AppAllExit();
                            ARouter.getInstance().build("/public/LoginActivity").navigation();
                        }
                    });
                }
            }
        });

        //检测更新
        UpdateBuilder.create().check();

        // Runs after audit has been read, because initView branches on it.
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bottomBarView = getViewById(R.id.main_main_btv);

        // Five tabs when audit is "1": home, course, live, test and user. The icon, title and
        // fragment lists must stay the same length and in the same order, since the bar pairs them
        // by index.
        if (audit.equals("1")) {
            fragments = new ArrayList<>();
            fragments.add(new IndexFragment());
            fragments.add(new CourseMainFragment());
            fragments.add(new LiveMainFragment());
            fragments.add(new TestMainFragment());
            fragments.add(new UserMainFragment());

            bottomBarView
                    .setBottomNoIcon(R.drawable.public_home_no, R.drawable.public_course_no, R.drawable.public_live_no, R.drawable.public_quest_no, R.drawable.public_user_no)
                    .setBottomSelectIcon(R.drawable.public_home_yes, R.drawable.public_course_yes, R.drawable.public_live_yes, R.drawable.public_quest_yes, R.drawable.public_user_yes)
                    .setBottomTextSelectColor(R.color.DM1)
                    .setBottomTextNoColor(R.color.black)
                    .setBottomTitles("首页", "课程", "直播", "题库", "我的")
                    .setFragments(fragments)
                    .bindFrament(getSupportFragmentManager());
        } else {
            // Four tabs otherwise: the same list without the home fragment, its icons or its
            // title.
            fragments = new ArrayList<>();
            fragments.add(new CourseMainFragment());
            fragments.add(new LiveMainFragment());
            fragments.add(new TestMainFragment());
            fragments.add(new UserMainFragment());

            bottomBarView
                    .setBottomNoIcon(R.drawable.public_course_no, R.drawable.public_live_no, R.drawable.public_quest_no, R.drawable.public_user_no)
                    .setBottomSelectIcon(R.drawable.public_course_yes, R.drawable.public_live_yes, R.drawable.public_quest_yes, R.drawable.public_user_yes)
                    .setBottomTextSelectColor(R.color.DM1)
                    .setBottomTextNoColor(R.color.black)
                    .setBottomTitles("课程", "直播", "题库", "我的")
                    .setFragments(fragments)
                    .bindFrament(getSupportFragmentManager());
        }


        bottomBarView.setBottomLister(new OnTabSelectListener() {
            @Override
            public boolean onInterruptSelect(int position) {
                position += 5 - fragments.size(); // the four-tab layout has no home tab: count as in the five-tab one
                // After the shift, positions 1, 2 and 3 are course, live and test in both layouts.
                // For example, tapping the first tab of the four-tab bar gives 0 + 1 = 1, which is
                // gated, while the first tab of the five-tab bar stays 0 (home) and opens freely,
                // as does the user tab (4).
                if (position == 1 || position == 2 || position == 3) {
                    // With no logged-in user, returning true stops the tab switch and opens the
                    // login route with isAgainLogin set; a logged-in user gets false and the tab
                    // changes normally.
                    if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                        ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin", true).navigation();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onTabSelect(int position) {

            }

        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }



    /**
     * Asks ClassUtils for every IViewDelegate found under the course module package and takes the
     * one at index, so index must be below the number found; returns null when none are found.
     */
    private BaseFragment getCourseFragment(int index) {
        BaseFragment baseFragment = null;
        List<IViewDelegate> viewDelegatelist = ClassUtils.getObjectsWithInterface(this, IViewDelegate.class, "com.soldetec.www.module_course");
        if (viewDelegatelist != null && !viewDelegatelist.isEmpty()) {
            IViewDelegate viewDelegate = viewDelegatelist.get(index);
            baseFragment = viewDelegate.getFragment("");
        }
        return baseFragment;
    }

    /**
     * Same lookup for the testing module package, always taking the first delegate found.
     */
    private BaseFragment getTestFragment() {
        BaseFragment baseFragment = null;
        List<IViewDelegate> viewDelegatelist = ClassUtils.getObjectsWithInterface(this, IViewDelegate.class, "com.soldetec.www.module_testing");
        if (viewDelegatelist != null && !viewDelegatelist.isEmpty()) {
            IViewDelegate viewDelegate = viewDelegatelist.get(0);
            baseFragment = viewDelegate.getFragment("");
        }
        return baseFragment;
    }

    /**
     * Same lookup for the user module package, again using the first delegate.
     */
    private BaseFragment getUserFragment() {
        BaseFragment baseFragment = null;
        List<IViewDelegate> viewDelegatelist = ClassUtils.getObjectsWithInterface(this, IViewDelegate.class, "com.soldetec.www.module_usering");
        if (viewDelegatelist != null && !viewDelegatelist.isEmpty()) {
            IViewDelegate viewDelegate = viewDelegatelist.get(0);
            baseFragment = viewDelegate.getFragment("");
        }
        return baseFragment;
    }


    @Override
    protected void onDestroy() {
        // Drops this activity's bus subscription before the base teardown, so login events stop
        // reaching an activity that is being destroyed.
        RxBus.getIntanceBus().unSubscribe(this);
        super.onDestroy();
    }

    @Override
    public boolean isAllImage() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // More than 2000 ms since the last recorded press: show the toast and restart the
            // window. A second press within it, for example 1500 ms later, finishes the activity
            // and calls System.exit(0).
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // The back key is consumed in both cases, so the default back handling never runs
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
