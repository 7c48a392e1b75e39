package com.example.tomasyb.baselib.util;

import android.app.Activity;
import android.content.Intent;

import com.example.tomasyb.baselib.base.BaseApplication;

/**
 * The forms without an activity start from the application context in a new task, so they work
 * from any screen.
 */
public class ActivityUtils {

    public static void startActivity(Class<?> cls) {
        startActivity(new Intent(BaseApplication.getAppContext(), cls));
    }

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
