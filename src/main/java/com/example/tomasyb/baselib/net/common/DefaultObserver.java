package com.example.tomasyb.baselib.net.common;

import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each response to onSuccess; onFinish runs once when the request ends, after success or
 * error. An error shows a toast.
 */
public abstract class DefaultObserver<T> implements Observer<BaseResponse<T>> {
    private boolean finished;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        ToastUtils.showShortCenter("网络请求失败，请稍后再试");
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public void onFinish() {
    }

    private void finish() {
        if (!finished) {
            finished = true;
            onFinish();
        }
    }
}
