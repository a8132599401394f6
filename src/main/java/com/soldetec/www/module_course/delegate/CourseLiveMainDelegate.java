/*
 * Application-lifecycle hook that, in onCreate, registers a new live main fragment with the shared
 * ViewManager at index 0. The terminate and memory callbacks do nothing.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;

import com.soldetec.www.module_main.fragment.LiveMainFragment;
import com.wb.baselib.interfaces.IApplicationDelegate;
import com.wb.baselib.view.ViewManager;

@Keep
public class CourseLiveMainDelegate implements IApplicationDelegate{
    @Override
    public void onCreate() {
        // Index 0 places this fragment ahead of the course main fragment, which CourseMainDelegate
        // adds at index 1.
        ViewManager.getInstance().addFragment(0, LiveMainFragment.newInstance());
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
