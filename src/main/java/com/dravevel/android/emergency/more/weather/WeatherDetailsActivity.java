/*
 * Screen that only inflates activity_weather_details, with no presenter setup and no view
 * initialization.
 */
package com.dravevel.android.emergency.more.weather;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;

public class WeatherDetailsActivity extends BaseActivity {


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_details;
    }

    @Override
    public void initView() {

    }
}
