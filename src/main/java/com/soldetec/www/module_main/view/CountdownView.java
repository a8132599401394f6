/*
 * TextView that counts down by posting itself as a Runnable once per second: start sets the label
 * and schedules run, and run decrements count and either calls start again or fires the action.
 */
package com.soldetec.www.module_main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soldetec.www.module_main.call.Action;

/**
 * Splash skip button: shows the seconds left ("跳过 3") and runs the finish action once at zero.
 */
public class CountdownView extends TextView implements Runnable {
    /**
     * Starting at 3 the label shows 3, 2, 1: run takes 3→2 and restarts, 2→1 and restarts, then
     * 1→0 fires the action.
     */
    private int count = 3;
    private Action action;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnFinishAction(Action action) {
        this.action = action;
    }

    public void start() {
        setText("跳过 " + count);
        // Each call queues another run, so calling start twice decrements count twice per second.
        postDelayed(this, 1000);
    }

    @Override
    public void run() {
        if (--count > 0) {
            start();
        } else if (action != null) {
            action.onAction();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending run so a detached view neither ticks nor fires the action.
        removeCallbacks(this);
    }
}
