// Stand-in for hss01248 DialogUtil's StyledDialog (com.github.hss01248:DialogUtil): context-free dialog builders shown on the current activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

import standin.android.Foreground;

public class StyledDialog {
    private StyledDialog() {
    }

    /** The activity the dialogs show on. */
    public static Activity currentActivity() {
        Activity activity = Foreground.activity();
        if (activity == null) {
            throw new IllegalStateException("StyledDialog: no activity to show the dialog on");
        }
        return activity;
    }

    /** Closes StyledDialog's loading dialog; the stand-in has no loading builder (nothing calls one), so none is ever open. */
    public static void dismissLoading() {
    }

    public static ConfigBean buildNormalInput(CharSequence title, CharSequence hint1, CharSequence hint2,
                                              CharSequence firstTxt, CharSequence secondTxt,
                                              MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_INPUT);
        bean.title = title;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.listener = listener;
        bean.text1 = firstTxt;
        bean.text2 = secondTxt;
        return bean;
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
