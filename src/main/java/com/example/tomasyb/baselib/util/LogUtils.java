/*
 * Logs any value as an error under one tag; null is logged as "null".
 */
package com.example.tomasyb.baselib.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "emergency";

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }
}
