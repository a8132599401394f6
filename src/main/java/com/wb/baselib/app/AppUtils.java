/*
 * Keeps one context for the whole process. getContext and isAppDebug both read it, so init must
 * run before either.
 */
package com.wb.baselib.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Holds the running Application (set by BaseApplication.onCreate). */
public class AppUtils {
    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context rather than the given one avoids holding an activity for
        // the whole life of the process.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isAppDebug() {
        // Throws if init has not run, because sContext is still null at that point.
        return (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
