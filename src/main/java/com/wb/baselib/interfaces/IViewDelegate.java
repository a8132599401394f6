package com.wb.baselib.interfaces;

import android.view.View;

import com.wb.baselib.base.fragment.BaseFragment;

/** Lets a module hand out its fragments / views by key. */
public interface IViewDelegate {
    BaseFragment getFragment(String key);

    View getView(String key);
}
