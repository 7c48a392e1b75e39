/*
 * Loads a weather web page for the region passed in the intent, and closes on the back button.
 */
package com.dravevel.android.emergency.more.weather;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.URLConstants;
import com.example.tomasyb.baselib.base.BaseActivity;

/**
 * 城市天气网页
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // JavaScript is turned on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // Appends the "region" extra to the base URL; a missing extra comes back as null, which
        // string concatenation writes as the text "null".
        webView.loadUrl(URLConstants.WEATHER_HTML + getIntent().getStringExtra("region"));
    }

    @OnClick(R.id.webView_back)
    public void onViewClicked() {
        finish();
    }
}
