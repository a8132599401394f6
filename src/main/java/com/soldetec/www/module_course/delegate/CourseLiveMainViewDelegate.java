/*
 * Supplies a new live main fragment whatever module name is passed. getView returns null, so this
 * delegate provides a fragment and never a plain view.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;
import android.view.View;

import com.soldetec.www.module_main.fragment.LiveMainFragment;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.interfaces.IViewDelegate;

@Keep
public class CourseLiveMainViewDelegate implements IViewDelegate {
    @Override
    public BaseFragment getFragment(String moudle) {
        return LiveMainFragment.newInstance();
    }

    @Override
    public View getView(String moudle) {
        return null;
    }
}
