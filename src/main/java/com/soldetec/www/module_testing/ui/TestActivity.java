/*
 * Hosts a TestMainFragment: onCreate calls initView, which sets the layout and puts a new fragment
 * into its container.
 */
package com.soldetec.www.module_testing.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.fragment.TestMainFragment;
import com.wb.baselib.base.activity.BaseActivity;

public class TestActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.test_test_layout);
        // commitAllowingStateLoss commits even after state has been saved, accepting that this
        // transaction may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new TestMainFragment()).commitAllowingStateLoss();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
