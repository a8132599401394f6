/*
 * Stores the application context in AppUtils as soon as the process's application is created.
 */
package com.wb.baselib;

import android.app.Application;

import com.wb.baselib.app.AppUtils;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
