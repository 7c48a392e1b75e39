/*
 * Binds TravelActivity's views from its layout and routes clicks on the region label, search icon
 * and no-data frame to onViewClicked. The constructor looks up each required view, casts it and
 * stores it on the target. For the three clickable views it also keeps the view here and attaches
 * a debouncing listener. unbind clears the target fields and detaches those listeners, and it may
 * run only once.
 */
package com.dravevel.android.emergency.more.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  /**
   * Holds the search_tv_region view so unbind can remove its click listener.
   */
  private View view2131296756;

  /**
   * Holds the search_iv view for the same reason.
   */
  private View view2131296752;

  /**
   * Holds the frame_no_data view for the same reason.
   */
  private View view2131296380;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if a required view is missing or of the wrong type; the quoted text
    // names the field in that error.
    target.travelHead = Utils.findRequiredViewAsType(source, R.id.travel_head, "field 'travelHead'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_region, "field 'searchTvRegion' and method 'onViewClicked'");
    target.searchTvRegion = Utils.castView(view, R.id.search_tv_region, "field 'searchTvRegion'", TextView.class);
    view2131296756 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the last one, so a
    // double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.travelLevelRecycler = Utils.findRequiredViewAsType(source, R.id.travel_level_recycler, "field 'travelLevelRecycler'", RecyclerView.class);
    target.travelRecycler = Utils.findRequiredViewAsType(source, R.id.travel_recycler, "field 'travelRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_no_data, "field 'frameNoData' and method 'onViewClicked'");
    target.frameNoData = Utils.castView(view, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.travelSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.travel_swipe_refresh, "field 'travelSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelHead = null;
    target.searchTvRegion = null;
    target.searchEtInput = null;
    target.searchIv = null;
    target.travelLevelRecycler = null;
    target.travelRecycler = null;
    target.frameNoData = null;
    target.travelSwipeRefresh = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
