/*
 * Lists tour teams for a region and keyword, loaded page by page through RetrofitHelper's
 * getTeamList. The region text and cascade indices start from SPUtils and IndexFragment's static
 * positions. The region dialog, the search icon, the empty view and pull-to-refresh each reset
 * pageNo to 1 and reload. The adapter's load-more listener increments pageNo. The response handler
 * replaces teamList on page 1, appends on later pages and tells the adapter whether more pages
 * remain, and a failed later page rolls pageNo back so that page is requested again.
 */
package com.dravevel.android.emergency.more.team;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.more.team.entity.TeamEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.team_head)
    HeadView teamHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.team_sum)
    TextView teamSum;
    @BindView(R.id.team_update_time)
    TextView teamUpdateTime;
    @BindView(R.id.team_recycler)
    RecyclerView teamRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.team_swipe_refresh)
    SwipeRefreshLayout teamSwipeRefresh;

    /**
     * Wraps teamList directly, so changing the list and calling notifyDataSetChanged updates the
     * rows.
     */
    private BaseQuickAdapter teamAdapter;
    /**
     * Region code sent with each request, separate from the area name shown in searchTvRegion.
     */
    private String region = "";
    private String keyWord = "";
    /**
     * One-based number of the page to request next; it is set to 1 before every fresh load so the
     * first page replaces the list.
     */
    private int pageNo = 1;
    private List<TeamEntity> teamList = new ArrayList<>();
    //区域3级联动的索引值
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        teamHead.setTitle("旅游团队");
        teamSwipeRefresh.setOnRefreshListener(this);
        setTeamAdapter();
        initData();
    }

    public void initData() {
        // region and the area label come from preferences; onRefresh calls this too, so a pull
        // replaces a region picked in this screen's dialog with the stored one.
        region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
        searchTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;

        // Called last so the request uses the region and indices just read.
        getTeamList();
    }

    public void setTeamAdapter() {
        teamRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Renders teamList with item_team_list, calling convert for each row that is shown.
        teamAdapter = new BaseQuickAdapter<TeamEntity, BaseViewHolder>(R.layout.item_team_list, teamList) {
            @Override
            protected void convert(BaseViewHolder helper, TeamEntity item) {
                helper.setText(R.id.item_team_name, "" + item.getTname());
                helper.setText(R.id.item_team_contact_name, "未知");
                // Example: 25 people is shown as 25人, and the time cell joins the start and end
                // with 至.
                helper.setText(R.id.item_team_num, item.getPeopleNum() + "人");
                helper.setText(R.id.item_team_time, item.getStime() + "至" + item.getEtime());
            }
        };
        // Runs when the list scrolls to its end; pageNo is raised before the request, and onError
        // lowers it again if the request fails.
        teamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getTeamList();
            }
        }, teamRecycler);
        teamRecycler.setAdapter(teamAdapter);
    }

    public void getTeamList() {

        // Asks for PAGE_SIZE rows of page pageNo; the call runs on the io scheduler, results are
        // handled on the main thread, and applyProgressBar shows a progress bar meanwhile.
        RetrofitHelper.getApiService().getTeamList(region, keyWord, Constants.PAGE_SIZE, pageNo)
                .compose(ProgressUtils.applyProgressBar(this, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TeamEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamEntity> response) {
                        // On page 1 a non-zero code or null or empty datas all show the empty view.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Example: currPage 2 of totalPage 3 keeps load-more active, while
                            // currPage 3 of 3 marks the end.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                //如果当前页数小于总页数则继续获取数据，否则显示没有更多数据了
                                teamAdapter.loadMoreComplete();
                            } else {
                                //正常结束，没有数据了
                                teamAdapter.loadMoreEnd();
                            }

                            frameNoData.setVisibility(View.GONE);
                            teamRecycler.setVisibility(View.VISIBLE);

                            // The list is cleared only after the first page has arrived with rows,
                            // so a failed reload does not empty it beforehand.
                            if (1 == pageNo) {
                                teamList.clear();
                            }

                            // Appending an empty string passes text, so a numeric total is not
                            // read by setText as a resource id.
                            teamSum.setText(response.getPage().getTotal()+"");
                            // The update time is shown only to the hour.
                            teamUpdateTime.setText("数据更新：" + TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");

                            // Rows are appended after the clear above, so page 1 replaces the list
                            // and later pages extend it.
                            teamList.addAll(response.getDatas());
                            LogUtils.e(teamList.toString());
                            // Redraws every row; the adapter holds this same list object.
                            teamAdapter.notifyDataSetChanged();
                        } else if (1 == pageNo) {
                            frameNoData.setVisibility(View.VISIBLE);
                            teamRecycler.setVisibility(View.GONE);
                        } else {
                            // A later page keeps the rows already loaded and ends loading more.
                            teamAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later page that failed is asked for again at the next scroll to the end.
                        if (pageNo > 1) {
                            // Example: page 3 fails, pageNo returns to 2, and the next scroll to
                            // the end asks for page 3 again.
                            pageNo--;
                            teamAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ProgressUtils.dismissProgress();
                        // Stops the pull-to-refresh spinner that onRefresh leaves running.
                        teamSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.search_tv_region, R.id.search_iv, R.id.frame_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_region:
                // The dialog opens at the current indices; choosing an area replaces region, label
                // and indices, then reloads from page 1 with the current keyWord.
                Utils.ShowRegionWindow(this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int provPosition, int cityPosition, int distPosition) {
                        searchTvRegion.setText(areaName);
                        region = regionCode;
                        TeamActivity.this.provPosition = provPosition;
                        TeamActivity.this.cityPosition = cityPosition;
                        TeamActivity.this.distPosition = distPosition;
                        pageNo = 1;
                        getTeamList();
                    }
                });
                break;
            case R.id.search_iv:

                // Trimmed, so a blank input searches with an empty keyword.
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getTeamList();
                KeyboardUtils.hideSoftInput(this);
                break;

            case R.id.frame_no_data:
                // Tapping the empty view retries the first page with the same region and keyword.
                pageNo = 1;
                getTeamList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh drops the keyword and reads the region from preferences again before loading
        // page 1.
        pageNo = 1;
        keyWord = "";
        initData();
    }
}
