/*
 * Supplies a new course main fragment whatever module name is passed. getView returns null, so
 * this delegate provides a fragment and never a plain view.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;
import android.view.View;

import com.soldetec.www.module_course.fragment.CourseMainFragment;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.interfaces.IViewDelegate;

@Keep
public class CourseMainViewDelegate implements IViewDelegate {
    @Override
    public BaseFragment getFragment(String moudle) {
        return CourseMainFragment.newInstance();
    }

    @Override
    public View getView(String moudle) {
        return null;
    }
}
