/*
 * Drives a tab with two areas loaded from the API for the region code stored in SPUtils under
 * Constants.REGION_SELECTED: a grid of video counts per scenic level with joined and not-joined
 * totals, and a follow section whose level rows filter a paged list of followed scenic spots.
 * initView builds the three adapters before initFocusData starts the count requests, and the
 * response callbacks refill the shared lists videoList, sceneryCountList and sceneryList in place
 * and notify their adapters on the main thread. The highlighted level row, its filter value and
 * the page number are kept in position, level and pageNo. getFollowCount resets these and calls
 * getSceneryList, a level click changes them, and scrolling to the end advances pageNo. A follow
 * change made in the popup or in ScenicActivity reloads the counts.
 */
package com.dravevel.android.emergency.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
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
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab that shows video-monitor counts per scenic level and the followed scenic spots, filtered by
 * the region stored under Constants.REGION_SELECTED.
 */
public class VideoFragment extends BaseFragment {
    @BindView(R.id.video_head)
    HeadView videoHead;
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
    @BindView(R.id.video_list_level)
    RecyclerView videoListLevel;
    @BindView(R.id.video_tv_edit)
    TextView videoTvEdit;
    @BindView(R.id.video_follow_level)
    RecyclerView videoFollowLevel;
    @BindView(R.id.video_follow_scenic)
    RecyclerView videoFollowScenic;
    @BindView(R.id.video_ll_follow)
    LinearLayout videoLlFollow;
    @BindView(R.id.video_iv_no_follow)
    ImageView videoIvNoFollow;
    @BindView(R.id.video_tv_choose_all)
    TextView videoTvChooseAll;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.index_video_info)
    LinearLayout indexVideoInfo;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Adapter of the paged followed-spot list. It is created in setFollowScenicAdapter, which must
     * run before any getSceneryList response arrives because that callback calls it.
     */
    BaseQuickAdapter videoAdapter;
    private String region = ""; //选中地区code码
    /**
     * Empty means no level filter. The value is sent as the level argument of getFocusSceneryList.
     */
    private String level = ""; //选中等级
    /**
     * Backing list of videoListAdapter. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<VideoCountEntity.ListBean> videoList = new ArrayList<>();
    BaseQuickAdapter videoListAdapter = null;
    BaseQuickAdapter videoScenicLevelAdapter = null;
    /**
     * Rows of the follow-level list. After a successful load the first row is highlighted and the
     * last is the synthetic add-follow row with value "-1".
     */
    List<SceneryCountEntity> sceneryCountList = new ArrayList<>();
    /**
     * Rows of the followed-spot list. Page 1 replaces its contents and later pages are appended in
     * order.
     */
    List<SceneryListEntity> sceneryList = new ArrayList<>();
    /**
     * Index of the highlighted level row. The next level click uses it to clear that row's
     * highlight.
     */
    private int position = 0;
    /**
     * One-based page of the latest list request. Load-more raises it before requesting, and a
     * failed later page lowers it again.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Runs when a fragment transaction shows or hides this fragment. Each time it becomes visible
     * the region is read again and both count requests run, so a region chosen while it was hidden
     * takes effect.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        LogUtils.e("-------onHiddenChanged--------------" + hidden);
        if (!hidden) {
            region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
            initFocusData();
        }
    }

    @Override
    protected void initView() {
        // ll must be a direct child of the AppBarLayout, or this cast fails. SCROLL_FLAG_SCROLL
        // lets it scroll away with the content.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) ll.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);

        // Replaces the app bar's layout params entirely in order to attach CustomBehavior. Width
        // matches the parent and height wraps the content.
        CoordinatorLayout.LayoutParams params1 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params1.setBehavior(new CustomBehavior());
        appBarLayout.setLayoutParams(params1);
        region = SPUtils.getInstance().getString(Constants.REGION_SELECTED);
        videoHead.setBackHidden(false);
        videoHead.setTitle("景区视频监控");
        // Adapters are built before initFocusData because getFollowCount calls
        // notifyDataSetChanged on videoScenicLevelAdapter at once, and the response callbacks
        // notify the others.
        setAdapter();
        setScenicLevelAdapter();
        setFollowScenicAdapter();
        initFocusData();
    }

    /**
     * Starts both count requests independently. Each updates only its own views, so the responses
     * may arrive in either order.
     */
    public void initFocusData() {
        getVideoCount();
        getFollowCount();
    }

    /**
     * 设置顶部各等级视频数量列表的adapter
     */
    public void setAdapter() {
        // Three columns, with vertical scrolling off so the grid lays out all its rows inside the
        // surrounding scrolling layout instead of scrolling on its own.
        videoListLevel.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        videoListAdapter = new BaseQuickAdapter<VideoCountEntity.ListBean, BaseViewHolder>(R.layout.item_video_list, videoList) {

            @Override
            protected void convert(BaseViewHolder holder, VideoCountEntity.ListBean bean) {
                // Each label is the level text followed by "景区".
                holder.setText(R.id.item_video_name, bean.getLevel() + "景区");
                holder.setText(R.id.item_video_count, bean.getNum() + "");
                TextView iv = holder.getView(R.id.item_video_circle_iv);
                GradientDrawable drawable = (GradientDrawable) iv.getBackground();
                // The circle colour is chosen by adapter position from Constants.RESOURCE_COLOR,
                // so row 0 takes the first colour, row 1 the second, and so on. The circle's
                // background must be a GradientDrawable for this cast.
                drawable.setColor(getActivity().getResources().getColor(Constants.RESOURCE_COLOR.get(holder.getPosition())));
            }
        };
        videoListLevel.setAdapter(videoListAdapter);
    }

    /**
     * 获取视频监控总数
     */
    public void getVideoCount() {
        // The totals and the level list change only when code is 0 and data is non-empty. A failed
        // or empty response leaves the previous numbers on screen.
        RetrofitHelper.getApiService()
                .getVideoCount(SPUtils.getInstance().getString(Constants.REGION_SELECTED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VideoCountEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<VideoCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            // Appending "" turns the value into a String for setText.
                            indexTvVideoFinishedNum.setText(response.getData().getJoinNum() + "");
                            indexTvVideoUnfinishedNum.setText(response.getData().getNoJoinNum() + "");
                            videoList.clear();
                            videoList.addAll(response.getData().getList());
                            videoListAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Vertical list of followed-level rows. Normal rows show a level name and its count followed
     * by "家". The highlighted row uses main_default colours, a white background and its
     * item_level_view marker, while the others use black and gray text on main_bg.
     */
    public void setScenicLevelAdapter() {
        videoFollowLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoScenicLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_focus_level_list,sceneryCountList) {

            @Override
            protected void convert(BaseViewHolder helper, SceneryCountEntity item) {
                // The value "-1" marks the add-follow row. Rows are recycled, so both branches set
                // the visibility of the name and the image explicitly; otherwise a reused row
                // would keep the other kind's views.
                if (item.getValue().equals("-1")) {
                    helper.getView(R.id.item_level_name).setVisibility(View.GONE);
                    helper.setText(R.id.item_level_num, "添加关注");
                    helper.setVisible(R.id.item_level_img, true);
                } else {
                    helper.setVisible(R.id.item_level_name, true);
                    helper.getView(R.id.item_level_img).setVisibility(View.GONE);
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
                    helper.setText(R.id.item_level_num, item.getNum() + "家");
                }
                // The listener is set again on every bind and captures this row's item and holder.
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //-1为添加关注的
                        if (!item.getValue().equals("-1")) {
                            // The previous row's highlight is cleared by its stored index before
                            // position moves to this row. For example, a move from row 0 to row 2
                            // unsets row 0, sets row 2 and stores 2.
                            sceneryCountList.get(position).setFocus(false);
                            item.setFocus(true);
                            position = helper.getPosition();
                            // The row valued "focus" stands for all followed spots and is sent as
                            // an empty level.
                            level = item.getValue().equals("focus") ? "" : item.getValue();
                            // Rebinds every row so both highlight changes are drawn.
                            notifyDataSetChanged();
                            // Runs after level is set so the request carries the new filter; a
                            // new level restarts at page 1, so its results replace the list.
                            pageNo = 1;
                            getSceneryList();
                        } else {

                            // Started through the host activity with request code 2, so the result
                            // is delivered to that activity. This fragment's onActivityResult sees
                            // it only if the activity passes it on.
                            Intent intent = new Intent(getActivity(), ScenicActivity.class);
                            getActivity().startActivityForResult(intent, 2);
                        }
                    }
                });
            }
        };

        videoFollowLevel.setAdapter(videoScenicLevelAdapter);

    }

    /**
     * Handles the return from ScenicActivity, which is launched with request code 2 from the
     * add-follow row and from the no-follow image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plain back press from ScenicActivity gives RESULT_CANCELED, so it also reloads the
        // counts.
        if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
            initFocusData();
        }
    }

    /**
     * 获取关注景区信息
     */
    public void getFollowCount() {
        // The old level rows are cleared and redrawn before the request, so they disappear even if
        // the request fails.
        sceneryCountList.clear();
        videoScenicLevelAdapter.notifyDataSetChanged();
        RetrofitHelper.getApiService()
                .getFocusScenicCount(SPUtils.getInstance().getString(Constants.REGION_SELECTED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        LogUtils.e(response.toString());
                        // The first row's num decides the layout: "0" shows the no-follow image
                        // and hides the follow section. Otherwise the rows and the spot list are
                        // loaded.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            if (!"0".equals(response.getDatas().get(0).getNum())) {
                                videoIvNoFollow.setVisibility(View.GONE);
                                videoLlFollow.setVisibility(View.VISIBLE);
                                // The new rows start on the first row ("all followed"), so position,
                                // level and page go back to it before the list request.
                                position = 0;
                                level = "";
                                pageNo = 1;
                                getSceneryList();
                                // The first row starts highlighted, matching position 0.
                                response.getDatas().get(0).setFocus(true);
                                // A synthetic add-follow row with value "-1" is appended after the
                                // server rows, so it is always last. The row binder and the click
                                // handler treat that value specially.
                                SceneryCountEntity entity = new SceneryCountEntity();
                                entity.setLevel("+");
                                entity.setNum("添加关注");
                                entity.setValue("-1");
                                response.getDatas().add(entity);
                                // The server rows and the extra row are copied into the adapter's
                                // backing list, which was emptied before the request.
                                sceneryCountList.addAll(response.getDatas());
                                videoScenicLevelAdapter.notifyDataSetChanged();
                            } else {
                                videoIvNoFollow.setVisibility(View.VISIBLE);
                                videoLlFollow.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 获取景区列表
     */
    public void getSceneryList() {
        // Requests one page of PAGE_SIZE spots for the stored region, the current level and
        // pageNo, with the second argument sent empty. A progress bar is shown while the request
        // runs and is dismissed in onFinish.
        RetrofitHelper.getApiService()
                .getFocusSceneryList(SPUtils.getInstance().getString(Constants.REGION_SELECTED), "", level, Constants.PAGE_SIZE, pageNo)
                .compose(ProgressUtils.<BaseResponse<SceneryListEntity>>applyProgressBar(getActivity(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryListEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseResponse<SceneryListEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Load-more stays enabled while the current page is before the last
                            // one. For example, page 2 of 3 keeps it on and page 3 of 3 turns it
                            // off.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                videoAdapter.setEnableLoadMore(true);
                            } else {
                                videoAdapter.setEnableLoadMore(false);
                            }
                            frameNoData.setVisibility(View.GONE);
                            videoFollowScenic.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list. A later page is appended and closes the
                            // load-more spinner.
                            if (pageNo == 1) {
                                sceneryList.clear();
                            } else {
                                videoAdapter.loadMoreComplete();
                            }
                            sceneryList.addAll(response.getDatas());
                            videoAdapter.notifyDataSetChanged();
                        } else if (pageNo == 1) {
                            frameNoData.setVisibility(View.VISIBLE);
                            videoFollowScenic.setVisibility(View.GONE);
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
                            pageNo--;
                            videoAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ProgressUtils.dismissProgress();
                    }
                });
    }

    public void setFollowScenicAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        videoFollowScenic.setLayoutManager(layoutManager);
        // Only logs the first fully visible row each time scrolling stops. It changes no state.
        videoFollowScenic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The logged index is -1 when no item is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.e("第几个-----" + layoutManager.findFirstCompletelyVisibleItemPosition());

                }
            }
        });

        // Each spot row binds its name, video count and level, a tap that opens its details by
        // "sid", a settings popup, and a nested flow list of its videos.
        videoAdapter = new BaseQuickAdapter<SceneryListEntity, BaseViewHolder>(R.layout.item_follow_scenic, sceneryList) {

            @Override
            protected void convert(BaseViewHolder helper, SceneryListEntity item) {
                //跳转景区详情
                helper.setOnClickListener(R.id.item_follow_video_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ScenicDetailsActivity.class);
                        intent.putExtra("sid", item.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                helper.setText(R.id.item_follow_video_scenic_name, item.getName());
                helper.setText(R.id.item_follow_video_num, item.getVideoNum() + "个视频监控");
                helper.setText(R.id.item_follow_video_level, item.getLevel() + "");
                NestedRecyclerView recycler = helper.getView(R.id.item_follow_video_recycler);
                //关注管理
                helper.setOnClickListener(R.id.item_follow_video_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dims the window to half opacity, then shows the follow-management popup
                        // anchored at the settings view. Confirming in the popup calls
                        // saveFollowScenic with this spot's id.
                        KeyboardUtils.setWindowAlpha(getActivity(), 0.5f);
                        Utils.ShowFocusManager(getActivity(), v, new Utils.NoticeWindowDataBack() {
                            @Override
                            public void noticeWindowDataBack() {
                                saveFollowScenic(item.getId());
                            }
                        });
                    }
                });

                // Tapping the video count toggles the nested video list and swaps the arrow icon.
                // The open state is read from the list's visibility and is not stored with the
                // item.
                helper.setOnClickListener(R.id.item_follow_video_num, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (helper.getView(R.id.item_follow_video_recycler).getVisibility() == View.VISIBLE) {
                            helper.getView(R.id.item_follow_video_recycler).setVisibility(View.GONE);
                            helper.setImageResource(R.id.item_follow_video_open, R.mipmap.video_open_normal);
                        } else {
                            helper.getView(R.id.item_follow_video_recycler).setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.item_follow_video_open, R.mipmap.video_stop_normal);
                        }
                    }
                });

                // A new flow layout manager and a new adapter are set on every bind. Vertical
                // scrolling is off so the nested list expands inside the row.
                FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler.setLayoutManager(flowLayoutManager);
                recycler.setAdapter(new BaseQuickAdapter<SceneryListEntity.VideosBean, BaseViewHolder>(R.layout.item_follow_video, item.getVideos()) {

                    @Override
                    protected void convert(BaseViewHolder holder, SceneryListEntity.VideosBean bean) {
                        holder.setText(R.id.item_follow_video_name, bean.getName());
                        holder.setOnClickListener(R.id.item_follow_video_name, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens VideoActivity with the video's url as the "url" extra.
                                Intent intent = new Intent(getActivity(),VideoActivity.class);
                                intent.putExtra("url",bean.getUrl());
                                ActivityUtils.startActivity(intent);
                            }
                        });
                    }
                });
            }
        };
        // Load-more raises pageNo before requesting, so the request in getSceneryList asks for the
        // next page.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getSceneryList();
            }
        }, videoFollowScenic);
        videoFollowScenic.setAdapter(videoAdapter);

    }

    //关注/取消关注
    public void saveFollowScenic(String id) {
        // Changes the follow state of one spot. A response state of 1 counts as success and
        // reloads the counts, which also resets the level selection and requests page 1 again. Any
        // other state shows a toast, and a non-zero code or empty data does nothing.
        RetrofitHelper.getApiService()
                .saveFollowScenic(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FollowEntitiy>(disposables) {

                    @Override
                    public void onSuccess(BaseResponse<FollowEntitiy> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            if (response.getData().getState() == 1) {
                                pageNo = 1;
                                getFollowCount();
                            } else {
                                ToastUtils.showShortCenter("取消关注失败，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume");
    }

    /**
     * Launches ScenicActivity from the no-follow image with request code 2, the code that
     * onActivityResult checks.
     */
    @OnClick(R.id.video_iv_no_follow)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ScenicActivity.class);
        getActivity().startActivityForResult(intent, 2);
    }
}
