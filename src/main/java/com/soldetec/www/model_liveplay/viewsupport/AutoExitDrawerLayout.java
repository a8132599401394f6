/*
 * A DrawerLayout that measures with the incoming width and height treated as exact sizes, and that
 * reports every key press and release as unhandled.
 */
package com.soldetec.www.model_liveplay.viewsupport;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * DrawerLayout that always measures itself with exact width and height specs
 * and does not handle key events.
 */
public class AutoExitDrawerLayout extends DrawerLayout {

    public AutoExitDrawerLayout(Context context) {
        super(context);
    }

    public AutoExitDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoExitDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each spec keeps its size but its mode becomes EXACTLY, which DrawerLayout requires. For
     * example, an AT_MOST 1080 width is passed on as EXACTLY 1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.EXACTLY));
    }

    /**
     * Returning false skips DrawerLayout's own key handling, such as closing an open drawer on
     * back, and leaves the event to other handlers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
