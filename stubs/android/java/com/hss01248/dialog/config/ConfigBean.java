// Stand-in for hss01248 DialogUtil's ConfigBean (com.github.hss01248:DialogUtil): what a StyledDialog builder collected; show() builds and shows it.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class ConfigBean {
    public static final int TYPE_INPUT = 1, TYPE_SINGLE_CHOOSE = 2, TYPE_BOTTOM_SHEET = 3;

    private final int type;
    public CharSequence title;
    public CharSequence hint1;
    public CharSequence hint2;
    public CharSequence text1;
    public CharSequence text2;
    public MyDialogListener listener;
    public List<? extends CharSequence> items;
    public MyItemDialogListener itemListener;
    public View customView;
    private int inputSizeSp;

    public ConfigBean(int type) {
        this.type = type;
    }

    public ConfigBean setInputSize(int sizeSp) {
        inputSizeSp = sizeSp;
        return this;
    }

    public Dialog show() {
        Activity activity = customView != null && customView.getContext() instanceof Activity
                ? (Activity) customView.getContext() : StyledDialog.currentActivity();
        Dialog dialog;
        switch (type) {
            case TYPE_INPUT:
                dialog = input(activity);
                break;
            case TYPE_SINGLE_CHOOSE:
                dialog = singleChoose(activity);
                break;
            default:
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(customView);
                break;
        }
        dialog.show();
        if (type != TYPE_INPUT) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return dialog;
    }

    private Dialog input(Activity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        final EditText first = field(activity, hint1);
        box.addView(first);
        final EditText second = field(activity, hint2);
        if (!TextUtils.isEmpty(hint2)) {
            box.addView(second);
        }
        return twoButtons(activity, box, new Runnable() {
            @Override
            public void run() {
                listener.onGetInput(first.getText(), second.getText());
            }
        });
    }

    private EditText field(Activity activity, CharSequence hint) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setSingleLine();
        if (inputSizeSp > 0) {
            edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, inputSizeSp);
        }
        return edit;
    }

    private Dialog twoButtons(Activity activity, View content, final Runnable beforeFirst) {
        // This stub builds a stock AlertDialog with the platform's look, not the library's own
        // styled dialog layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(content);
        builder.setPositiveButton(text1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (beforeFirst != null) {
                    beforeFirst.run();
                }
                if (listener != null) {
                    listener.onFirst();
                }
            }
        });
        builder.setNegativeButton(text2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSecond();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        return builder.create();
    }

    private Dialog singleChoose(Activity activity) {
        final CharSequence[] texts = items.toArray(new CharSequence[0]);
        return new AlertDialog.Builder(activity)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemListener.onItemClick(texts[which], which);
                    }
                })
                .create();
    }
}
