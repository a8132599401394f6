package com.wb.baselib.base.fragment;

import android.os.Bundle;

import com.wb.baselib.base.mvp.BasePreaenter;

/** Creates the presenter as the lazy view is built and detaches its view when the view goes. */
public abstract class MvpFragment<P extends BasePreaenter> extends LazyFragment {
    protected P mPresenter;

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        mPresenter = onCreatePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
