/*
 * Shows the account page: a header that switches between logged-in and logged-out layouts, and a
 * fixed menu of six entries. onCreateViewLazy binds the views, fills the list from
 * getUserMainBeanList, sets the header through ReshData, subscribes to RxLoginBean events on RxBus
 * so the header refreshes, and finally attaches the click listeners. Menu taps and header taps
 * first check AppLoginUserInfoUtils for a logged-in user; without one, menu taps open the login
 * route. The entry built without a route opens a bottom-sheet dialog offering a phone call or a QQ
 * chat.
 */
package com.soldetec.www.module_main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.StyledDialog;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.UserListAdapter;
import com.soldetec.www.module_main.bean.UserMainBean;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.permissions.PerMissionsManager;
import com.wb.baselib.permissions.interfaces.PerMissionCall;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MyListView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UserMainFragment extends LazyFragment {

    private View fake_status_bar;
    private MyListView mlv;
    private List<UserMainBean> userMainBeanList;

    private RelativeLayout havelogin_rel;
    private LinearLayout nologin_rel;

    private TextView userName_tv;
    private ImageView usertx_img;
    private RelativeLayout user_main_rel;
    private UserListAdapter mAdapter;
    private TextView btn_signin;
    private TextView btn_login;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_usermain_layout);
        mlv = getViewById(R.id.mlv);
        fake_status_bar = getViewById(R.id.fake_status_bar);
        havelogin_rel = getViewById(R.id.havelogin_rel);
        nologin_rel = getViewById(R.id.nologin_rel);
        userName_tv = getViewById(R.id.userName_tv);
        usertx_img = getViewById(R.id.usertx_img);
        user_main_rel = getViewById(R.id.user_main_rel);
        btn_signin = getViewById(R.id.btn_signin);
        btn_login = getViewById(R.id.btn_login);

        // A null divider removes the separator lines between menu rows.
        mlv.setDivider(null);
        userMainBeanList = getUserMainBeanList();
        mlv.setAdapter(new UserListAdapter(getActivity(), userMainBeanList));
        ReshData();

        // Keeps the header in step with login changes made on other screens; only events whose
        // login type is 99 refresh it, and all other types are ignored.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                if (rxLoginBean.getLoginType() == 99) {
                    ReshData();
                }
            }
        });
        // Listeners are attached last, after every view field they use (mlv, user_main_rel and
        // both buttons) has been bound.
        setListener();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding the UserMainBean list built in
                // getUserMainBeanList.
                UserMainBean item = (UserMainBean) parent.getItemAtPosition(position);
                // Every menu entry requires a login; a logged-out tap goes to the login screen
                // with isAgainLogin set to true instead.
                if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                    ARouter.getInstance().build("/public/LoginActivity")
                            .withBoolean("isAgainLogin", true).navigation();
                    return;
                } else {
                    // Matching by name picks out the entry created without a route, which is
                    // handled locally. Entries with a null or empty path only show a toast, and
                    // the rest navigate to their route.
                    if (item.getResName().equals("联系客服")) {
                        showLxkfView();
                    } else if (item.getPath() == null || item.getPath().equals("")) {
                        showShortToast("功能暂未开放，请期待！");
                    } else {
                        ARouter.getInstance().build(item.getPath()).navigation();
                    }
                }
            }
        });

        user_main_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Header taps do nothing while logged out; in that state the header shows the
                // sign-in and login buttons instead.
                if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                    return;
                }
                ARouter.getInstance().build("/user/updatauser").navigation();
            }
        });
        btn_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in screen receives the int extra login = 2; what that value selects is
                // decided by the target screen.
                ARouter.getInstance().build("/public/SignInActivity")
                        .withInt("login", 2)
                        .navigation();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/LoginActivity")
                        .withBoolean("isAgainLogin", true).navigation();

            }
        });


    }

    /**
     * Reads the login info again on each call, so running it after a login event picks up the new
     * nickname and image. Logged out, only nologin_rel is visible; logged in, only havelogin_rel
     * is.
     */
    private void ReshData() {
        if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
            havelogin_rel.setVisibility(View.GONE);
            nologin_rel.setVisibility(View.VISIBLE);

        } else {
            havelogin_rel.setVisibility(View.VISIBLE);
            nologin_rel.setVisibility(View.GONE);
            userName_tv.setText(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
            // Loads the user's image value into usertx_img with a rounded transform through
            // GlideManager, passing R.drawable.touxiang as the drawable resource.
            GlideManager.getInstance().setGlideRoundTransImage(usertx_img, R.drawable.touxiang, getActivity(), AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
        }
    }

    /**
     * The insertion order here is the display order of the menu. The fifth entry is built without
     * a route argument, which is why its click is matched by name instead.
     */
    private List<UserMainBean> getUserMainBeanList() {
        List<UserMainBean> mList = new ArrayList<>();

        UserMainBean mSc = new UserMainBean(R.drawable.user_29_class, "课程缓存", null, "/down/downmager");
        UserMainBean mWd = new UserMainBean(R.drawable.user_30_qa, "我的问答", null, "/answer/answermain");
        UserMainBean mDd = new UserMainBean(R.drawable.user_31_order, "我的订单", null, "/order/orderlist");
        UserMainBean mXx = new UserMainBean(R.drawable.user_32_message, "我的消息", null, "/public/messagelist");
        UserMainBean mLxkf = new UserMainBean(R.drawable.user_34_service, "联系客服", null);
        UserMainBean mSz = new UserMainBean(R.drawable.user_35_set, "设置", null, "/user/set");


        mList.add(mSc);
        mList.add(mWd);
        mList.add(mDd);
        mList.add(mXx);
        mList.add(mLxkf);
        mList.add(mSz);

        return mList;
    }

    private void showLxkfView() {
        // Inflated with no parent because the bottom sheet built below supplies the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_lxkf_layout, null);
        TextView open_qq_tv = view.findViewById(R.id.open_qq_tv);
        TextView open_phone_tv = view.findViewById(R.id.open_phone_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        // The dialog is final so the listeners can close it, and each one checks isShowing before
        // dismissing.
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(view).show();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        open_phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The call is placed only after CALL_PHONE is granted; if it is denied the
                // callback returns and the dialog stays open.
                PerMissionsManager.newInstance().getUserPerMissions(getActivity(), new PerMissionCall() {
                    @Override
                    public void userPerMissionStatus(boolean granted) {
                        if (!granted) {
                            return;
                        }
                        // ACTION_CALL dials immediately instead of opening the dialer, which is
                        // why the permission request wraps it.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + "13000000000"));
                        startActivity(intent);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, Manifest.permission.CALL_PHONE);

            }
        });

        open_qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // startActivity throws when no app handles the mqqwpa scheme; the catch shows a
                // toast asking the user to check that QQ is installed, and the dialog is closed in
                // both branches.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=13000000000")));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLongToast("检查是否安装了QQ");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
