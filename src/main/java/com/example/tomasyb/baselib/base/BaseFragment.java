package com.example.tomasyb.baselib.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /**
     * Light font for the charts.
     */
    protected Typeface mTfLight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mTfLight = Typeface.createFromAsset(inflater.getContext().getAssets(), "OpenSans-Light.ttf");
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    protected abstract void initView();
}
