/*
 * Template for fragments. onCreateView inflates the layout, binds views into this fragment and
 * loads the light font, then runs initPresenter and initView, so both hooks see bound views and
 * mTfLight. onDestroyView cancels the tracked requests.
 */
package com.example.tomasyb.baselib.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /**
     * Light font for the charts.
     */
    protected Typeface mTfLight;
    /**
     * Requests whose replies touch the views; cancelled when the views go.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        // Read from assets each time a view is created; "OpenSans-Light.ttf" must be in assets or
        // this call throws.
        mTfLight = Typeface.createFromAsset(inflater.getContext().getAssets(), "OpenSans-Light.ttf");
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Uses clear(), not dispose(), so the container still accepts requests for the next view.
        disposables.clear();
        super.onDestroyView();
    }

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    protected abstract void initView();
}
