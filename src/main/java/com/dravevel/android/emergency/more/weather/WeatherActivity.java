/*
 * Shows per-city weather and air-quality rows for the region stored in preferences, with a side
 * index bar that jumps to a city. initView sets the title, wires the side bar, builds the adapter
 * over weatherList and then starts the fetch. The response callback refills weatherList in place
 * and notifies the adapter, so the adapter and the side-bar lookup always read the same list
 * instance. Tapping a row opens WebActivity with that city's code.
 */
package com.dravevel.android.emergency.more.weather;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.weather.entity.WeatherEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;
import com.example.tomasyb.baselib.widget.sidebar.WaveSideBar;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherActivity extends BaseActivity {

    @BindView(R.id.weather_side_bar)
    WaveSideBar weatherSideBar;
    @BindView(R.id.weather_list)
    RecyclerView weatherRecyclerView;
    @BindView(R.id.weather_head)
    HeadView weatherHead;

    /**
     * Last parsed response, or null when the HTTP response was not successful.
     */
    WeatherEntity weatherEntity;
    /**
     * Shared by the adapter and the side-bar search; it is only cleared and refilled, never
     * replaced, so the adapter keeps its reference.
     */
    private List<WeatherEntity.WeatherInfoBean> weatherList = new ArrayList<>();
    private BaseQuickAdapter adapter;

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initView() {
        weatherHead.setTitle("天气环保");
        weatherSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String selectedIndex) {
                // Linear scan that stops at the first row whose index equals the selected letter;
                // if no row matches, nothing scrolls. Offset 0 puts that row at the top, and the
                // cast relies on the LinearLayoutManager set in setWeatherAdapter.
                for (int i = 0; i < weatherList.size(); i++) {
                    if (weatherList.get(i).getIndex().equals(selectedIndex)) {
                        ((LinearLayoutManager) weatherRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        // The adapter must exist before the fetch, because the response callback calls
        // adapter.notifyDataSetChanged.
        setWeatherAdapter();
        getWeather();
    }

    public void setWeatherAdapter() {
        weatherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<WeatherEntity.WeatherInfoBean, BaseViewHolder>(R.layout.item_weather, weatherList) {
            @Override
            protected void convert(BaseViewHolder helper, WeatherEntity.WeatherInfoBean item) {
                // Icon, temperature and description all come from the first hourly forecast entry
                // (index 0), so each item needs at least one.
                helper.setText(R.id.item_weather_name, item.getBasic().getName());
                Glide.with(WeatherActivity.this).load(
                        item.getHourly_forecast().get(0).getCond().getPic())
                        .placeholder(R.mipmap.no_data)
                        .error(R.mipmap.no_data)
                        .into((ImageView) helper.getView(R.id.item_weather_img));
                // A tmp value of 23 is shown as "23°".
                helper.setText(R.id.item_weather_temp, item.getHourly_forecast().get(0).getTmp() + "°");
                helper.setText(R.id.item_weather_desc, item.getHourly_forecast().get(0).getCond().getTxt());
                helper.setText(R.id.item_weather_aqi, "" + item.getAqi().getAqi());
                helper.setText(R.id.item_weather_quality, item.getAqi().getQlty());
                // AQI bands pick the color for both the number and the quality text: 0–50, then
                // (50,100], (100,150], (150,200], (200,300], (300,500]. For example, 120 falls in
                // (100,150] and gets weather_color_2. Values below 0 or above 500 match no branch,
                // so no color is set here.
                if (0 <= item.getAqi().getAqi() && item.getAqi().getAqi() <= 50) {
                    helper.setTextColor(R.id.item_weather_aqi, getResources().getColor(R.color.weather_color));
                    helper.setTextColor(R.id.item_weather_quality, getResources().getColor(R.color.weather_color));
                } else if (50 < item.getAqi().getAqi() && item.getAqi().getAqi() <= 100) {
                    helper.setTextColor(R.id.item_weather_aqi, getResources().getColor(R.color.weather_color_1));
                    helper.setTextColor(R.id.item_weather_quality, getResources().getColor(R.color.weather_color_1));
                } else if (100 < item.getAqi().getAqi() && item.getAqi().getAqi() <= 150) {
                    helper.setTextColor(R.id.item_weather_aqi, getResources().getColor(R.color.weather_color_2));
                    helper.setTextColor(R.id.item_weather_quality, getResources().getColor(R.color.weather_color_2));
                } else if (150 < item.getAqi().getAqi() && item.getAqi().getAqi() <= 200) {
                    helper.setTextColor(R.id.item_weather_aqi, getResources().getColor(R.color.weather_color_3));
                    helper.setTextColor(R.id.item_weather_quality, getResources().getColor(R.color.weather_color_3));
                } else if (200 < item.getAqi().getAqi() && item.getAqi().getAqi() <= 300) {
                    helper.setTextColor(R.id.item_weather_aqi, getResources().getColor(R.color.weather_color_4));
                    helper.setTextColor(R.id.item_weather_quality, getResources().getColor(R.color.weather_color_4));
                } else if (300 < item.getAqi().getAqi() && item.getAqi().getAqi() <= 500) {
                    helper.setTextColor(R.id.item_weather_aqi, getResources().getColor(R.color.weather_color_5));
                    helper.setTextColor(R.id.item_weather_quality, getResources().getColor(R.color.weather_color_5));
                }

                // The listener is set again on every bind and captures the item bound at that
                // time.
                helper.setOnClickListener(R.id.item_weather_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WeatherActivity.this, WebActivity.class);
                        // The city's unite_code is passed under the key "region".
                        intent.putExtra("region", item.getBasic().getUnite_code());
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };
        weatherRecyclerView.setAdapter(adapter);
    }

    public void getWeather() {
        // The progress indicator is dismissed in the success path, in the IOException handler and
        // in onFailure.
        ProgressUtils.showProgress();
        // The region code is read from shared preferences under Constants.REGION.
        Call<ResponseBody> responseBodyCall = RetrofitHelper.getApiServiceWeather().getWeatherList(SPUtils.getInstance().getString(Constants.REGION));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Gson gson = new Gson();
                try {
                    // 请求失败(非2xx)时没有body
                    weatherEntity = response.isSuccessful() ? gson.fromJson(response.body().string(), WeatherEntity.class) : null;
                    // The list is replaced only when parsing gave an entity whose msg is "1".
                    // Otherwise the rows from the previous load stay on screen.
                    if (ObjectUtils.isNotEmpty(weatherEntity) && "1".equals(weatherEntity.getMsg())) {
                        weatherList.clear();
                        // Rows are shown in the order returned by Utils.sortWeatherCity, and the
                        // side-bar scan relies on that same order.
                        weatherList.addAll(Utils.sortWeatherCity(weatherEntity.getWeatherInfo()));
                        adapter.notifyDataSetChanged();
                    }
                    ProgressUtils.dismissProgress();
                } catch (IOException e) {
                    e.printStackTrace();
                    ProgressUtils.dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressUtils.dismissProgress();
                LogUtils.e(t.toString());
            }
        });
    }
}
