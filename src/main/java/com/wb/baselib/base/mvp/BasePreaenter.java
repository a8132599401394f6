package com.wb.baselib.base.mvp;

/** Presenter base: subclasses set mView and mModel in their constructors. */
public abstract class BasePreaenter<V, M> {
    protected V mView;
    protected M mModel;

    /** Called by MvpActivity / MvpFragment when the view goes away; callbacks then see mView == null. */
    public void detachView() {
        mView = null;
    }
}
