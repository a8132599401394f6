/*
 * Builds a fixed title bar in code: a 48dp back icon on the left, a centred title and a right text
 * button, each placed with RelativeLayout rules. Both clickable views report through click with a
 * number, 2 for the icon and 3 for the right text. The texts are read once from layout attributes
 * in the constructor, and the getters expose both text views for later changes.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldetec.www.app.R;

/**
 * Title bar: back button (action 2), centre title, right text button (action 3). The texts come
 * from the layout: app:baselib_centerText, app:baselib_rightText.
 */
public class TopBarView extends RelativeLayout {
    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast truncates, so density 2.0 gives 2 while density 1.5 gives 1. All sizes below
        // are multiples of this whole number.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setMinimumHeight(48 * dp);
        ImageView left = new ImageView(context);
        left.setId(R.id.baselib_top_left);
        left.setImageResource(R.drawable.baselib_back);
        left.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        left.setOnClickListener(v -> click(v, 2));
        LayoutParams lp = new LayoutParams(48 * dp, 48 * dp);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(left, lp);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(18);
        centerTextView.setTextColor(Color.BLACK);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, lp);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(15);
        rightTextView.setTextColor(Color.BLACK);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(12 * dp, 0, 12 * dp, 0);
        rightTextView.setOnClickListener(v -> click(v, 3));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, 48 * dp);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightTextView, lp);

        // With attrs null, as from the one-argument constructor, no values are found and both
        // texts are set to null, which leaves the views empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.baselib_TopBarView);
        centerTextView.setText(a.getString(R.styleable.baselib_TopBarView_baselib_centerText));
        rightTextView.setText(a.getString(R.styleable.baselib_TopBarView_baselib_rightText));
        // The TypedArray is recycled only after its last read.
        a.recycle();
    }

    private void click(View v, int action) {
        // Clicks that happen before setListener are dropped, and the third argument is always
        // null.
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setListener(OnTitleBarListener l) {
        listener = l;
    }

    public interface OnTitleBarListener {
        /** action 2 = back (left), 3 = right text. */
        void onClicked(View v, int action, String extra);
    }
}
