// Stand-in for hss01248 DialogUtil's StyledDialog (com.github.hss01248:DialogUtil): context-free dialog builders shown on the current activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class StyledDialog {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application tracked;
    private static Dialog loading;

    /** Call from Application.onCreate: remembers the activity in front, on which the dialogs show. */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == tracked) {
            return;
        }
        tracked = app;
        current = new WeakReference<>(null);
        loading = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    public static Activity currentActivity() {
        Activity activity = current.get();
        if (activity == null || activity.isDestroyed()) {
            throw new IllegalStateException("StyledDialog: no activity to show on; call StyledDialog.init(app) in Application.onCreate");
        }
        return activity;
    }

    public static void loadingShown(Dialog dialog) {
        dismissLoading();
        loading = dialog;
    }

    public static ConfigBean buildMdAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        return bean;
    }

    public static ConfigBean buildLoading(CharSequence msg) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_LOADING);
        bean.msg = msg;
        return bean;
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static ConfigBean buildNormalInput(CharSequence title, CharSequence hint1, CharSequence hint2,
                                              CharSequence firstTxt, CharSequence secondTxt,
                                              MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_INPUT);
        bean.title = title;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.listener = listener;
        return bean.setBtnText(firstTxt, secondTxt);
    }

    public static ConfigBean buildIosSingleChoose(List<? extends CharSequence> items, MyItemDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_SINGLE_CHOOSE);
        bean.items = items;
        bean.itemListener = listener;
        return bean;
    }

    public static ConfigBean buildCustomBottomSheet(View content) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_BOTTOM_SHEET);
        bean.customView = content;
        return bean;
    }
}
