/*
 * Application-lifecycle delegate that registers a new TestMainFragment with ViewManager at index 0
 * in onCreate; its other callbacks do nothing.
 */
package com.soldetec.www.module_testing.delegate;

import android.support.annotation.Keep;

import com.soldetec.www.module_testing.fragment.TestMainFragment;
import com.wb.baselib.interfaces.IApplicationDelegate;
import com.wb.baselib.view.ViewManager;

@Keep
public class TestMainDelegate implements IApplicationDelegate {
    @Override
    public void onCreate() {
        ViewManager.getInstance().addFragment(0, TestMainFragment.newInstance());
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
