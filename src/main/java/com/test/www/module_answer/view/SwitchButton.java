/*
 * Segmented selector built on a LinearLayout. After inflation, each child gets a click listener
 * that marks that child selected, clears its siblings and reports its index to the listener.
 * setCheckedPosition called from code changes the selection without notifying the listener.
 */
package com.test.www.module_answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分段切换按钮：每个子 View 是一段，点击第 i 段选中它并回调 onChange(i)。
 */
public class SwitchButton extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int position);
    }

    private OnChangeListener mListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Listeners are attached only to the children present at inflation, so children added
        // later get none.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedPosition(position);
                    if (mListener != null) {
                        mListener.onChange(position);
                    }
                }
            });
        }
        // Selects the first segment by default, and selects nothing when there are no children.
        setCheckedPosition(0);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    public void setCheckedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0 to count-1 leaves every child unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
