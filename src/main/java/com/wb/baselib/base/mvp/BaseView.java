/*
 * Calls a presenter makes on its view: error text and a loading indicator.
 */
package com.wb.baselib.base.mvp;

public interface BaseView {
    void showErrorMsg(String msg);

    void showLoadV(String msg);

    void closeLoadV();
}
