/*
 * View delegate that returns a new TestMainFragment for any key and no standalone view, so callers
 * of getView must handle null.
 */
package com.soldetec.www.module_testing.delegate;

import android.support.annotation.Keep;
import android.view.View;

import com.soldetec.www.module_testing.fragment.TestMainFragment;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.interfaces.IViewDelegate;

@Keep
public class TestMainViewDelegate implements IViewDelegate {
    @Override
    public BaseFragment getFragment(String key) {
        return TestMainFragment.newInstance();
    }

    @Override
    public View getView(String key) {
        return null;
    }
}
