/*
 * Shows a fixed layout with no data or listeners, and reports itself as not lazy, unlike the other
 * fragments here.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Bundle;

import com.soldetec.www.module_main.R;
import com.wb.baselib.base.fragment.LazyFragment;

public class TestFragment extends LazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_test_layout);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
