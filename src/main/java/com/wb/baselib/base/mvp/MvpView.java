package com.wb.baselib.base.mvp;

/** A view with a loading / no network / empty / error state. */
public interface MvpView extends BaseView {
    void ShowLoadView();

    void NoNetWork();

    void NoData();

    void ErrorData();
}
