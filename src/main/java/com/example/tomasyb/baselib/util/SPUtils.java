/*
 * Reads and writes strings in a private preferences file named "emergency". The file is fetched
 * from the application context on each call, so BaseApplication.onCreate must have run first.
 */
package com.example.tomasyb.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tomasyb.baselib.base.BaseApplication;

/**
 * The app's one preferences file.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The stored value, or "" when the key is missing.
     */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void put(String key, String value) {
        // apply() saves in the background, but a following getString already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("emergency", Context.MODE_PRIVATE);
    }
}
