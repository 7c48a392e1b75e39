/*
 * Builds a scenic spot's detail screen from a spot id passed in the launching intent. initView
 * prepares the video list and starts the detail request, and a successful reply is stored in
 * sceneryDetails, which initUI and both chart builders then read. initUI fills the counters,
 * contact lines and video list, and starts a separate weather request for the spot's region. The
 * weather callback fills or hides the forecast panel on its own schedule. onDestroy drops the
 * pending detail subscription and cancels the weather call, and tapping the contact phone asks for
 * confirmation before dialing.
 */
package com.dravevel.android.emergency.more.scenic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.view.LineMarkerView;
import com.dravevel.android.emergency.index.view.LineTwoMarkerView;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.dravevel.android.emergency.more.weather.entity.WeatherEntity;
import com.dravevel.android.emergency.video.VideoActivity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.PhoneUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ButterKnife injects the views declared below, and initView uses them at once, so binding must
 * already have happened when initView is called.
 */
public class ScenicDetailsActivity extends BaseActivity {

    @BindView(R.id.scenic_details_iv_back)
    ImageView scenicDetailsIvBack;
    @BindView(R.id.scenic_details_ll)
    LinearLayout scenicDetailsLl;
    @BindView(R.id.scenic_details_tv_aqi)
    TextView scenicDetailsTvAqi;
    @BindView(R.id.scenic_details_tv_aqi_desc)
    TextView scenicDetailsTvAqiDesc;
    @BindView(R.id.scenic_details_ll_aqi)
    RelativeLayout scenicDetailsLlAqi;
    @BindView(R.id.scenic_details_tv_title)
    TextView scenicDetailsTvTitle;
    @BindView(R.id.scenic_details_tv_time)
    TextView scenicDetailsTvTime;
    @BindView(R.id.scenic_details_weather_iv_1)
    ImageView scenicDetailsWeatherIv1;
    @BindView(R.id.scenic_details_weather_tv_date_1)
    TextView scenicDetailsWeatherTvDate1;
    @BindView(R.id.scenic_details_weather_tv_aqi_1)
    TextView scenicDetailsWeatherTvAqi1;
    @BindView(R.id.scenic_details_weather_tv_desc_1)
    TextView scenicDetailsWeatherTvDesc1;
    @BindView(R.id.scenic_details_weather_iv_2)
    ImageView scenicDetailsWeatherIv2;
    @BindView(R.id.scenic_details_weather_tv_date_2)
    TextView scenicDetailsWeatherTvDate2;
    @BindView(R.id.scenic_details_weather_tv_aqi_2)
    TextView scenicDetailsWeatherTvAqi2;
    @BindView(R.id.scenic_details_weather_tv_desc_2)
    TextView scenicDetailsWeatherTvDesc2;
    @BindView(R.id.scenic_details_weather_iv_3)
    ImageView scenicDetailsWeatherIv3;
    @BindView(R.id.scenic_details_weather_tv_date_3)
    TextView scenicDetailsWeatherTvDate3;
    @BindView(R.id.scenic_details_weather_tv_aqi_3)
    TextView scenicDetailsWeatherTvAqi3;
    @BindView(R.id.scenic_details_weather_tv_desc_3)
    TextView scenicDetailsWeatherTvDesc3;
    @BindView(R.id.scenic_details_weather_week)
    LinearLayout scenicDetailsWeatherWeek;
    @BindView(R.id.scenic_details_weather)
    LinearLayout scenicDetailsWeather;

    /**
     * Shows visitors received against the maximum load as text such as "120/500人"; initUI also
     * drives the progress bar under it from the same two numbers.
     */
    @BindView(R.id.scenic_details_people)
    TextView scenicDetailsPeople;
    @BindView(R.id.scenic_details_people_progress)
    ProgressBar scenicDetailsPeopleProgress;
    @BindView(R.id.scenic_details_park)
    TextView scenicDetailsPark;
    @BindView(R.id.scenic_details_park_progress)
    ProgressBar scenicDetailsParkProgress;
    /**
     * Hourly visitor trend chart, fed from the touristTrend list of the detail reply.
     */
    @BindView(R.id.scenic_details_people_line)
    LineChart scenicDetailsPeopleLine;

