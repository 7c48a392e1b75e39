/*
 * Lists travel agencies for a region, with level tabs whose counts also act as a filter. initView
 * builds both adapters and then calls initData. initData loads the saved region and picker
 * positions and calls getTravelCount. On success, getTravelCount selects the first tab, clears
 * level and calls getTravelList. getTravelList pages through results using the shared fields
 * region, keyWord, level and pageNo, so every filter change resets pageNo to 1 before it fetches.
 * position tracks the focused tab so that only one tab has focus set.
 */
package com.dravevel.android.emergency.more.travel;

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
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.PhoneUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TravelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.travel_head)
    HeadView travelHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.travel_level_recycler)
    RecyclerView travelLevelRecycler;
    @BindView(R.id.travel_recycler)
    RecyclerView travelRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.travel_swipe_refresh)
    SwipeRefreshLayout travelSwipeRefresh;
    /**
     * Raw adapter types; each one wraps the list field below it, so data changes go through clear
     * or addAll on that list followed by a notify call.
     */
    private BaseQuickAdapter travelAdapter;
    private BaseQuickAdapter travelLevelAdapter;
    /**
     * Region code sent with both requests; the picker sets it and initData resets it from saved
     * preferences.
     */
    private String region = "";
    private String keyWord = "";
    /**
     * Empty string asks for every level; a tab whose value is "all" also sets it to empty.
     */
    private String level = "";
    /**
     * 1-based page index. Load-more raises it before the request, and onError lowers it again if
     * that later page fails.
     */
    private int pageNo = 1;
    private List<SceneryCountEntity> travelCountList = new ArrayList<>();
    private List<HotelEntity> travelList = new ArrayList<>();
    /**
     * Index in travelCountList of the tab with focus set, read before it is overwritten so the old
     * tab can be unfocused.
     */
    private int position = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel;
    }

    @Override
    public void initView() {
        travelHead.setTitle("旅行社");
        travelSwipeRefresh.setOnRefreshListener(this);
        // Adapters are built before initData, because the network callbacks started there notify
        // them.
        setTravelLevelAdapter();
        setTravelAdapter();
        initData();
    }

    /**
     * Starting selection for the region picker, taken from IndexFragment's static fields and
     * replaced with whatever the picker returns.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;

    public void initData() {
        region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
        searchTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        // Loads counts first; the agency list is only requested from the count callback, so if the
        // count request fails or comes back empty, no list request is made.
        getTravelCount();
    }

    /**
     * 设置旅行社列表适配器
     */
    public void setTravelAdapter() {

        travelRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Reuses the hotel row layout and HotelEntity for agencies; the + "" turns null fields
        // into the text "null" instead of throwing.
        travelAdapter = new BaseQuickAdapter<HotelEntity, BaseViewHolder>(R.layout.item_hotel_list, travelList) {
            @Override
            protected void convert(BaseViewHolder holder, final HotelEntity item) {
                holder.setText(R.id.item_hotel_name, item.getName() + "");
                holder.setText(R.id.item_hotel_level, item.getLevel() + "");
                holder.setText(R.id.item_hotel_phone, ObjectUtils.isNotEmpty(item.getContact()) ? item.getContact() + "" : "暂无");
                holder.setOnClickListener(R.id.item_hotel_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjectUtils.isNotEmpty(item.getContact())) {
                            // Asks for confirmation before PhoneUtils.dial runs with the same
                            // contact string shown in the row.
                            Utils.ShowNoticeWindow(TravelActivity.this, travelRecycler, "温馨提示", "是否确认拨打" + item.getContact() + "?", "取消", "确定", new Utils.NoticeWindowDataBack() {
                                @Override
                                public void noticeWindowDataBack() {
                                    PhoneUtils.dial(item.getContact());
                                }
                            });
                        } else {
                            ToastUtils.showShortCenter("暂无联系电话");
                        }
                    }
                });
                holder.setText(R.id.item_hotel_address, item.getAddress() + "");
            }
        };

        travelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before fetching, so the request asks for the next page; for example,
                // pageNo goes from 1 to 2 and page 2 rows are appended.
                pageNo++;
                getTravelList();
            }
        }, travelRecycler);

        travelRecycler.setAdapter(travelAdapter);
    }

    /**
     * 设置旅行社等级适配器
     */
    public void setTravelLevelAdapter() {

        travelLevelRecycler.setLayoutManager(new LinearLayoutManager(this));

        travelLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, travelCountList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                //下划线
                if (item.isFocus()) {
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
                        // Order matters: the old tab is cleared through the stored position before
                        // position is overwritten. For example, with position 0 and a click on row
                        // 2, row 0 loses focus, row 2 gains it and position becomes 2.
                        travelCountList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        // Maps the "all" tab to an empty level filter; any other value is sent as
                        // is.
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        // Rebinds every row so the old and new tabs both redraw their colours.
                        notifyDataSetChanged();
                        // A new level starts again at page 1, and page 1 clears the old rows in
                        // onSuccess.
                        pageNo = 1;
                        getTravelList();
                    }
                });
            }
        };
        travelLevelRecycler.setAdapter(travelLevelAdapter);
    }

    /**
     * 根据条件获取旅行社列表
     */
    public void getTravelList() {
        // Sends the current keyword, level and region, with Constants.PAGE_SIZE rows per page, and
        // shows a progress bar while it loads.
        RetrofitHelper.getApiService().getTravelList(region, keyWord, level, Constants.PAGE_SIZE, pageNo)
                .subscribeOn(Schedulers.io())
                .compose(ProgressUtils.<BaseResponse<HotelEntity>>applyProgressBar(TravelActivity.this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<HotelEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<HotelEntity> response) {
                        // Rows count only when the code is 0 and the data list is non-empty;
                        // anything else falls through to the empty or end cases.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // More pages remain while currPage is below totalPage; for example,
                            // page 2 of 3 keeps load-more on, while page 3 of 3 ends it.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                travelAdapter.loadMoreComplete();
                            } else {
                                travelAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            travelRecycler.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list, so refresh, search and a tab change never
                            // append to stale rows.
                            if (pageNo == 1) {
                                travelList.clear();
                            }
                            travelList.addAll(response.getDatas());
                            travelAdapter.notifyDataSetChanged();
                        } else if (pageNo == 1) {
                            frameNoData.setVisibility(View.VISIBLE);
                            travelRecycler.setVisibility(View.GONE);
                        } else {
                            // A later page keeps the rows already loaded and ends loading more.
                            travelAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later page that failed is asked for again at the next scroll to the end.
                        if (pageNo > 1) {
                            pageNo--;
                            travelAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The list's progress dialog and the pull indicator are both cleared here,
                        // whether the request succeeded or failed.
                        ProgressUtils.dismissProgress();
                        travelSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取各等级旅行社数量
     */
    public void getTravelCount() {
        RetrofitHelper.getApiService().getTravelCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Any count reload returns the filter to the first tab and all levels;
                            // the keyword is kept.
                            position = 0;
                            level = "";
                            // Started before travelCountList is replaced, which is fine because it
                            // reads level and region, not the tab list.
                            getTravelList();
                            travelCountList.clear();
                            // Focuses the first entry to match position 0.
                            response.getDatas().get(0).setFocus(true);
                            travelCountList.addAll(response.getDatas());
                            travelLevelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends a pull-to-refresh also when the counts fail; the list load shows its
                        // own progress.
                        travelSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.frame_no_data, R.id.search_iv, R.id.search_tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_no_data:
                //刷新
                pageNo = 1;
                getTravelList();
                break;
            case R.id.search_iv:
                //搜索
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getTravelList();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.search_tv_region:
                //地区选择
                Utils.ShowRegionWindow(TravelActivity.this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String name, String code, int provPosition, int cityPosition, int distPosition) {
                        searchTvRegion.setText(name);
                        region = code;

                        TravelActivity.this.provPosition = provPosition;
                        TravelActivity.this.cityPosition = cityPosition;
                        TravelActivity.this.distPosition = distPosition;
                        // getTravelCount then resets the tab and level, and requests page 1 for
                        // the new region.
                        pageNo = 1;
                        getTravelCount();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts to Enter on key up only, so one press runs one search; the event is still passed
        // on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //搜索
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getTravelList();
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // Guards against a position left over from an older, longer tab list.
        if (position < travelCountList.size()) {
            travelCountList.get(position).setFocus(false);
        }
        position = 0;
        if (!travelCountList.isEmpty()) {
            travelCountList.get(0).setFocus(true);
        }
        // Clears keyword and level. initData then reloads the saved region and IndexFragment
        // picker positions, so a region chosen in the picker is replaced by the saved one.
        keyWord = "";
        level = "";
        pageNo = 1;
        travelLevelAdapter.notifyDataSetChanged();
        initData();
    }
}
