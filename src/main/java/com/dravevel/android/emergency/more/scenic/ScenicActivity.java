/*
 * Lists scenic spots for a region in a paged, pull-to-refresh list, filtered by a level chosen
 * from a side list of counts and by a search keyword. initView builds both adapters before
 * initData, which reads the saved region and picker positions and asks for the level counts. The
 * list loads only once a count reply with data arrives, and that reply also resets the level
 * selection. The fields region, keyWord, level and pageNo form the shared query that
 * getSceneryList sends. Each trigger (level tap, search, region pick, refresh, load-more, no-data
 * tap) updates them and then reaches that call, directly or through the count request. A follow
 * tap flips an item's focus flag only after the server confirms it.
 */
package com.dravevel.android.emergency.more.scenic;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.dravevel.android.emergency.more.scenic.entity.FollowEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScenicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.scenic_head)
    HeadView scenicHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.scenic_level_recycler)
    RecyclerView scenicLevelRecycler;
    @BindView(R.id.scenic_recycler)
    RecyclerView scenicRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.scenic_swipe_refresh)
    SwipeRefreshLayout scenicSwipeRefresh;
    /**
     * Both adapters are created in initView and must exist before any response arrives, because
     * every success handler notifies them.
     */
    private BaseQuickAdapter scenicAdapter;
    private BaseQuickAdapter scenicLevelAdapter;
    /**
     * Query state that getSceneryList reads on each call. level holds the tapped count row's
     * value, or "" when that value is "all". pageNo is 1-based and grows by one per load-more.
     */
    private String region = "";
    private String keyWord = "";
    private String level = "";
    private int pageNo = 1;
    /**
     * These same list objects are passed to the adapters and later changed in place with
     * clear/addAll plus a notify call, so the code never reassigns them.
     */
    private List<SceneryCountEntity> scenicCountList = new ArrayList<>();
    private List<SceneryListEntity> scenicList = new ArrayList<>();
    /**
     * Index of the level row drawn as selected. It must stay in step with the row whose focus flag
     * is true, because the level tap clears focus at this index.
     */
    private int position = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic;
    }

    @Override
    public void initView() {
        scenicHead.setTitle("景区");
        scenicSwipeRefresh.setOnRefreshListener(this);
        setScenicLevelAdapter();
        setScenicAdapter();
        initData();
    }

    /**
     * Picker positions for province, city and district. initData copies them from IndexFragment's
     * static fields, the picker callback overwrites them, and they are passed to
     * Utils.ShowRegionWindow on each open.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;

    public void initData() {
        // region and the shown area name both come from SPUtils. The list is fetched from
        // getScenicCount's success, not here, so an empty or non-zero-code count reply leaves the
        // list as it was.
        region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
        searchTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        getScenicCount();
    }

    /**
     * 设置景区列表适配器
     */
    public void setScenicAdapter() {

        scenicRecycler.setLayoutManager(new LinearLayoutManager(this));

        scenicAdapter = new BaseQuickAdapter<SceneryListEntity, BaseViewHolder>(R.layout.item_scenic_list, scenicList) {
            @Override
            protected void convert(BaseViewHolder holder, final SceneryListEntity item) {
                holder.setText(R.id.item_scenic_name, item.getName() + "");
                holder.setText(R.id.item_scenic_level, item.getLevel() + "");
                holder.setText(R.id.item_scenic_num, "实时人数 " + item.getRtNum() + " / 最大承载量 " + item.getMaxLoad());
                // focus is an int on list items: 1 shows "已关注" and any other value shows "关注".
                // saveFollowScenic flips it between 0 and 1.
                holder.setText(R.id.item_scenic_follow, item.getFocus() == 1 ? "已关注" : "关注");
                holder.setOnClickListener(R.id.item_scenic_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveFollowScenic(item);
                    }
                });
                holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ScenicActivity.this, ScenicDetailsActivity.class);
                        // The detail screen receives the item id under the extra key "sid".
                        intent.putExtra("sid", item.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };

        // Load-more keeps all filters and asks for the next page. onSuccess appends because pageNo
        // is above 1, and onError steps pageNo back if that page does not arrive.
        scenicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getSceneryList();
            }
        }, scenicRecycler);

        scenicRecycler.setAdapter(scenicAdapter);
    }

    /**
     * 设置景区等级适配器
     */
    public void setScenicLevelAdapter() {

        scenicLevelRecycler.setLayoutManager(new LinearLayoutManager(this));

        scenicLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, scenicCountList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                //下划线
                if (item.isFocus()) {
                    // Selected row: underline shown, main_default text and b_main_white
                    // background. Other rows get black/gray text on main_bg. Both branches set the
                    // same four properties because row views are recycled.
                    helper.setVisible(R.id.item_level_view, true);
                    helper.setTextColor(R.id.item_level_num, getResources().getColor(R.color.main_default));
                    helper.setTextColor(R.id.item_level_name, getResources().getColor(R.color.main_default));
                    helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(R.color.b_main_white));
                } else {
                    helper.setVisible(R.id.item_level_view, false);
                    helper.setTextColor(R.id.item_level_num, getResources().getColor(R.color.main_black));
                    helper.setTextColor(R.id.item_level_name, getResources().getColor(R.color.main_gray));
                    helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(R.color.main_bg));
                }
                helper.setText(R.id.item_level_name, item.getLevel());
                helper.setText(R.id.item_level_num, item.getNum() + "家");
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The old row must be cleared before position is overwritten. Example: row
                        // 0 is selected and row 2 is tapped. Row 0 loses focus, row 2 gains it,
                        // position becomes 2, and a full redraw repaints both rows.
                        scenicCountList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        // Every count entry needs a non-null value, since equals is called on it.
                        // "all" is sent as "".
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        notifyDataSetChanged();
                        // A new level always restarts at page 1, which also makes onSuccess clear
                        // the old rows.
                        pageNo = 1;
                        getSceneryList();
                    }
                });
            }
        };
        scenicLevelRecycler.setAdapter(scenicLevelAdapter);
    }

    /**
     * 根据条件获取景区列表
     */
    public void getSceneryList() {
        // Reads region, keyWord, level, Constants.PAGE_SIZE and pageNo at call time. The request
        // runs on the io scheduler with a progress bar, and the callbacks run on the main thread.
        RetrofitHelper.getApiService().getSceneryList(region, keyWord, level, Constants.PAGE_SIZE, pageNo)
                .subscribeOn(Schedulers.io())
                .compose(ProgressUtils.<BaseResponse<SceneryListEntity>>applyProgressBar(ScenicActivity.this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryListEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryListEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Load-more stays open while the current page is below the total.
                            // currPage 2 of totalPage 3 calls loadMoreComplete; 3 of 3 calls
                            // loadMoreEnd.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                scenicAdapter.loadMoreComplete();
                            } else {
                                scenicAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            scenicRecycler.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows; higher pages append to them.
                            if (pageNo == 1) {
                                scenicList.clear();
                            }
                            scenicList.addAll(response.getDatas());
                            scenicAdapter.notifyDataSetChanged();
                        } else if (pageNo == 1) {
                            // An empty first page, or one with a non-zero code, swaps the list for
                            // the no-data frame. Tapping that frame reloads page 1 through
                            // onViewClicked.
                            frameNoData.setVisibility(View.VISIBLE);
                            scenicRecycler.setVisibility(View.GONE);
                        } else {
                            // A later page keeps the rows already loaded and ends loading more.
                            scenicAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later page that failed is asked for again at the next scroll to the end.
                        if (pageNo > 1) {
                            pageNo--;
                            scenicAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the progress bar from applyProgressBar and stops the swipe
                        // spinner when the request finishes.
                        ProgressUtils.dismissProgress();
                        scenicSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取各等级景区数量
     */
    public void getScenicCount() {
        // Called on first load, on refresh and after a region pick. It is the path that moves the
        // level selection back to the first row on a region change.
        RetrofitHelper.getApiService().getSceneryCount(region, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // The selection goes back to the first row before the list request, so
                            // getSceneryList sends "" as level. pageNo is not reset here: it
                            // starts at 1, and the refresh and region-pick paths set it to 1
                            // before calling.
                            position = 0;
                            level = "";
                            getSceneryList();
                            scenicCountList.clear();
                            // The first returned row is marked selected to match position 0.
                            response.getDatas().get(0).setFocus(true);
                            scenicCountList.addAll(response.getDatas());
                            scenicLevelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends a pull-to-refresh also when the counts fail; the list load shows its
                        // own progress.
                        scenicSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void saveFollowScenic(final SceneryListEntity item) {
        // Sends only the item id. The local flag changes only when code is 0, data is present and
        // its state is 1. Example: focus 1 with state 1 becomes 0 and the button reads "关注"; any
        // other reply leaves the row unchanged.
        RetrofitHelper.getApiService().saveFollowScenic(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FollowEntitiy>() {
                    @Override
                    public void onSuccess(BaseResponse<FollowEntitiy> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData()) && response.getData().getState() == 1) {
                            item.setFocus(item.getFocus() == 1 ? 0 : 1);
                            scenicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.frame_no_data, R.id.search_iv, R.id.search_tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_no_data:
                //刷新
                pageNo = 1;
                // Retry keeps every filter and reloads page 1.
                getSceneryList();
                break;
            case R.id.search_iv:
                //搜索
                keyWord = searchEtInput.getText().toString().trim();
                // Search keeps region and level; only keyWord changes, and the list restarts at
                // page 1.
                pageNo = 1;
                getSceneryList();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.search_tv_region:
                //地区选择
                Utils.ShowRegionWindow(ScenicActivity.this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String name, String code, int provPosition, int cityPosition, int distPosition) {
                        // A region pick reloads the counts rather than the list. getScenicCount's
                        // success resets the level to the first row and then loads the list.
                        searchTvRegion.setText(name);
                        region = code;

                        ScenicActivity.this.provPosition = provPosition;
                        ScenicActivity.this.cityPosition = cityPosition;
                        ScenicActivity.this.distPosition = distPosition;
                        pageNo = 1;
                        getScenicCount();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of Enter searches, so one press triggers one search. The event still
        // goes to super, so the focused view receives it too.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //搜索
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getSceneryList();
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // The bounds and empty checks cover a refresh before any counts have loaded.
        if (position < scenicCountList.size()) {
            scenicCountList.get(position).setFocus(false);
        }
        position = 0;
        if (!scenicCountList.isEmpty()) {
            scenicCountList.get(0).setFocus(true);
        }
        // Refresh drops the keyword and level. initData then re-reads the region and picker
        // positions before fetching counts.
        keyWord = "";
        level = "";
        pageNo = 1;
        scenicLevelAdapter.notifyDataSetChanged();
        initData();
    }
}
