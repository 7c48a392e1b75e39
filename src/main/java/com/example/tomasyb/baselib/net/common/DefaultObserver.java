package com.example.tomasyb.baselib.net.common;

import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Hands each response to onSuccess; onFinish runs once when the request ends, after success or
 * error. An error shows a toast. Given a CompositeDisposable, the request joins it, so clearing it
 * cancels the request and no callback follows.
 */
public abstract class DefaultObserver<T> implements Observer<BaseResponse<T>> {
    private boolean finished;
    private CompositeDisposable disposables;

    public DefaultObserver() {
    }

    public DefaultObserver(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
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
