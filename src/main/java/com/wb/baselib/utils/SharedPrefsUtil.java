/*
 * Reads and writes String and boolean values in a private SharedPreferences file chosen on each
 * call, and can empty that file. Every write goes through commit, so the value is written to disk
 * before the method returns.
 */
package com.wb.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the SharedPreferences file named by the caller. */
public class SharedPrefsUtil {
    private static SharedPreferences prefs(Context c, String file) {
        return c.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putValue(Context c, String file, String key, String value) {
        prefs(c, file).edit().putString(key, value).commit();
    }

    public static void putValue(Context c, String file, String key, boolean value) {
        prefs(c, file).edit().putBoolean(key, value).commit();
    }

    public static String getValue(Context c, String file, String key, String def) {
        return prefs(c, file).getString(key, def);
    }

    public static boolean getValue(Context c, String file, String key, boolean def) {
        return prefs(c, file).getBoolean(key, def);
    }

    /**
     * Removes every key in the named file and leaves other files as they are.
     */
    public static void clearName(Context c, String file) {
        prefs(c, file).edit().clear().commit();
    }
}
