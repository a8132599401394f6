/*
 * A HorizontalScrollView that stops scrolling by touch while its listener reports PPT drawing.
 * With no listener set, it scrolls as usual. The listener is asked on each touch event, so the
 * check follows its current state.
 */
package com.soldetec.www.model_liveplay.viewsupport;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class BJTouchHorizontalScrollView extends HorizontalScrollView {
    private PPTModeCheckListener listener;

    public BJTouchHorizontalScrollView(Context context) {
        super(context);
    }

    public BJTouchHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BJTouchHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BJTouchHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(PPTModeCheckListener listener) {
        this.listener = listener;
    }

    /**
     * While drawing, the event is neither scrolled nor reported as handled by this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null || !listener.isPPTDrawing()) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * The owner implements this to report whether drawing is active. A true result blocks touch
     * scrolling.
     */
    public interface PPTModeCheckListener {
        boolean isPPTDrawing();
    }
}
