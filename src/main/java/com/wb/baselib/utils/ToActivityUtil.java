/*
 * Builds an explicit Intent for the target activity, copies the caller's key/value extras into it
 * and starts it. The last variant also finishes the calling activity after starting the new one.
 */
package com.wb.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts an activity with String or int extras. */
public class ToActivityUtil {
    private static final ToActivityUtil INSTANCE = new ToActivityUtil();

    public static ToActivityUtil newInsance() {
        return INSTANCE;
    }

    public void toNextActivity(Context c, Class<?> target, String[][] pairs) {
        Intent intent = new Intent(c, target);
        // Each inner array is read as the key at index 0 and the value at index 1; further entries
        // are ignored, and a shorter array throws.
        for (String[] pair : pairs) {
            intent.putExtra(pair[0], pair[1]);
        }
        c.startActivity(intent);
    }

    public void toNextActivity(Context c, Class<?> target, String[] keys, int[] values) {
        Intent intent = new Intent(c, target);
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        c.startActivity(intent);
    }

    public void toNextActivityAndFinish(Activity a, Class<?> target, String[] keys, Integer[] values) {
        Intent intent = new Intent(a, target);
        for (int i = 0; i < keys.length; i++) {
            // Unboxing throws on a null element, and values must be at least as long as keys.
            intent.putExtra(keys[i], (int) values[i]);
        }
        a.startActivity(intent);
        a.finish();
    }
}
