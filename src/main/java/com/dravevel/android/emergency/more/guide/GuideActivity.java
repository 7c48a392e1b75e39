/*
 * Lists guides filtered by region, keyword and level, using a column of level counts beside a
 * paged list. initData takes the region and its picker positions from saved preferences and
 * IndexFragment, then getGuideCount loads the level counts. Loading the counts resets the filter
 * to the first level and starts the list load. The list fetches page by page, clearing the rows on
 * page 1 and appending them after. Search, region choice, level taps, the empty view and
 * pull-to-refresh all set pageNo to 1 before loading, and every request reads the shared filter
 * fields.
 */
package com.dravevel.android.emergency.more.guide;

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
import com.dravevel.android.emergency.more.guide.entity.GuideEntity;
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

public class GuideActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.guide_head)
    HeadView guideHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.guide_level_recycler)
    RecyclerView guideLevelRecycler;
    @BindView(R.id.guide_recycler)
    RecyclerView guideRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.guide_swipe_refresh)
    SwipeRefreshLayout guideSwipeRefresh;
    private BaseQuickAdapter guideAdapter;
    private BaseQuickAdapter guideLevelAdapter;
    /**
     * Filter values sent with each list request; level is empty when the "all" entry is chosen.
     */
    private String region = "";
    private String keyWord = "";
    private String level = "";
    /**
     * Page to request, starting at 1. Load-more increments it, and a failed later page steps it
     * back.
     */
    private int pageNo = 1;
    private List<SceneryCountEntity> guideCountList = new ArrayList<>();
    private List<GuideEntity> guideList = new ArrayList<>();
    /**
     * Index in guideCountList of the focused level row. A level tap unfocuses the row at this
     * index, so it must stay inside the list.
     */
    private int position = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        guideHead.setTitle("导游");
        guideSwipeRefresh.setOnRefreshListener(this);
        // Both adapters must exist before any response arrives, because the callbacks notify them.
        setGuideLevelAdapter();
        setGuideAdapter();
        initData();
    }

    /**
     * Selected indexes in the region tree, passed to ShowRegionWindow and updated from its result.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;

    public void initData() {
        // region holds the saved code, while the label shows the saved area name.
        region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
        searchTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        // The list is not fetched here; the count response starts it.
        getGuideCount();
    }

    /**
     * 设置导游列表适配器
     */
    public void setGuideAdapter() {

        guideRecycler.setLayoutManager(new LinearLayoutManager(this));

        guideAdapter = new BaseQuickAdapter<GuideEntity, BaseViewHolder>(R.layout.item_guide_list, guideList) {
            @Override
            protected void convert(BaseViewHolder holder, final GuideEntity item) {
                // Appending "" hands setText a String, so a null value shows as "null".
                holder.setText(R.id.item_guide_name, item.getName() + "");
                holder.setText(R.id.item_guide_level, item.getLevel() + "");
                holder.setText(R.id.item_guide_phone, ObjectUtils.isNotEmpty(item.getContact()) ? item.getContact() + "" : "暂无");
                // Tapping the phone asks for confirmation and dials only after OK. With no
                // contact, it shows a toast instead.
                holder.setOnClickListener(R.id.item_guide_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjectUtils.isNotEmpty(item.getContact())) {
                            Utils.ShowNoticeWindow(GuideActivity.this, guideRecycler, "温馨提示", "是否确认拨打" + item.getContact() + "?", "取消", "确定", new Utils.NoticeWindowDataBack() {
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
                holder.setText(R.id.item_guide_card, item.getCardNo() + "");
            }
        };

        // Each scroll to the end asks for the next page with the current filters.
        guideAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getGuideList();
            }
        }, guideRecycler);

        guideRecycler.setAdapter(guideAdapter);
    }

    /**
     * 设置导游等级适配器
     */
    public void setGuideLevelAdapter() {

        guideLevelRecycler.setLayoutManager(new LinearLayoutManager(this));

        guideLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, guideCountList) {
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
                helper.setText(R.id.item_level_num, item.getNum() + "人");
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves focus from the row at position to this one, records this row's
                        // position and maps "all" to an empty level. Example: tapping row 2 while
                        // row 0 is focused moves the focus to row 2, sets level to row 2's value
                        // and reloads page 1.
                        guideCountList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        notifyDataSetChanged();
                        pageNo = 1;
                        getGuideList();
                    }
                });
            }
        };
        guideLevelRecycler.setAdapter(guideLevelAdapter);
    }

    /**
     * 根据条件获取导游列表
     */
    public void getGuideList() {
        // Sends region, keyword, level, the fixed page size and pageNo, with a progress bar shown
        // during the call.
        RetrofitHelper.getApiService().getGuideList(region, keyWord, level, Constants.PAGE_SIZE, pageNo)
                .subscribeOn(Schedulers.io())
                .compose(ProgressUtils.<BaseResponse<GuideEntity>>applyProgressBar(GuideActivity.this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<GuideEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<GuideEntity> response) {
                        // With rows returned, currPage below totalPage keeps load-more on;
                        // otherwise it ends. For example, page 3 of 3 ends it.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                guideAdapter.loadMoreComplete();
                            } else {
                                guideAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            guideRecycler.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows, and later pages append.
                            if (pageNo == 1) {
                                guideList.clear();
                            }
                            guideList.addAll(response.getDatas());
                            guideAdapter.notifyDataSetChanged();
                        } else if (pageNo == 1) {
                            frameNoData.setVisibility(View.VISIBLE);
                            guideRecycler.setVisibility(View.GONE);
                        } else {
                            // A later page keeps the rows already loaded and ends loading more.
                            guideAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later page that failed is asked for again at the next scroll to the end.
                        if (pageNo > 1) {
                            pageNo--;
                            guideAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the progress bar and stops the pull-to-refresh spinner once the
                        // request ends.
                        ProgressUtils.dismissProgress();
                        guideSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取各等级导游数量
     */
    public void getGuideCount() {
        RetrofitHelper.getApiService().getGuideCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        // A failed or empty count response changes nothing and starts no list
                        // load.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Resets the focus to the first row and clears the level before
                            // loading the list. Every caller sets pageNo to 1 beforehand, or
                            // relies on its initial value, so the first page is fetched.
                            position = 0;
                            level = "";
                            getGuideList();
                            guideCountList.clear();
                            // The first row is focused to match position 0.
                            response.getDatas().get(0).setFocus(true);
                            guideCountList.addAll(response.getDatas());
                            guideLevelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends a pull-to-refresh also when the counts fail; the list load shows its
                        // own progress.
                        guideSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.frame_no_data, R.id.search_iv, R.id.search_tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_no_data:
                //刷新
                pageNo = 1;
                getGuideList();
                break;
            case R.id.search_iv:
                //搜索
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getGuideList();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.search_tv_region:
                //地区选择
                Utils.ShowRegionWindow(GuideActivity.this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String name, String code, int provPosition, int cityPosition, int distPosition) {
                        searchTvRegion.setText(name);
                        region = code;

                        // Stores the returned indexes so the next picker opens on them.
                        GuideActivity.this.provPosition = provPosition;
                        GuideActivity.this.cityPosition = cityPosition;
                        GuideActivity.this.distPosition = distPosition;
                        pageNo = 1;
                        // A new region reloads the counts, which also resets the level and reloads
                        // the list.
                        getGuideCount();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter, on key up, runs the same search as the search icon. The event still goes on to
        // the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //搜索
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getGuideList();
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // The bounds check guards against a shorter count list. The refresh then focuses row 0 and
        // clears the keyword and level. initData reloads the saved region, so a region picked in
        // the window is replaced by the saved one.
        if (position < guideCountList.size()) {
            guideCountList.get(position).setFocus(false);
        }
        position = 0;
        if (!guideCountList.isEmpty()) {
            guideCountList.get(0).setFocus(true);
        }
        keyWord = "";
        level = "";
        pageNo = 1;
        guideLevelAdapter.notifyDataSetChanged();
        initData();
    }
}
