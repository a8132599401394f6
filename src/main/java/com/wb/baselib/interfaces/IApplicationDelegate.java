package com.wb.baselib.interfaces;

/** Module hook on the application's life cycle. */
public interface IApplicationDelegate {
    void onCreate();

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
