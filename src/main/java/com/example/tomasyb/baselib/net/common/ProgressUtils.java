/*
 * Shows and hides one shared progress dialog for network requests. Each path that touches the
 * static dialog goes through onMain, which runs the action at once on the main thread or posts it
 * there. So the field is only read and written on that thread, and posted actions run in the order
 * posted. applyProgressBar ties the dialog to a request's life: shown when the request is
 * subscribed, dismissed when it completes, fails or is disposed.
 */
package com.example.tomasyb.baselib.net.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.example.tomasyb.baselib.base.AppManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * One progress dialog at a time, always handled on the main thread.
 */
public class ProgressUtils {
    /**
     * Null when no dialog is up; show dismisses any old dialog before making a new one.
     */
    private static ProgressDialog dialog;

    /**
     * Shows the dialog on the activity while the request runs. Works whether it is composed
     * before or after subscribeOn: the dialog is always handled on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity, final boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable d) throws Exception {
                                // With showLoading false nothing is shown, but doFinally still
                                // calls dismissProgress.
                                if (showLoading) {
                                    onMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            show(activity);
                                        }
                                    });
                                }
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs after completion, error or disposal, so the dialog closes
                                // however the request ends.
                                dismissProgress();
                            }
                        });
            }
        };
    }

    /**
     * Shows the dialog on the current activity, if there is one.
     */
    public static void showProgress() {
        onMain(new Runnable() {
            @Override
            public void run() {
                show(AppManager.getAppManager().currentActivity());
            }
        });
    }

    public static void dismissProgress() {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cleared even when the dialog was not showing, so the next show creates a fresh
                // dialog.
                dialog = null;
            }
        });
    }

    private static void show(Activity activity) {
        // With no current activity, or one already finishing, nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            // A showing dialog on the same activity is kept, so overlapping requests on one screen
            // share it; a dialog on another activity is dismissed and replaced.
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