    /**
     * Multi-series chart with one line per entry of hisRecTrend; the two labels and swatches below
     * form its visible legend for the first two series.
     */
    @BindView(R.id.scenic_details_history_line)
    LineChart scenicDetailsHistoryLine;
    @BindView(R.id.scenic_details_history_line_1)
    TextView scenicDetailsHistoryLine1;
    /**
     * Used only for its background, a GradientDrawable whose fill color is set to match the line
     * color of series 0.
     */
    @BindView(R.id.scenic_details_history_img_1)
    TextView scenicDetailsHistoryImg1;
    @BindView(R.id.scenic_details_history_line_2)
    TextView scenicDetailsHistoryLine2;
    @BindView(R.id.scenic_details_history_img_2)
    TextView scenicDetailsHistoryImg2;
    @BindView(R.id.scenic_details_history_time)
    TextView scenicDetailsHistoryTime;
    @BindView(R.id.scenic_details_video_num_abnormal)
    TextView scenicDetailsVideoNumAbnormal;
    @BindView(R.id.scenic_details_video_num)
    TextView scenicDetailsVideoNum;
    @BindView(R.id.scenic_details_recyclerView)
    NestedRecyclerView scenicDetailsRecyclerView;
    @BindView(R.id.emergency_contact_image)
    ImageView emergencyContactImage;
    @BindView(R.id.emergency_contact_name)
    TextView emergencyContactName;
    /**
     * The text shown here is also the number dialed on click, so it holds either a real number or
     * the "暂无" placeholder.
     */
    @BindView(R.id.emergency_contact_phone)
    TextView emergencyContactPhone;
    @BindView(R.id.emergency_contact_address)
    TextView emergencyContactAddress;
    @BindView(R.id.scenic_details_tv_num)
    TextView scenicDetailsTvNum;
    @BindView(R.id.scenic_details_tv_real_time)
    TextView scenicDetailsTvRealTime;

