/*
 * Hosts a single LiveMainFragment in the container of course_test_view and has no other behaviour
 * of its own.
 */
package com.soldetec.www.module_course.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_main.fragment.LiveMainFragment;
import com.wb.baselib.base.activity.BaseActivity;

public class CourseTestActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_test_view);
        // The fragment is placed after super.onCreate and setContentView, so R.id.container
        // exists. commitAllowingStateLoss lets the commit go through even after the activity's
        // state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LiveMainFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
