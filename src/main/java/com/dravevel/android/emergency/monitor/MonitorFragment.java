/*
 * Drives a monitor screen for the region stored under Constants.REGION_SELECTED. It shows a bar
 * chart of live visitor counts per scenic spot, a seven-day line chart, and a followed-scenic
 * section made of level tiles above a paged list. initView sets up the layout and both adapters,
 * then initData fires three independent requests whose results are applied on the main thread. The
 * follow-count response rebuilds the tiles and starts the list request. Tile clicks, load-more and
 * unfollow confirmations then drive the list through the shared pageNo, level and position fields.
 */
package com.dravevel.android.emergency.monitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.view.BarMarkerView;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.scenic.ScenicDetailsActivity;
import com.dravevel.android.emergency.more.scenic.entity.FollowEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.dravevel.android.emergency.view.CustomBehavior;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MonitorFragment extends BaseFragment implements
        OnChartValueSelectedListener {
    @BindView(R.id.monitor_tv_region)
    TextView monitorTvRegion;
    @BindView(R.id.monitor_tv_edit)
    TextView monitorTvEdit;
    @BindView(R.id.monitor_iv_no_follow)
    ImageView monitorIvNoFollow;
    @BindView(R.id.monitor_follow_level)
    RecyclerView monitorFollowLevel;
    @BindView(R.id.monitor_ll_follow)
    LinearLayout monitorLlFollow;
    @BindView(R.id.monitor_follow_scenic)
    RecyclerView monitorFollowScenic;
    /**
     * Adapter for the paged scenic list, created in setFollowScenicAdapter. getSceneryList calls
     * into it, so it must exist before any list request is made.
     */
    BaseQuickAdapter videoAdapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.monitor_tv_update_time)
    TextView monitorTvUpdateTime;
    @BindView(R.id.monitor_day_chart)
    BarChart monitorDayChart;
    @BindView(R.id.monitor_day_ll)
    LinearLayout monitorDayLl;
    @BindView(R.id.index_seven_line_chart)
    LineChart indexSevenLineChart;
    @BindView(R.id.monitor_day_animator)
    ViewAnimator monitorDayAnimator;
    @BindView(R.id.monitor_seven_animator)
    ViewAnimator monitorSevenAnimator;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.monitor_scenic_animator)
    ViewAnimator monitorScenicAnimator;


    /**
     * Page index shared by the monitor count and scenic list requests. Load-more advances it; every
     * reload and level choice resets it to 1.
     */
    private int pageNo = 1;
    private String region = "";
    /**
     * Level filter sent with getSceneryList. It is set to an empty string both for the "focus"
     * tile and whenever getFollowCount rebuilds the tiles.
     */
    private String level = "";
    /**
     * Rows behind the bar chart. Bar i is built from element i, and the same list is handed to
     * BarMarkerView, so bars, labels and marker all index it the same way.
     */
    private List<MonitorCountEntity> monitorCountList = new ArrayList<>();
    /**
     * Rows behind the seven-day line chart, replaced on each non-empty response.
     */
    private List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    /**
     * Level tile adapter over sceneryCountList. Its last entry is always the synthetic "add" tile
     * with value "-1", which getFollowCount appends.
     */
    BaseQuickAdapter videoScenicLevelAdapter = null;
    /**
     * Tile entries: the server's level counts plus the appended "add" tile. The focus flag of each
     * entry decides how its tile is styled.
     */
    List<SceneryCountEntity> sceneryCountList = new ArrayList<>();
    /**
     * Rows shown by videoAdapter. Page 1 replaces them and later pages append to them.
     */
    List<SceneryListEntity> sceneryList = new ArrayList<>();
    /**
     * Adapter position of the focused tile. A tile click unfocuses the entry at this index before
     * storing the new one, and getFollowCount resets it to 0.
     */
    private int position = 0;

    @Override
    protected void initView() {
        indexSevenLineChart.setVisibility(View.GONE);
        // SCROLL_FLAG_SCROLL lets this header block scroll out of the app bar as the content below
        // scrolls.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ll.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        // The app bar gets a new CoordinatorLayout params object carrying CustomBehavior, so this
        // replaces whatever layout params it had before.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.setBehavior(new CustomBehavior());
        appBarLayout.setLayoutParams(params);
        // The value stored under Constants.REGION_SELECTED is used as the key for a second lookup, so
        // region holds whatever is stored under that region code. The requests below send the raw
        // Constants.REGION_SELECTED value instead.
        region = SPUtils.getInstance().getString(SPUtils.getInstance().getString(Constants.REGION_SELECTED));
        monitorTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        // Both adapters are created before initData runs, because the response handlers write into
        // them.
        setScenicLevelAdapter();
        setFollowScenicAdapter();
        initData();
    }

    /**
     * Resets the list page, then sends three requests whose responses may arrive in any order.
     * getFollowCount starts the fourth request, getSceneryList, itself.
     */
    public void initData() {
        pageNo = 1;
        getMonitorCount();
        getScenerySevenData();
        getFollowCount();

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("---------------------" + hidden + IndexFragment.resourceList.toString());
        if (!hidden) {
            region = SPUtils.getInstance().getString(SPUtils.getInstance().getString(Constants.REGION_SELECTED));
            monitorTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
            initData();
        }
    }

    /**
     * 初始化柱状图
     */
    public void initDayChart() {

        monitorDayChart.clear();
        monitorDayChart.setScaleEnabled(false);
        monitorDayChart.getDescription().setEnabled(false);
        monitorDayChart.setMaxVisibleValueCount(100);
        // 设置触摸手势
        monitorDayChart.setPinchZoom(true);
        // 设置阴影
        monitorDayChart.setDrawBarShadow(false);
        // 设置背景
        monitorDayChart.setDrawGridBackground(false);


        //XLabels
        monitorDayChart.getXAxis().setDrawGridLines(false);

        //Y轴分布情况
        monitorDayChart.getAxisLeft().setEnabled(false);
        monitorDayChart.getAxisRight().setEnabled(false);


        //柱宽的百分比
        monitorDayChart.setFitBars(true);

        //禁用双击事件
        monitorDayChart.setDoubleTapToZoomEnabled(false);

        // The hidden left axis still scales the bars, so a minimum of 0 makes bars start from zero
        // and 20 percent spare space is left above the tallest bar.
        monitorDayChart.getAxisLeft().setSpaceTop(20);
        monitorDayChart.getAxisLeft().setAxisMinimum(0);
        monitorDayChart.getXAxis().setAvoidFirstLastClipping(false);
        monitorDayChart.getAxisLeft().setDrawZeroLine(true);
        XAxis xAxis = monitorDayChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        // Scaling the viewport matrix by 2 on x shows about half of the bars at once; the rest are
        // reached by dragging. Scale gestures stay off, so the zoom cannot be changed by the user.
        Matrix matrix = new Matrix();
        matrix.postScale(2f, 1f);
        monitorDayChart.getViewPortHandler().refresh(matrix, monitorDayChart, false);
        monitorDayChart.setScaleEnabled(false);
        // Bars grow upward over 1800 ms each time the chart is set up.
        monitorDayChart.animateY(1800);
        monitorDayChart.getLegend().setEnabled(false);
        initDayChartData();

    }

    /**
     * Builds one BarEntry per monitorCountList row, with x as the row index and y as its people
     * count. Both callers clear the chart first, so getData() is null there and the else branch
     * creates a fresh data set.
     */
    public void initDayChartData() {
        float start = 0f;
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = (int) start; i < monitorCountList.size(); i++) {
            float multi = monitorCountList.get(i).getPeopleNum();
            yValues.add(new BarEntry(i, multi));

        }
        if (monitorDayChart.getData() != null && monitorDayChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) monitorDayChart.getData().getDataSetByIndex(0);
            set1.setValues(yValues);
            monitorDayChart.getData().notifyDataChanged();
            monitorDayChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            // 创建一个数据集数据
            set1 = new BarDataSet(yValues, "");
            // The white 5-width border on each bar makes visible gaps between neighbouring bars.
            set1.setColor(Color.rgb(88, 183, 255));
            set1.setBarBorderWidth(5);
            set1.setBarBorderColor(Color.WHITE);
            BarData data = new BarData(set1);
            // Value labels above the bars are abbreviated, e.g. 1500 is drawn as 1.5k.
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextSize(9f);
            data.setValueTypeface(mTfLight);
            monitorDayChart.setData(data);
        }

        // X labels parallel to the bars. A name longer than 4 characters is cut to its first 3,
        // e.g. a 6-character name keeps 3 and a 4-character name stays whole. A null row or an
        // empty name gives "".
        final List<String> values = new ArrayList<>();

        for (int i = 0; i < monitorCountList.size(); i++) {
            if (ObjectUtils.isNotEmpty(monitorCountList.get(i)) && ObjectUtils.isNotEmpty(monitorCountList.get(i).getShortname())) {
                values.add(monitorCountList.get(i).getShortname().length() > 4 ? monitorCountList.get(i).getShortname().substring(0, 3) : monitorCountList.get(i).getShortname());
            } else {
                values.add("");
            }
        }
        // The marker gets the same list, so a highlighted bar can show details of its row.
        BarMarkerView mv = new BarMarkerView(getActivity(), R.layout.include_makerview_bar, monitorCountList);
        mv.setChartView(monitorDayChart);  // For bounds control
        monitorDayChart.setMarker(mv); // Set the marker to the monitorDayChart
        // Maps an x value to its label by casting to int, e.g. 2.0 gives values.get(2). Values
        // past the end of the list get "". The formatter is rebuilt on each call, so labels always
        // follow the current list.
        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value < values.size()) {
                    return values.get((int) value);
                } else {
                    return "";
                }
            }
        };
        monitorDayChart.getXAxis().setValueFormatter(xAxisFormatter);
        monitorDayChart.invalidate();
    }

    /**
     * The chart setup used after each count response. It has no pinch zoom, one label per whole x
     * step, at most 7 labels and a 1.5x horizontal zoom.
     */
    public void initDataChart() {
        monitorDayChart.clear();
        monitorDayChart.setDrawBarShadow(false);
        monitorDayChart.getDescription().setEnabled(false);
        // Text values above the bars are only drawn while fewer than this many entries are
        // visible.
        monitorDayChart.setMaxVisibleValueCount(60);
        // 触摸手势
        monitorDayChart.setPinchZoom(false);
        // 网格背景
        monitorDayChart.setDrawGridBackground(false);
        monitorDayChart.getXAxis().setDrawGridLines(false);
        monitorDayChart.getAxisLeft().setEnabled(false);
        monitorDayChart.getAxisRight().setEnabled(false);
        monitorDayChart.getAxisLeft().setAxisMinimum(0f);
        XAxis xAxis = monitorDayChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // one label per bar
        xAxis.setLabelCount(7);

        Matrix matrix = new Matrix();
        // With the 12 rows requested by getMonitorCount, a 1.5x zoom shows about 12 / 1.5 = 8 bars
        // at once.
        matrix.postScale(1.5f, 1f);
        monitorDayChart.getViewPortHandler().refresh(matrix, monitorDayChart, false);
        monitorDayChart.setScaleEnabled(false);
        monitorDayChart.animateY(1800);
        monitorDayChart.getLegend().setEnabled(false);
        initDayChartData();
    }


    /**
     * 景区实时人数统计
     */
    public void getMonitorCount() {
        // Asks for 12 rows of live counts for the stored region. Its only caller, initData, has
        // just set pageNo to 1, so this is always the first page.
        RetrofitHelper.getApiService().getMonitorCount(12, pageNo, SPUtils.getInstance().getString(Constants.REGION_SELECTED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MonitorCountEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<MonitorCountEntity> response) {
                        // Success needs code 0 and a non-empty list. Otherwise animator child 1 is
                        // shown and monitorCountList keeps its previous rows.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            monitorDayAnimator.setDisplayedChild(0);
                            monitorDayLl.setVisibility(View.VISIBLE);
                            monitorCountList.clear();
                            monitorCountList.addAll(response.getDatas());
                            // The response time is shown to the hour with a 时 suffix, e.g. a
                            // response at 14:35 shows the date followed by 14时.
                            monitorTvUpdateTime.setText(TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");
                            // The list is filled before initDataChart because the chart reads
                            // monitorCountList directly.
                            initDataChart();
                        } else {
                            monitorDayAnimator.setDisplayedChild(1);
                        }
                    }
                });
    }


    /**
     * 图表数值选中回调
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only logs the selected entry and the index of its data set.
        Log.i("Activity", "Selected: "
                + e.toString() + ", dataSet: " + h.getDataSetIndex());
    }


    /**
     * 获取7日景区数据
     */
    public void getScenerySevenData() {
        // Loads seven-day data for the stored region. A non-zero code also toasts the server
        // message, while code 0 with an empty list only shows the empty child.
        RetrofitHelper.getApiService().getScenerySeven(SPUtils.getInstance().getString(Constants.REGION_SELECTED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ScenerySevenEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<ScenerySevenEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            scenerySevenList.clear();
                            scenerySevenList.addAll(response.getDatas());
                            monitorSevenAnimator.setDisplayedChild(0);
                            LineChartUtils.initLineChart(indexSevenLineChart, getActivity(), scenerySevenList);
                        } else {
                            monitorSevenAnimator.setDisplayedChild(1);
                            if (response.getCode() != 0) {
                                ToastUtils.showShortCenter(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 设置景区等级数量适配器
     */
    public void setScenicLevelAdapter() {
        // Lays out the tiles in a vertical list and binds them to sceneryCountList through
        // videoScenicLevelAdapter.
        monitorFollowLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoScenicLevelAdapter =
                new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_focus_level_list, sceneryCountList) {
                    @Override
                    protected void convert(BaseViewHolder helper, SceneryCountEntity item) {
                        // Value "-1" marks the appended "add" tile. Its name is hidden and the add
                        // image and label are shown instead.
                        if (item.getValue().equals("-1")) {//表示添加景区
                            helper.getView(R.id.item_level_name).setVisibility(View.GONE);
                            helper.setText(R.id.item_level_num, "添加关注");
                            helper.setVisible(R.id.item_level_img, true);
                        } else {
                            helper.setVisible(R.id.item_level_name, true);
                            helper.getView(R.id.item_level_img).setVisibility(View.GONE);
                            // The focused tile gets the main colour, a white background and its
                            // indicator view. All other tiles get black and gray text on the page
                            // background.
                            if (item.isFocus()) {
                                helper.setVisible(R.id.item_level_view, true);
                                helper.setTextColor(R.id.item_level_num, getActivity().getResources().getColor(R.color.main_default));
                                helper.setTextColor(R.id.item_level_name, getActivity().getResources().getColor(R.color.main_default));
                                helper.setBackgroundColor(R.id.item_level_ll, getActivity().getResources().getColor(R.color.b_main_white));
                            } else {
                                helper.setVisible(R.id.item_level_view, false);
                                helper.setTextColor(R.id.item_level_num, getActivity().getResources().getColor(R.color.main_black));
                                helper.setTextColor(R.id.item_level_name, getActivity().getResources().getColor(R.color.main_gray));
                                helper.setBackgroundColor(R.id.item_level_ll, getActivity().getResources().getColor(R.color.main_bg));
                            }
                            helper.setText(R.id.item_level_name, item.getLevel());
                            // The count is followed by a 家 suffix, e.g. 5 becomes "5家".
                            helper.setText(R.id.item_level_num, item.getNum() + "家");
                        }


                        // The listener is bound again on every convert, so it always captures this
                        // row's current item and holder.
                        helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A real tile moves the focus here. The old tile is unfocused by
                                // the stored index before position is overwritten. Clicking the
                                // focused tile again sets false then true, so it stays focused.
                                if (!item.getValue().equals("-1")) {

                                    sceneryCountList.get(position).setFocus(false);
                                    item.setFocus(true);
                                    position = helper.getPosition();
                                    level = item.getValue();
                                    // The "focus" tile sends an empty level; any other tile sends
                                    // its own value.
                                    if (item.getValue().equals("focus")) {
                                        level = "";
                                    } else {
                                        level = item.getValue();
                                    }
                                    // The tiles are redrawn and the list restarts at page 1 under
                                    // the new level.
                                    notifyDataSetChanged();
                                    pageNo = 1;
                                    getSceneryList();

                                } else {
                                    // The "add" tile opens ScenicActivity with request code 1, the
                                    // same code as the edit button, which onActivityResult checks.
                                    Intent intent = new Intent(getActivity(), ScenicActivity.class);
                                    getActivity().startActivityForResult(intent, 1);
                                }

                            }
                        });
                    }
                };
        monitorFollowLevel.setAdapter(videoScenicLevelAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the ScenicActivity launches. The counts reload when that screen
        // is left without a result.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            getFollowCount();
        }

    }

    /**
     * 关注景区数量统计
     */
    public void getFollowCount() {
        // Loads the follow counts for the stored region. A num of "0" on the first entry (a string
        // comparison) shows the no-follow image; any other value rebuilds the tiles. A non-zero
        // code or an empty list leaves the screen as it was.
        RetrofitHelper.getApiService().getFocusScenicCount(SPUtils.getInstance().getString(Constants.REGION_SELECTED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            if (!"0".equals(response.getDatas().get(0).getNum())) {
                                sceneryCountList.clear();
                                monitorIvNoFollow.setVisibility(View.GONE);
                                monitorLlFollow.setVisibility(View.VISIBLE);
                                // The new tiles start on the first one ("all followed"), so
                                // position, level and page go back to it before the list request.
                                position = 0;
                                level = "";
                                pageNo = 1;
                                getSceneryList();
                                // The first level tile starts focused, matching position 0.
                                response.getDatas().get(0).setFocus(true);
                                // The "add" tile is appended to the response before the copy, so
                                // it always ends up as the last tile.
                                SceneryCountEntity countEntity = new SceneryCountEntity();
                                countEntity.setLevel("+");
                                countEntity.setNum("添加关注");
                                countEntity.setValue("-1");
                                response.getDatas().add(countEntity);
                                sceneryCountList.addAll(response.getDatas());
                                LogUtils.e(sceneryCountList.toString());
                                videoScenicLevelAdapter.notifyDataSetChanged();
                            } else {
                                monitorIvNoFollow.setVisibility(View.VISIBLE);
                                monitorLlFollow.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * 景区列表
     */
    public void getSceneryList() {
        // Requests one page of followed spots for the current region, level and pageNo, with an
        // empty second argument and Constants.PAGE_SIZE rows. A progress bar is shown while the
        // request runs.
        RetrofitHelper.getApiService().getFocusSceneryList(SPUtils.getInstance().getString(Constants.REGION_SELECTED), "", level, Constants.PAGE_SIZE, pageNo)
                .compose(ProgressUtils.<BaseResponse<SceneryListEntity>>applyProgressBar(getActivity(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryListEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<SceneryListEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Load-more stays on only while pages remain, e.g. current page 2 of 3
                            // enables it and page 3 of 3 disables it.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                videoAdapter.setEnableLoadMore(true);
                            } else {
                                videoAdapter.setEnableLoadMore(false);
                            }
                            monitorScenicAnimator.setDisplayedChild(0);
                            // Page 1 replaces the rows. A later page appends to them and first
                            // ends the running load-more state.
                            if (pageNo == 1) {
                                sceneryList.clear();
                            } else {
                                videoAdapter.loadMoreComplete();
                            }
                            sceneryList.addAll(response.getDatas());
                            videoAdapter.notifyDataSetChanged();
                        } else if (pageNo == 1) {
                            monitorScenicAnimator.setDisplayedChild(1);
                        } else {
                            // A later page keeps the rows already loaded and ends loading more.
                            videoAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later page that failed is asked for again at the next scroll to the end.
                        if (pageNo > 1) {
                            // E.g. a failed request for page 3 sets pageNo back to 2, and the next
                            // onLoadMoreRequested raises it to 3 again.
                            pageNo--;
                            videoAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 设置关联景区适配器
     */
    public void setFollowScenicAdapter() {
        // Builds the scenic row adapter over sceneryList and attaches load-more to the
        // RecyclerView.
        monitorFollowScenic.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoAdapter = new BaseQuickAdapter<SceneryListEntity, BaseViewHolder>(R.layout.item_monitor_list, sceneryList) {
            @Override
            protected void convert(BaseViewHolder helper, SceneryListEntity item) {
                // Tapping a row opens ScenicDetailsActivity with the row id under the "sid" extra.
                helper.setOnClickListener(R.id.item_follow_monitor_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ScenicDetailsActivity.class);
                        intent.putExtra("sid", item.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                helper.setText(R.id.item_monitor_name, item.getName());
                helper.setText(R.id.item_monitor_real_people, item.getRtNum() + "");
                helper.setText(R.id.item_monitor_capacity, item.getMaxLoad() + "");
                helper.setText(R.id.item_monitor_total_people, item.getReceptionTotal() + "");
                helper.setText(R.id.item_monitor_level, item.getLevel() + "");

                helper.setOnClickListener(R.id.item_monitor_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The settings button dims the window to half alpha and opens the follow
                        // popup anchored on the button. The popup's callback unfollows this row.
                        KeyboardUtils.setWindowAlpha(getActivity(), 0.5f);
                        Utils.ShowFocusManager(getActivity(), v, new Utils.NoticeWindowDataBack() {
                            @Override
                            public void noticeWindowDataBack() {
                                saveFollowScenic(item.getId());
                            }
                        });
                    }
                });

            }
        };
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. onError in getSceneryList undoes this
                // if the request fails.
                pageNo++;
                getSceneryList();
            }
        }, monitorFollowScenic);
        monitorFollowScenic.setAdapter(videoAdapter);
    }

    /**
     * 关注取消
     */
    public void saveFollowScenic(String vid) {
        // Sends the unfollow request for one scenic id. State 1 counts as success; any other state
        // toasts a failure message, and a non-zero code or empty data does nothing.
        RetrofitHelper.getApiService().saveFollowScenic(vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FollowEntitiy>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<FollowEntitiy> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            if (response.getData().getState() == 1) {
                                // pageNo is reset here as well, because getFollowCount does not
                                // reset it when the count comes back "0".
                                pageNo=1;
                                getFollowCount();
                            } else {
                                ToastUtils.showShortCenter("取消关注失败，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick(R.id.monitor_tv_edit)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ScenicActivity.class);
        getActivity().startActivityForResult(intent, 1);
    }
}
