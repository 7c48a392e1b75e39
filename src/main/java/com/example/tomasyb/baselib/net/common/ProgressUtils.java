package com.example.tomasyb.baselib.net.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.example.tomasyb.baselib.base.AppManager;

import io.reactivex.ObservableTransformer;

/**
 * One progress dialog at a time, always handled on the main thread.
 */
public class ProgressUtils {
    private static ProgressDialog dialog;

    /**
     * Shows the dialog on the activity while the request runs. Works whether it is composed
     * before or after subscribeOn: the dialog is always handled on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity, final boolean showLoading) {
        return upstream -> upstream
                .doOnSubscribe(d -> {
                    if (showLoading) {
                        onMain(() -> show(activity));
                    }
                })
                .doFinally(ProgressUtils::dismissProgress);
    }

    /**
     * Shows the dialog on the current activity, if there is one.
     */
    public static void showProgress() {
        onMain(() -> show(AppManager.getAppManager().currentActivity()));
    }

    public static void dismissProgress() {
        onMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        });
    }

    private static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity() == activity) {
                return;
            }
            dialog.dismiss();
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
