/*
 * Gives BaseActivity only the activity_travel_details layout; its presenter and view setup hooks
 * are empty.
 */
package com.dravevel.android.emergency.more.team;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;

public class TravelDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
