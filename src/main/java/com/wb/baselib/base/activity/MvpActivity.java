/*
 * Activity base that owns one presenter for its whole life: the presenter is created right after
 * super.onCreate and detached in onDestroy.
 */
package com.wb.baselib.base.activity;

import android.os.Bundle;

import com.wb.baselib.base.mvp.BasePreaenter;

/** Creates the presenter, then runs initView, setListener and processLogic; detaches the view on destroy. */
public abstract class MvpActivity<P extends BasePreaenter> extends BaseActivity {
    protected P mPresenter;

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before initView and processLogic, so both can already use mPresenter.
        mPresenter = onCreatePresenter();
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A subclass may return null from onCreatePresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
