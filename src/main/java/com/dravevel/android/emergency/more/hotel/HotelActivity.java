/*
 * Shows a searchable, paged hotel list for a region, with a side list of hotel levels and how many
 * hotels each level has. Loading starts in initData, which reads the stored region and asks for
 * the level counts. A good counts reply resets the level to the first entry and then requests page
 * 1 of the list. Level taps, searches, the no-data frame and scroll-to-end each change the shared
 * filter fields (region, keyWord, level, pageNo) and call getHotelList, whose reply either
 * replaces the rows for page 1 or appends them. Pull-to-refresh clears the keyword and level and
 * starts again through initData.
 */
package com.dravevel.android.emergency.more.hotel;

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

/**
 * Registers itself as the swipe layout's refresh listener in initView, so a pull gesture calls
 * onRefresh.
 */
public class HotelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.hotel_head)
    HeadView hotelHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.hotel_level_recycler)
    RecyclerView hotelLevelRecycler;
    @BindView(R.id.hotel_recycler)
    RecyclerView hotelRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.hotel_swipe_refresh)
    SwipeRefreshLayout hotelSwipeRefresh;
    private BaseQuickAdapter hotelAdapter;
    private BaseQuickAdapter hotelLevelAdapter;
    /**
     * Request filters sent with each list call; region is also the only filter for the count call.
     * An empty level stands for the "all" entry.
     */
    private String region = "";
    private String keyWord = "";
    private String level = "";
    /**
     * One-based page number of the list request. It is set to 1 before every fresh search and
     * advanced by the load-more listener.
     */
    private int pageNo = 1;
    /**
     * The two backing lists are handed to the adapters once and then changed in place; assigning
     * new list objects to these fields would leave the adapters showing the old ones.
     */
    private List<SceneryCountEntity> hotelCountList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    /**
     * Index in hotelCountList of the focused level entry. The level click handler uses it to
     * unfocus the old entry before focusing the new one.
     */
    private int position = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel;
    }

    @Override
    public void initView() {
        hotelHead.setTitle("酒店");
        hotelSwipeRefresh.setOnRefreshListener(this);
        // Both adapters must exist before initData runs, since the replies it starts call
        // notifyDataSetChanged and the load-more methods on them.
        setHotelLevelAdapter();
        setHotelAdapter();
        initData();
    }

    /**
     * Cascade indexes for the region picker, kept so the dialog reopens at the last choice;
     * initData copies them from IndexFragment's static fields.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;

    public void initData() {
        // The region code and the displayed area name are read from shared preferences.
        region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
        searchTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        // Only the counts are requested here; the list follows once getHotelCount succeeds.
        getHotelCount();
    }

    /**
     * 设置酒店列表适配器
     */
    public void setHotelAdapter() {

        hotelRecycler.setLayoutManager(new LinearLayoutManager(this));

        hotelAdapter = new BaseQuickAdapter<HotelEntity, BaseViewHolder>(R.layout.item_hotel_list, hotelList) {
            @Override
            protected void convert(BaseViewHolder holder, final HotelEntity item) {
                holder.setText(R.id.item_hotel_name, item.getName() + "");
                holder.setText(R.id.item_hotel_level, item.getLevel() + "");
                // An empty contact shows a placeholder text, and the click handler checks again so
                // no dial prompt opens for it.
                holder.setText(R.id.item_hotel_phone, ObjectUtils.isNotEmpty(item.getContact()) ? item.getContact() + "" : "暂无");
                holder.setOnClickListener(R.id.item_hotel_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjectUtils.isNotEmpty(item.getContact())) {
                            // Dialing happens only after the user confirms in the notice window.
                            Utils.ShowNoticeWindow(HotelActivity.this, hotelRecycler, "温馨提示", "是否确认拨打" + item.getContact() + "?", "取消", "确定", new Utils.NoticeWindowDataBack() {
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

        hotelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and stepped back in onError. Example:
                // with page 2 shown, scrolling to the end sets pageNo to 3 and requests page 3.
                pageNo++;
                getHotelList();
            }
        }, hotelRecycler);

        hotelRecycler.setAdapter(hotelAdapter);
    }

    /**
     * 设置酒店等级适配器
     */
    public void setHotelLevelAdapter() {

        hotelLevelRecycler.setLayoutManager(new LinearLayoutManager(this));

        hotelLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, hotelCountList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                //下划线
                if (item.isFocus()) {
                    // The focused entry shows the underline view, main-color text and a white
                    // background; the other entries hide the underline and use black and gray text
                    // on the page background.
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
                        // Unfocuses the old entry by the stored index before focusing this one, so
                        // after the full redraw only one entry looks selected; the row's position
                        // then becomes the new stored index.
                        hotelCountList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        // The "all" entry maps to an empty level, and any other value is sent as
                        // it is. Example: tapping the entry whose value is "all" sets level to ""
                        // and requests page 1 filtered only by region and keyword.
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        notifyDataSetChanged();
                        pageNo = 1;
                        getHotelList();
                    }
                });
            }
        };
        hotelLevelRecycler.setAdapter(hotelLevelAdapter);
    }

    /**
     * 根据条件获取酒店列表
     */
    public void getHotelList() {
        // Sends the keyword, level and page in effect at call time. A progress bar is shown while
        // the request runs.
        RetrofitHelper.getApiService().getHotelList(region, keyWord, level, Constants.PAGE_SIZE, pageNo)
                .subscribeOn(Schedulers.io())
                .compose(ProgressUtils.<BaseResponse<HotelEntity>>applyProgressBar(HotelActivity.this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<HotelEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<HotelEntity> response) {
                        // Success needs code 0 and a non-empty data list; anything else falls to
                        // the branches below.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Example: currPage 2 of totalPage 3 keeps load more open; currPage 3
                            // of 3 marks the end of loading more.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                hotelAdapter.loadMoreComplete();
                            } else {
                                hotelAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            hotelRecycler.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows and later pages append, so the list grows
                            // as the user scrolls.
                            if (pageNo == 1) {
                                hotelList.clear();
                            }
                            hotelList.addAll(response.getDatas());
                            hotelAdapter.notifyDataSetChanged();
                        } else if (pageNo == 1) {
                            // A non-zero code or empty data on page 1 hides the list and shows
                            // the no-data frame. Tapping that frame retries from page 1.
                            frameNoData.setVisibility(View.VISIBLE);
                            hotelRecycler.setVisibility(View.GONE);
                        } else {
                            // A later page keeps the rows already loaded and ends loading more.
                            hotelAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later page that failed is asked for again at the next scroll to the end.
                        if (pageNo > 1) {
                            pageNo--;
                            hotelAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the progress bar and the pull-to-refresh spinner once the request
                        // is done.
                        ProgressUtils.dismissProgress();
                        hotelSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取各等级酒店数量
     */
    public void getHotelCount() {
        // Counts are fetched for the region alone and show no progress bar.
        RetrofitHelper.getApiService().getHotelCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // The list reloads only after counts succeed. A failed or empty count
                            // response leaves the list as it was. New counts start on the first
                            // level entry, so position and level go back to it.
                            position = 0;
                            level = "";
                            // The list reply is delivered on the main thread after this handler
                            // returns, so the level list below is already replaced when it
                            // arrives.
                            getHotelList();
                            hotelCountList.clear();
                            // The first level entry is focused by default, which matches position 0.
                            response.getDatas().get(0).setFocus(true);
                            hotelCountList.addAll(response.getDatas());
                            hotelLevelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends a pull-to-refresh also when the counts fail; the list load shows its
                        // own progress.
                        hotelSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.frame_no_data, R.id.search_iv, R.id.search_tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_no_data:
                //刷新
                pageNo = 1;
                getHotelList();
                break;
            case R.id.search_iv:
                //搜索
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getHotelList();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.search_tv_region:
                //地区选择
                Utils.ShowRegionWindow(HotelActivity.this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String name, String code, int provPosition, int cityPosition, int distPosition) {
                        searchTvRegion.setText(name);
                        region = code;

                        HotelActivity.this.provPosition = provPosition;
                        HotelActivity.this.cityPosition = cityPosition;
                        HotelActivity.this.distPosition = distPosition;
                        // getHotelCount resets the level but not the page, so the page is reset
                        // here for the list request it makes. The typed keyword is kept.
                        pageNo = 1;
                        getHotelCount();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is handled on key up only, so one press runs one search. The event still goes to
        // super, so normal key handling goes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //搜索
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getHotelList();
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // The bounds check covers an empty level list, where position 0 has no entry.
        if (position < hotelCountList.size()) {
            hotelCountList.get(position).setFocus(false);
        }
        position = 0;
        if (!hotelCountList.isEmpty()) {
            hotelCountList.get(0).setFocus(true);
        }
        keyWord = "";
        level = "";
        pageNo = 1;
        hotelLevelAdapter.notifyDataSetChanged();
        // initData rereads the region and picker indexes from preferences and IndexFragment, so a
        // region picked in the dialog is replaced by the stored one. The list then reloads through
        // getHotelCount.
        initData();
    }
}
