/*
 * Application-lifecycle hook that, in onCreate, registers a new course main fragment with the
 * shared ViewManager at index 1. The terminate and memory callbacks do nothing.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;

import com.soldetec.www.module_course.fragment.CourseMainFragment;
import com.wb.baselib.interfaces.IApplicationDelegate;
import com.wb.baselib.view.ViewManager;

@Keep
public class CourseMainDelegate implements IApplicationDelegate{
    @Override
    public void onCreate() {
        // Index 1 follows the live main fragment that CourseLiveMainDelegate adds at index 0.
        ViewManager.getInstance().addFragment(1, CourseMainFragment.newInstance());
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
