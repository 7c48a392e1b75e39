/*
 * Home dashboard screen that loads four statistics for a region code and shows them: today's entry
 * and tour counts, a seven-day visitor line chart, a resource list and video join counts. The
 * region starts from the REGION value in SPUtils and can be changed through the region picker.
 * Pull-to-refresh resets it to that stored default, and every change reruns initData. Each request
 * runs on an IO thread and delivers on the main thread through a DefaultObserver given the
 * inherited disposables. Each callback writes only its own views, and the chosen region and area
 * name are copied to the REGION_SELECTED and AREA_NAME_SELECTED preference keys.
 */
package com.dravevel.android.emergency.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.adapter.IndexRecyclerAdapter;
import com.dravevel.android.emergency.index.entity.EntryDayEntity;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 首页界面
 */

public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields are filled by IndexFragment_ViewBinding by view id and set back to null by
     * its unbind.
     */
    @BindView(R.id.index_tv_region)
    TextView indexTvRegion;
    @BindView(R.id.index_tv_update_time)
    TextView indexTvUpdateTime;
    @BindView(R.id.index_tv_total_people)
    TextView indexTvTotalPeople;
    @BindView(R.id.index_seven_line_chart)
    LineChart indexSevenLineChart;
    @BindView(R.id.index_tv_video_name)
    TextView indexTvVideoName;
    @BindView(R.id.index_iv_video_finished)
    ImageView indexIvVideoFinished;
    @BindView(R.id.index_tv_video_finished_num)
    TextView indexTvVideoFinishedNum;
    @BindView(R.id.index_rl_video_finished)
    RelativeLayout indexRlVideoFinished;
    @BindView(R.id.index_iv_video_unfinished)
    ImageView indexIvVideoUnfinished;
    @BindView(R.id.index_tv_video_unfinished_num)
    TextView indexTvVideoUnfinishedNum;
    @BindView(R.id.index_rl_video_unfinished)
    RelativeLayout indexRlVideoUnfinished;
    @BindView(R.id.index_tv_real_people)
    TextView indexTvRealPeople;
    @BindView(R.id.index_tv_tour_num)
    TextView indexTvTourNum;
    @BindView(R.id.index_tv_tour_people)
    TextView indexTvTourPeople;
    @BindView(R.id.item_index_resource_list)
    RecyclerView itemIndexResourceList;
    @BindView(R.id.index_swipe_refresh)
    SwipeRefreshLayout indexSwipeRefresh;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.index_resource_animator)
    ViewAnimator indexResourceAnimator;

    Unbinder unbinder;
    /**
     * Region code sent as the region query on all four requests; it is replaced from preferences
     * in initView and onRefresh, and by the picker callback.
     */
    private String region = "";
    /**
     * Buffer for the chart: it is cleared and refilled on each successful seven-day response, then
     * handed to LineChartUtils.
     */
    private List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    IndexRecyclerAdapter resourceAdapter;
    /**
     * Static, so the list and its entries outlive this fragment instance; it is passed to the
     * adapter in initResourceRecycle, and getResourceData edits it in place before calling
     * notifyDataSetChanged.
     */
    public static List<ResourceCountEntity> resourceList = new ArrayList<>();
    Unbinder unbinder1;
    /**
     * Picker positions for province, city and district, passed into ShowRegionWindow and
     * overwritten with the positions its callback returns; static, so they persist across fragment
     * instances, and onRefresh resets all three to 0.
     */
    public static int provPosition = 0;
    public static int cityPosition = 0;
    public static int distPosition = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index;
    }

    /**
     * No presenter is set up; every request is made directly from the fragment.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * Order matters: the adapter must exist before initData, because the callback in
     * getResourceData calls notifyDataSetChanged on it.
     */
    @Override
    protected void initView() {
        //添加刷新监听
        indexSwipeRefresh.setOnRefreshListener(this);
        //初始化资源适配器
        initResourceRecycle();
        region = SPUtils.getInstance().getString(Constants.REGION);
        indexTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME));
        // Copies the default region and area name into the selected keys, overwriting any earlier
        // picker choice stored there, so the saved selection matches what this screen shows.
        SPUtils.getInstance().put(Constants.REGION_SELECTED, SPUtils.getInstance().getString(Constants.REGION));
        SPUtils.getInstance().put(Constants.AREA_NAME_SELECTED, SPUtils.getInstance().getString(Constants.AREA_NAME));
        initData();
    }

    /**
     * Starts four independent requests. Their responses can arrive in any order, and each callback
     * touches only its own views, so none depends on another.
     */
    public void initData() {
        getEntryPeopleDay();
        getScenerySevenData();
        getResourceData();
        getVideoCount();
    }

    /**
     * 入园数当日统计
     */
    public void getEntryPeopleDay() {
        RetrofitHelper.getApiService().getEntryDay(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<EntryDayEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<EntryDayEntity> response) {
                        // Views are updated only when the code is 0 and data is present; on any
                        // other response the previous numbers stay on screen.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            EntryDayEntity data = response.getData();
                            // Appending "" turns each value into a String, so setText treats it as
                            // text rather than, for an int, as a resource id.
                            indexTvTotalPeople.setText(data.getReception().getTotal() + "");
                            indexTvRealPeople.setText(data.getReception().getRealTimeNum() + "");

                            indexTvTourNum.setText(data.getTour().getTourNum() + "");
                            indexTvTourPeople.setText(data.getTour().getPeopleNum() + "");
                        }
                    }
                });
    }

    /**
     * 获取近7日游客数据
     */
    public void getScenerySevenData() {
        // Hidden before the request so a chart for the previous region is not shown while the new
        // data loads; only a successful, non-empty response makes it visible again.
        indexSevenLineChart.setVisibility(View.GONE);
        // Only this one of the four requests is composed with ProgressUtils.applyProgressBar.
        RetrofitHelper.getApiService().getScenerySeven(region)
                .compose(ProgressUtils.applyProgressBar(getActivity(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ScenerySevenEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<ScenerySevenEntity> response) {
                        // Set before the code check, so the update time changes even when the
                        // response carries no data; the pattern yields the date and hour, followed
                        // by 时.
                        indexTvUpdateTime.setText("数据更新:" + TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");
                        // Both the isNotEmpty check and size() > 0 guard the list; if either
                        // fails, or the code is not 0, the no-data frame is shown instead.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Clearing first keeps only the latest response in the list that is
                            // drawn.
                            scenerySevenList.clear();
                            scenerySevenList.addAll(response.getDatas());
                            frameNoData.setVisibility(View.GONE);
                            indexSevenLineChart.setVisibility(View.VISIBLE);
                            LineChartUtils.initLineChart(indexSevenLineChart, getActivity(), scenerySevenList);
                        } else {
                            frameNoData.setVisibility(View.VISIBLE);
                            indexSevenLineChart.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 初始化资源统计
     */
    public void initResourceRecycle() {
        // The adapter receives the static resourceList, which may still hold entries from an
        // earlier instance until the next successful resource response clears it.
        resourceAdapter = new IndexRecyclerAdapter(getActivity(), resourceList);
        itemIndexResourceList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            // Returning false stops the RecyclerView from scrolling vertically on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        itemIndexResourceList.setAdapter(resourceAdapter);
    }

    /**
     * 获取资源统计
     */
    public void getResourceData() {
        // Child 0 of the animator is shown while loading and kept when rows are listed; child 1 is
        // switched to in each of the three failure paths below.
        indexResourceAnimator.setDisplayedChild(0);
        RetrofitHelper.getApiService().getResourceCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResourceCountEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<ResourceCountEntity> response) {
                        // Child 1 is shown when the code is not 0, when datas is null or empty, or
                        // when no entry has a total above 0. For totals 5, 0 and 3, the list keeps
                        // two entries and child 0 stays.
                        if (response.getCode() == 0) {
                            if (ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                                // The list is cleared only on this path, so after a failed
                                // response it still holds the previous rows while child 1 is
                                // displayed.
                                resourceList.clear();
                                for (ResourceCountEntity entity : response.getDatas()) {
                                    // Entries with a total of 0 or below are dropped.
                                    if (entity.getTotal() > 0) {
                                        resourceList.add(entity);
                                    }
                                }
                                if (resourceList.size() > 0) {
                                    resourceAdapter.notifyDataSetChanged();
                                } else {
                                    indexResourceAnimator.setDisplayedChild(1);
                                }
                            } else {
                                indexResourceAnimator.setDisplayedChild(1);
                            }
                        } else {
                            indexResourceAnimator.setDisplayedChild(1);
                        }
                    }
                });
    }

    /**
     * 获取视频监控统计
     */
    public void getVideoCount() {
        RetrofitHelper.getApiService().getVideoCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VideoCountEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<VideoCountEntity> response) {
                        // Same guard as the entry count: the code must be 0 and data present,
                        // otherwise the old counts remain.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            indexTvVideoUnfinishedNum.setText(response.getData().getNoJoinNum() + "");
                            indexTvVideoFinishedNum.setText(response.getData().getJoinNum() + "");
                        }
                    }
                });
    }

    /**
     * Handles clicks wired by IndexFragment_ViewBinding for the region label and the video info
     * view.
     */
    @OnClick({R.id.index_tv_region, R.id.index_video_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_tv_region:// 区域选择
                // The callback returns the chosen area name, the region code and the three picker
                // positions.
                Utils.ShowRegionWindow(getActivity(), provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String area, String code,int mProv,int mCity,int mDist) {
                        indexTvRegion.setText(area);
                        region = code;
                        provPosition = mProv;
                        cityPosition = mCity;
                        distPosition = mDist;
                        // Only the selected keys are written, not REGION or AREA_NAME, so
                        // onRefresh goes back to the default region.
                        SPUtils.getInstance().put(Constants.REGION_SELECTED, code);
                        SPUtils.getInstance().put(Constants.AREA_NAME_SELECTED, area);
                        // Reloads all four statistics for the newly chosen code.
                        initData();
                    }
                });
                break;
            case R.id.index_video_info:
                ((TabMainActivity) getActivity()).setIndexSelected(1);
                break;
        }
    }

    /**
     * Resets to the default region from preferences and clears the picker positions, then reloads.
     */
    @Override
    public void onRefresh() {
        provPosition = 0;
        cityPosition = 0;
        distPosition = 0;
        region = SPUtils.getInstance().getString(Constants.REGION);
        indexTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME));
        SPUtils.getInstance().put(Constants.REGION_SELECTED, SPUtils.getInstance().getString(Constants.REGION));
        SPUtils.getInstance().put(Constants.AREA_NAME_SELECTED, SPUtils.getInstance().getString(Constants.AREA_NAME));
        initData();
        // Called right after the requests are started, not when they finish, because initData
        // returns before any response arrives; the refresh spinner therefore stops at once.
        indexSwipeRefresh.setRefreshing(false);
    }
}
