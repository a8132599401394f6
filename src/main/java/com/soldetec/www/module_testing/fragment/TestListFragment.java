/*
 * Reuses the module_main fragment and gives it an empty argument Bundle, so arguments exist but
 * hold no classId.
 */
package com.soldetec.www.module_testing.fragment;

import android.os.Bundle;

/**
 * 题库首页的分类页，沿用module_main的TestListFragment，无参创建时classId为空
 */
public class TestListFragment extends com.soldetec.www.module_main.fragment.TestListFragment {
    public TestListFragment() {
        setArguments(new Bundle());
    }
}