    /**
     * Spot id read from the "sid" intent extra and sent unchanged to the detail request; it stays
     * null when the extra is absent.
     */
    private String sid;
    /**
     * Set only by a successful detail reply; initUI and the chart methods read it without a null
     * check, so they must only run after that assignment.
     */
    SceneryDetailsEntity sceneryDetails;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    List<SceneryDetailsEntity.VideosBean> videoList=new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * Five color resources picked by series position in the history chart, so series 0 through 4
     * each have a color.
     */
    List<Integer> lineColorList= Arrays.asList(R.color.line_orange,R.color.main_green,R.color.main_yellow,R.color.main_default,R.color.b_main_red);
    /**
     * One entry list per history series, rebuilt each time initHistoryLineChartData runs.
     */
    ArrayList<ArrayList<Entry>> lineDataList;
    /**
     * Data sets passed to the history chart's LineData; in the reuse branch it is refilled from
     * the chart's existing sets.
     */
    ArrayList<ILineDataSet> lineDataSetList;
    WeatherEntity.WeatherInfoBean weatherInfoBean;
    WeatherEntity weatherInfo;
    LineDataSet lineDataSet;
    LineDataSet historyDataSet1;
    LineDataSet historyDataSet2;
    // 页面关闭时取消未返回的请求
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept in a field so onDestroy can cancel the weather request if it is still in flight.
     */
    Call<ResponseBody> weatherCall;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_details;
    }

    /**
     * No presenter is used; requests are made directly from this activity.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Both lists must exist before a detail reply can arrive, because initHistoryLineChartData
        // clears and fills them.
        this.lineDataList=new ArrayList<>();
        this.lineDataSetList=new ArrayList<>();
        this.sid=getIntent().getStringExtra("sid");
        // Vertical scrolling is switched off so the video list does not scroll on its own inside
        // the page.
        FlowLayoutManager layoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        scenicDetailsRecyclerView.setLayoutManager(layoutManager);
        // Each bind sets the video name and a click listener that opens VideoActivity with that
        // item's url under the "url" extra.
        this.adapter = new BaseQuickAdapter<SceneryDetailsEntity.VideosBean, BaseViewHolder>(R.layout.item_follow_video,videoList) {
           @Override
           protected void convert(BaseViewHolder helper, SceneryDetailsEntity.VideosBean item) {
                helper.setText(R.id.item_follow_video_name, item.getName());
                helper.setOnClickListener(R.id.item_follow_video_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ScenicDetailsActivity.this, VideoActivity.class);
                        intent.putExtra("url", item.getUrl());
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };
        scenicDetailsRecyclerView.setAdapter(adapter);
        // Runs last so the adapter is already attached when a reply calls initUI and notifies it.
        getScenicDetails();
    }

    public void getScenicDetails(){
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // with a progress bar shown while it runs; passing disposables lets onDestroy dispose it.
        RetrofitHelper.getApiService().getScenicDetails(sid).compose(ProgressUtils.applyProgressBar(this,true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryDetailsEntity>(disposables) {
            @Override
            public void onSuccess(BaseResponse<SceneryDetailsEntity> response) {
                // The screen is filled only when the server code is 0 and data is present; any
                // other reply leaves the views and sceneryDetails untouched.
                if(response.getCode()==0&& ObjectUtils.isNotEmpty(response.getData())) {
                    sceneryDetails=response.getData();
                    // The reply's server time, formatted to date and hour with "时" appended, is
                    // written to all three time labels.
                    String time= TimeUtils.getDateLongToString(response.getResponseTime(),"yyyy-MM-dd HH")+"时";
                    scenicDetailsTvTime.setText(time);
                    scenicDetailsTvRealTime.setText(time);
                    scenicDetailsHistoryTime.setText(time);
                    initUI();
                }
            }
        });
    }

    public void initUI(){
        // Replacing the list contents and then calling notifyDataSetChanged keeps the adapter in
        // step with the new video set.
        videoList.clear();
        videoList.addAll(sceneryDetails.getVideos());
        adapter.notifyDataSetChanged();
        // Alpha runs from 0 to 255, so 125 draws the description background at about half opacity.
        scenicDetailsTvAqiDesc.getBackground().setAlpha(125);
        scenicDetailsTvTitle.setText(sceneryDetails.getName());
        // Starts the weather request here; it finishes independently, so the rest of this method
        // does not wait for weather data.
        getWeatherInfo(sceneryDetails.getRegion());
        scenicDetailsPeople.setText(sceneryDetails.getReceptionTotal()+"/"+sceneryDetails.getMaxLoad()+"人");
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max; with a reply of 120 of 500, setting 120 against an older max of 100 would first be
        // cut to 100.
        scenicDetailsPeopleProgress.setMax(sceneryDetails.getMaxLoad());
        scenicDetailsPeopleProgress.setProgress(sceneryDetails.getReceptionTotal());
        scenicDetailsPark.setText(sceneryDetails.getParkUsed()+"/"+sceneryDetails.getParkTotal()+"个");
        scenicDetailsParkProgress.setMax(sceneryDetails.getParkTotal());
        scenicDetailsParkProgress.setProgress(sceneryDetails.getParkUsed());
        scenicDetailsTvNum.setText(sceneryDetails.getRtNum()+"人");
        scenicDetailsVideoNum.setText(sceneryDetails.getVideoNum()+"");
        // Empty contact fields fall back to placeholders; the "暂无" phone placeholder is checked
        // again in onViewClicked to block dialing it.
        emergencyContactName.setText(ObjectUtils.isNotEmpty(sceneryDetails.getContactor())?sceneryDetails.getContactor():"未知");
        emergencyContactPhone.setText(ObjectUtils.isNotEmpty(sceneryDetails.getContact())?sceneryDetails.getContact():"暂无");
        emergencyContactAddress.setText(ObjectUtils.isNotEmpty(sceneryDetails.getAddress())?sceneryDetails.getAddress():"暂无");
        initPeopleLineChart();
        initHistoryLineChart();
    }

    public void initPeopleLineChart(){
        //1.设置折线图的样式
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        // clear() discards the chart's current data, so the data method below builds a new data
        // set instead of reusing an old one.
        scenicDetailsPeopleLine.clear();
        // no description text
        scenicDetailsPeopleLine.getDescription().setEnabled(false);
        // enable touch gestures
        scenicDetailsPeopleLine.setTouchEnabled(true);
        // no drag deceleration
        scenicDetailsPeopleLine.setDragDecelerationFrictionCoef(0f);
        // enable scaling and dragging
        scenicDetailsPeopleLine.setDragEnabled(true);
        scenicDetailsPeopleLine.setScaleEnabled(true);
        scenicDetailsPeopleLine.setDrawGridBackground(false);
        scenicDetailsPeopleLine.setHighlightPerDragEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        scenicDetailsPeopleLine.setPinchZoom(false);
        scenicDetailsPeopleLine.setBackgroundColor(Color.WHITE);
        //设置折线图入场动画，x轴 1.5秒
        scenicDetailsPeopleLine.animateX(1500);
        //2.设置x轴样式
        XAxis xAxis = scenicDetailsPeopleLine.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(11f);
        //设置x轴上值的颜色
        xAxis.setTextColor(getResources().getColor(R.color.main_black_gray));
        //设置是否绘制网格
        xAxis.setDrawGridLines(true);
        //设置是否绘制坐标轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(getResources().getColor(R.color.b_line_gray));
        // 3.设置y轴样式
        //控制y轴不显示
        scenicDetailsPeopleLine.getAxisLeft().setEnabled(false);
        //控制y右轴不显示
        scenicDetailsPeopleLine.getAxisRight().setEnabled(false);
        //4.设置图例
        //设置图例的样式和颜色
        Legend legend = scenicDetailsPeopleLine.getLegend();
        // With no legend form, and white text on the white chart background set above, the legend
        // is effectively invisible.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        initPeopleLineChartData();
    }

    public void initPeopleLineChartData() {
        // An empty or missing trend skips all data setup and leaves only the no-data text.
        if (ObjectUtils.isNotEmpty(sceneryDetails.getTouristTrend()) && sceneryDetails.getTouristTrend().size()>0) {
            //1.通过一个循环生成DataSet里面包含的数据集合
            ArrayList<Entry> values1 = new ArrayList<>();
            // Each point uses its list index as x and rtNum as y, so three trend rows give x
            // values 0, 1 and 2.
            for(int j = 0; j < sceneryDetails.getTouristTrend().size(); j++){
                 float val = sceneryDetails.getTouristTrend().get(j).getRtNum();
                 Entry entry=new Entry(j, val);
                 values1.add(entry);
            }
            // Reuse branch: when the chart still holds a set, only its values are swapped and its
            // styling is kept.
            if (ObjectUtils.isNotEmpty(scenicDetailsPeopleLine.getData()) &&  scenicDetailsPeopleLine.getData().getDataSetCount() > 0) {
                lineDataSet = (LineDataSet) scenicDetailsPeopleLine.getData().getDataSetByIndex(0);
                lineDataSet.setValues(values1);
            } else {
                //设置数据
                //2.设置数据集
                lineDataSet = new LineDataSet(values1, "");
                lineDataSet.setColor(getResources().getColor(R.color.line_orange));
                //设置折线图和标识点的颜色
                lineDataSet.setCircleColor(getResources().getColor(R.color.line_orange));
                lineDataSet.setLineWidth(2f);
                lineDataSet.setCircleRadius(4f);
                lineDataSet.setDrawCircleHole(true);
                lineDataSet.setCircleColorHole(Color.WHITE);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setFillColor(getResources().getColor(R.color.line_orange));
                LineData lineData1 = new LineData(lineDataSet);
                lineData1.setValueTextColor(getResources().getColor(R.color.main_black_gray));
                lineData1.setValueTextSize(9f);
                //3.设置数据到图表
                scenicDetailsPeopleLine.setData(lineData1);
            }
            //自定义x轴的显示格式
            final List<String> dataValues = new ArrayList<>();
            for(int k = 0; k < sceneryDetails.getTouristTrend().size(); k ++){
                // Keeps the part of hourTime after the first space as the axis label, so every
                // hourTime must contain a space or this indexing throws.
                dataValues.add(sceneryDetails.getTouristTrend().get(k).getHourTime().split(" ")[1]);
            }
            // Maps an x position back to the hour label of the same index; with a single point,
            // its only label is returned for any position.
            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int x = (int) value;
                    if(x > 0 && x < dataValues.size() )
                        return dataValues.get(x);
                    else if(dataValues.size() == 1){
                        return dataValues.get(0);
                    }
                    else{
                        return "";
                    }
                }
            };
            //X轴标签数量与数据点数量一致
            scenicDetailsPeopleLine.getXAxis().setLabelCount(sceneryDetails.getTouristTrend().size(),true);
            scenicDetailsPeopleLine.getXAxis().setValueFormatter(formatter);
            // The marker receives the same hour labels so its popup can show the time of a touched
            // point.
            LineMarkerView mv = new LineMarkerView(this, R.layout.include_makerview_line, dataValues, 1);
            mv.setChartView(scenicDetailsPeopleLine); // For bounds control
            scenicDetailsPeopleLine.setMarker(mv);
        }else{
            // Shown by the chart only when it has no data to draw.
            scenicDetailsPeopleLine.setNoDataText("暂无数据");
        }
    }

    /**
     * The same setup as the visitor chart except that dragging and scaling are off, the y axis
     * starts at 0, and no custom font is applied.
     */
    public void initHistoryLineChart(){
        // no description text
        scenicDetailsHistoryLine.getDescription().setEnabled(false);
        // enable touch gestures
        scenicDetailsHistoryLine.setTouchEnabled(true);
        // no drag deceleration
        scenicDetailsHistoryLine.setDragDecelerationFrictionCoef(0f);
        // disable scaling and dragging
        scenicDetailsHistoryLine.setDragEnabled(false);
        scenicDetailsHistoryLine.setScaleEnabled(false);
        scenicDetailsHistoryLine.setDrawGridBackground(false);
        scenicDetailsHistoryLine.setHighlightPerDragEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        scenicDetailsHistoryLine.setPinchZoom(false);
        scenicDetailsHistoryLine.setBackgroundColor(Color.WHITE);
        //设置折线图入场动画，x轴 1.5秒
        scenicDetailsHistoryLine.animateX(1500);
        //2.设置x轴样式
        XAxis xAxis = scenicDetailsHistoryLine.getXAxis();
        xAxis.setTextSize(11f);
        //设置x轴上值的颜色
        xAxis.setTextColor(getResources().getColor(R.color.main_black_gray));
        //设置是否绘制网格
        xAxis.setDrawGridLines(true);
        //设置是否绘制坐标轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(getResources().getColor(R.color.b_line_gray));
        // 3.设置y轴样式
        //控制y轴从0开始
        scenicDetailsHistoryLine.getAxisLeft().setAxisMinValue(0f);
        //控制y轴不显示
        scenicDetailsHistoryLine.getAxisLeft().setEnabled(false);
        //控制y右轴不显示
        scenicDetailsHistoryLine.getAxisRight().setEnabled(false);
        //4.设置图例
        //设置图例的样式和颜色
        Legend legend = scenicDetailsHistoryLine.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        initHistoryLineChartData();
    }

    public void initHistoryLineChartData(){
        // A missing or empty history list skips all series and legend work and shows the no-data
        // text.
        if (ObjectUtils.isNotEmpty(sceneryDetails.getHisRecTrend())
                && sceneryDetails.getHisRecTrend().size()>0 ) {
            // Entries from an earlier run are dropped so series are not added twice.
            this.lineDataList.clear();
            // Index of the series whose rows supply the x-axis labels; it stays 0 unless a later
            // series is longer than the one before it.
            int lastIndex = 0;
            //1.通过一个循环生成DataSet里面包含的数据集合
            for (int t = 0; t < sceneryDetails.getHisRecTrend().size(); t++) {
                ArrayList<Entry> values1 = new ArrayList<>();
                // Only the first two series get a visible legend label and swatch; later series
                // are drawn with no legend entry.
                if (t == 0) {
                    scenicDetailsHistoryLine1.setVisibility(View.VISIBLE);
                    scenicDetailsHistoryImg1.setVisibility(View.VISIBLE);
                    scenicDetailsHistoryLine1.setText(sceneryDetails.getHisRecTrend().get(t).getYear());
                    // The cast requires the swatch background to be a GradientDrawable, for
                    // example a shape drawable; its fill takes the color used for the same series.
                    GradientDrawable drawable=(GradientDrawable)scenicDetailsHistoryImg1.getBackground();
                    drawable.setColor(getResources().getColor(lineColorList.get(t)));
                }
                if (t == 1) {
                    scenicDetailsHistoryLine2.setVisibility(View.VISIBLE);
                    scenicDetailsHistoryImg2.setVisibility(View.VISIBLE);
                    scenicDetailsHistoryLine2.setText(sceneryDetails.getHisRecTrend().get(t).getYear());
                    GradientDrawable drawable=(GradientDrawable)scenicDetailsHistoryImg2.getBackground();
                    drawable.setColor(getResources().getColor(lineColorList.get(t)));
                }
                // Each row becomes a point with its row index as x and recNum as y, so series of
                // different lengths share x positions from 0.
                for (int k = 0; k < sceneryDetails.getHisRecTrend().get(t).getRows().size(); k++) {
                    float val = sceneryDetails.getHisRecTrend().get(t).getRows().get(k).getRecNum();
                    values1.add(new Entry(k, val));
                }
                this.lineDataList.add(values1);
            }

            // Reuse branch: it collects the chart's current data sets and tells both the data and
            // the chart to recompute.
            if (ObjectUtils.isNotEmpty(scenicDetailsHistoryLine.getData()) &&  scenicDetailsHistoryLine.getData().getDataSetCount() > 0) {
                lineDataSetList.clear();
                for (int x = 0;x < scenicDetailsHistoryLine.getData().getDataSetCount();x ++) {
                    LineDataSet dataSet = (LineDataSet) scenicDetailsHistoryLine.getData().getDataSetByIndex(x);
                    lineDataSetList.add(dataSet);
                }
                scenicDetailsHistoryLine.getData().notifyDataChanged();
                scenicDetailsHistoryLine.notifyDataSetChanged();
            }else{
                // One data set per series, colored by its position in lineColorList and drawn with
                // solid circles.
                for (int m = 0; m < this.lineDataList.size(); m++) {
                    LineDataSet lineDataSet = new LineDataSet(this.lineDataList.get(m), "");
                    lineDataSet.setColor(getResources().getColor(lineColorList.get(m)));
                    //设置折线图和标识点的颜色
                    lineDataSet.setCircleColor(getResources().getColor(lineColorList.get(m)));
                    // Ties every series to the left axis, whose minimum of 0 was set in
                    // initHistoryLineChart.
                    lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    lineDataSet.setLineWidth(2f);
                    lineDataSet.setCircleRadius(4f);
                    lineDataSet.setDrawCircleHole(false);
                    lineDataSetList.add(lineDataSet);
                }
                LineData lineData = new LineData(lineDataSetList);
                lineData.setValueTextColor(getResources().getColor(R.color.main_black_gray));
                // A value text size of 0 keeps point values from being drawn on the lines.
                lineData.setValueTextSize(0f);
                //3.设置数据到图表
                scenicDetailsHistoryLine.setData(lineData);
                //让图表刷新重绘
                scenicDetailsHistoryLine.invalidate();
            }

            //X轴标签取自最后一次数据量比前一条多的那条线
            List<String> dataValues = new ArrayList<>();
            // Worked example: series sizes 5, 12 and 8 give 5 < 12 at k = 0, so lastIndex becomes
            // 1, and 12 < 8 fails at k = 1, so the month labels come from series 1; sizes 12, 12
            // and 5 leave lastIndex at 0.
            for (int k = 0; k < this.lineDataList.size() - 1; k++) {
                int listValue1Size =this.lineDataList.get(k).size();
                int listValueSize = this.lineDataList.get(k + 1).size();
                if (listValue1Size < listValueSize) {
                    lastIndex = k + 1;
                }
            }
            for (int m = 0; m < sceneryDetails.getHisRecTrend().get(lastIndex).getRows().size(); m++) {
                // Each label is monthTime with "月" appended, so a monthTime of "Y-07" becomes
                // "Y-07月".
                dataValues.add(sceneryDetails.getHisRecTrend().get(lastIndex).getRows().get(m).getMonthTime() + "月");
            }
            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int x = (int) value;
                    // The label is shown only when the position is in range and the stored text
                    // contains a "-"; the part after the first "-" is returned, so "Y-07月" shows
                    // as "07月".
                    if (x >= 0 && x < dataValues.size() && ObjectUtils.isNotEmpty(dataValues.get(x)) && dataValues.get(x).split("-").length >= 2)
                        return dataValues.get(x).split("-")[1];
                    else
                        return "";
                }
            };
            //X轴标签数量与数据点数量一致
            scenicDetailsHistoryLine.getXAxis().setLabelCount(sceneryDetails.getHisRecTrend().get(lastIndex).getRows().size(), true);
            scenicDetailsHistoryLine.getXAxis().setValueFormatter(formatter);
            // The marker gets the full history list so its popup can show values from more than
            // one series.
            LineTwoMarkerView mv = new LineTwoMarkerView(this, R.layout.include_makerview_line_two, sceneryDetails.getHisRecTrend());
            mv.setChartView(scenicDetailsHistoryLine); // For bounds control
            scenicDetailsHistoryLine.setMarker(mv);
        } else {
            scenicDetailsHistoryLine.setNoDataText("暂无数据");
        }
    }

    public void getWeatherInfo(String region){
        // This runs through Retrofit's enqueue, which on Android calls back on the main thread, so
        // the views below can be touched directly. It finishes independently of the detail request
        // that triggered it; closing the screen cancels it.
        weatherCall = RetrofitHelper.getApiServiceWeather().getWeatherList(region);
        weatherCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body for unsuccessful HTTP responses, so those
                    // replies hide the weather panel here.
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // string() reads the whole body once and may throw IOException, which the
                        // catch below logs.
                        String json = response.body().string();
                        Gson gson = new Gson();
                        weatherInfo = gson.fromJson(json, WeatherEntity.class);
                        // The panel is filled only when the parsed reply has msg "1" and at least
                        // one weather entry; otherwise it is hidden.
                        if (ObjectUtils.isNotEmpty(weatherInfo) && "1".equals(weatherInfo.getMsg()) && ObjectUtils.isNotEmpty(weatherInfo.getWeatherInfo()) && weatherInfo.getWeatherInfo().size() >0){
                            scenicDetailsWeather.setVisibility(View.VISIBLE);
                            // Only the first weather entry is used for the AQI readout and the
                            // three forecast slots.
                            weatherInfoBean=weatherInfo.getWeatherInfo().get(0);
                            scenicDetailsTvAqi.setText(weatherInfoBean.getAqi().getAqi()+"");
                            scenicDetailsTvAqiDesc.setText(weatherInfoBean.getAqi().getQlty()+"");
                            //判断是白天还是黑夜,加载对应的天气图标
                            if (TimeUtils.CheckDayNight()){
                                // Forecast indices 0, 1 and 2 are read directly, so the reply
                                // needs at least three daily forecasts.
                                Glide.with(ScenicDetailsActivity.this).load(weatherInfoBean.getDaily_forecast().get(0).getCond().getPic_d()).into(scenicDetailsWeatherIv1);
                                Glide.with(ScenicDetailsActivity.this).load(weatherInfoBean.getDaily_forecast().get(1).getCond().getPic_d()).into(scenicDetailsWeatherIv2);
                                Glide.with(ScenicDetailsActivity.this).load(weatherInfoBean.getDaily_forecast().get(2).getCond().getPic_d()).into(scenicDetailsWeatherIv3);
                            }else {
                                Glide.with(ScenicDetailsActivity.this).load(weatherInfoBean.getDaily_forecast().get(0).getCond().getPic_n()).into(scenicDetailsWeatherIv1);
                                Glide.with(ScenicDetailsActivity.this).load(weatherInfoBean.getDaily_forecast().get(1).getCond().getPic_n()).into(scenicDetailsWeatherIv2);
                                Glide.with(ScenicDetailsActivity.this).load(weatherInfoBean.getDaily_forecast().get(2).getCond().getPic_n()).into(scenicDetailsWeatherIv3);
                            }
                            // Each description reads as the night text, then "转", then the day
                            // text.
                            scenicDetailsWeatherTvDesc1.setText(weatherInfoBean.getDaily_forecast().get(0).getCond().getTxt_n()+"转"+weatherInfoBean.getDaily_forecast().get(0).getCond().getTxt_d());
                            scenicDetailsWeatherTvDesc2.setText(weatherInfoBean.getDaily_forecast().get(1).getCond().getTxt_n()+"转"+weatherInfoBean.getDaily_forecast().get(1).getCond().getTxt_d());
                            scenicDetailsWeatherTvDesc3.setText(weatherInfoBean.getDaily_forecast().get(2).getCond().getTxt_n()+"转"+weatherInfoBean.getDaily_forecast().get(2).getCond().getTxt_d());
                            // Each temperature line reads as min℃-max℃.
                            scenicDetailsWeatherTvAqi1.setText(weatherInfoBean.getDaily_forecast().get(0).getTmp().getMin()+"℃-"+weatherInfoBean.getDaily_forecast().get(0).getTmp().getMax()+"℃");
                            scenicDetailsWeatherTvAqi2.setText(weatherInfoBean.getDaily_forecast().get(1).getTmp().getMin()+"℃-"+weatherInfoBean.getDaily_forecast().get(1).getTmp().getMax()+"℃");
                            scenicDetailsWeatherTvAqi3.setText(weatherInfoBean.getDaily_forecast().get(2).getTmp().getMin()+"℃-"+weatherInfoBean.getDaily_forecast().get(2).getTmp().getMax()+"℃");
                            scenicDetailsWeatherTvDate3.setText(weatherInfoBean.getDaily_forecast().get(2).getWeek());
                        }else{
                            scenicDetailsWeather.setVisibility(View.GONE);
                        }
                    } else {
                        scenicDetailsWeather.setVisibility(View.GONE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure, this only dismisses the progress dialog and leaves the
                // weather panel as it was.
                ProgressUtils.dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every subscription in the container, so a late detail reply cannot
        // reach views of a destroyed screen.
        disposables.clear();
        if (ObjectUtils.isNotEmpty(weatherCall)) {
            // Cancelling the stored call stops the weather request if it is still in flight when
            // the screen closes.
            weatherCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler serves both the back button and the contact phone text.
     */
    @OnClick({R.id.scenic_details_iv_back, R.id.emergency_contact_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scenic_details_iv_back:
                finish();
                break;
            case R.id.emergency_contact_phone:
                // Dialing is offered only when the phone text is neither empty nor the "暂无"
                // placeholder set by initUI.
                if (ObjectUtils.isNotEmpty(emergencyContactPhone.getText().toString().trim()) && !emergencyContactPhone.getText().toString().trim().equals("暂无")) {
                    Utils.ShowNoticeWindow(this, scenicDetailsLl, "温馨提示", "是否确认拨打" + emergencyContactPhone.getText().toString().trim() + "?", "取消", "确定", new Utils.NoticeWindowDataBack() {
                        @Override
                        public void noticeWindowDataBack() {
                            // Runs only after the user confirms in the notice window, and it
                            // re-reads the number from the view at that moment.
                            PhoneUtils.dial(emergencyContactPhone.getText().toString().trim());
                        }
                    });
                } else {
                    // Shown when there is no usable number, including the placeholder case.
                    ToastUtils.showShortCenter("暂无联系电话");
                }
                break;
            default:
                break;
        }

    }
}
