// Stand-in for qqtheme AndroidPicker's popup base (cn.qqtheme.framework:WheelPicker): wheels in a dialog with 确定/取消.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Shows the wheels as platform NumberPickers in a plain AlertDialog with fixed 确定/取消 buttons,
 * unlike the library's ConfirmPopup, which draws its own wheels and lets the button texts be set.
 */
abstract class ConfirmPicker {
    protected final Activity activity;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds the wheels to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** 确定 was tapped. */
    protected abstract void onSubmit();

    protected NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        makeWheels(row);
        new AlertDialog.Builder(activity)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
