package com.wb.baselib.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the app's activities. onCreate only registers the activity: subclasses set their
 * content view and call initView / setListener / processLogic themselves (MvpActivity does it).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The open activities (weakly held). */
    private static final Set<Activity> ACTIVITIES = Collections.newSetFromMap(new WeakHashMap<>());
    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        if (isAllImage()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        hidLoadDiaLog();
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoadDiaLog(String msg) {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(msg);
        loadDialog.show();
    }

    public void hidLoadDiaLog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /** Two-button dialog: the first button calls l.onFirst(), the second l.onSecond(). */
    public void showMdDialog(String title, String content, String firstBtn, String secondBtn, final MyDialogListener l) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(content).setCancelable(false)
                .setPositiveButton(firstBtn, (d, which) -> l.onFirst())
                .setNegativeButton(secondBtn, (d, which) -> l.onSecond())
                .show();
    }

    /** Finishes every open activity of the app (the process keeps running). */
    public void AppAllExit() {
        for (Activity a : new ArrayList<>(ACTIVITIES)) {
            a.finish();
        }
    }

    public boolean isSupportSwipeBack() {
        return true;
    }

    /** True: the content is drawn under a translucent status bar. */
    public boolean isAllImage() {
        return false;
    }
}
