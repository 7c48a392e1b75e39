/*
 * Looks up each view field of VideoFragment by id in the given root view and fails at bind time,
 * naming the field, when a view is missing or has the wrong type. It also sets a debounced click
 * on video_iv_no_follow that calls onViewClicked. unbind undoes this once: it nulls every field
 * and removes that click listener, and a second call throws IllegalStateException.
 */
package com.dravevel.android.emergency.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null means the bindings have been cleared.
     */
    private VideoFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view2131296876;

    @UiThread
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type. A
        // layout that drops or retypes any of these views therefore fails here rather than later.
        target.videoHead = Utils.findRequiredViewAsType(source, R.id.video_head, "field 'videoHead'", HeadView.class);
        target.indexTvVideoName = Utils.findRequiredViewAsType(source, R.id.index_tv_video_name, "field 'indexTvVideoName'", TextView.class);
        target.indexIvVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_finished, "field 'indexIvVideoFinished'", ImageView.class);
        target.indexTvVideoFinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_finished_num, "field 'indexTvVideoFinishedNum'", TextView.class);
        target.indexRlVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_finished, "field 'indexRlVideoFinished'", RelativeLayout.class);
        target.indexIvVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_unfinished, "field 'indexIvVideoUnfinished'", ImageView.class);
        target.indexTvVideoUnfinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_unfinished_num, "field 'indexTvVideoUnfinishedNum'", TextView.class);
        target.indexRlVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_unfinished, "field 'indexRlVideoUnfinished'", RelativeLayout.class);
        target.videoListLevel = Utils.findRequiredViewAsType(source, R.id.video_list_level, "field 'videoListLevel'", RecyclerView.class);
        target.videoTvEdit = Utils.findRequiredViewAsType(source, R.id.video_tv_edit, "field 'videoTvEdit'", TextView.class);
        target.videoFollowLevel = Utils.findRequiredViewAsType(source, R.id.video_follow_level, "field 'videoFollowLevel'", RecyclerView.class);
        target.videoFollowScenic = Utils.findRequiredViewAsType(source, R.id.video_follow_scenic, "field 'videoFollowScenic'", RecyclerView.class);
        target.videoLlFollow = Utils.findRequiredViewAsType(source, R.id.video_ll_follow, "field 'videoLlFollow'", LinearLayout.class);
        // This view is both a field and a click target. It is found once as a plain View, then
        // cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.video_iv_no_follow, "field 'videoIvNoFollow' and method 'onViewClicked'");
        target.videoIvNoFollow = Utils.castView(view, R.id.video_iv_no_follow, "field 'videoIvNoFollow'", ImageView.class);
        view2131296876 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.videoTvChooseAll = Utils.findRequiredViewAsType(source, R.id.video_tv_choose_all, "field 'videoTvChooseAll'", TextView.class);
        target.frameNoData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
        target.indexVideoInfo = Utils.findRequiredViewAsType(source, R.id.index_video_info, "field 'indexVideoInfo'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a second unbind throws instead of clearing the
        // fields again.
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoHead = null;
        target.indexTvVideoName = null;
        target.indexIvVideoFinished = null;
        target.indexTvVideoFinishedNum = null;
        target.indexRlVideoFinished = null;
        target.indexIvVideoUnfinished = null;
        target.indexTvVideoUnfinishedNum = null;
        target.indexRlVideoUnfinished = null;
        target.videoListLevel = null;
        target.videoTvEdit = null;
        target.videoFollowLevel = null;
        target.videoFollowScenic = null;
        target.videoLlFollow = null;
        target.videoIvNoFollow = null;
        target.videoTvChooseAll = null;
        target.frameNoData = null;
        target.indexVideoInfo = null;
        target.appBarLayout = null;
        target.ll = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // listener.
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
    }
}
