/*
 * Connects HotelActivity's bound fields to views found under a root view, and sends clicks on the
 * region text, the search icon and the no-data frame to onViewClicked. Each click goes through a
 * debouncing listener, which drops clicks that come too soon after another. The three clickable
 * views are kept in fields so unbind can remove their listeners. unbind also nulls every bound
 * field and may run only once.
 */
package com.dravevel.android.emergency.more.hotel;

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

public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can clear its listener.
   */
  private View view2131296756;

  private View view2131296752;

  private View view2131296380;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view has another
    // type, so a layout change to these ids fails at bind time.
    target.hotelHead = Utils.findRequiredViewAsType(source, R.id.hotel_head, "field 'hotelHead'", HeadView.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.search_tv_region, "field 'searchTvRegion' and method 'onViewClicked'");
    target.searchTvRegion = Utils.castView(view, R.id.search_tv_region, "field 'searchTvRegion'", TextView.class);
    view2131296756 = view;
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
    target.hotelLevelRecycler = Utils.findRequiredViewAsType(source, R.id.hotel_level_recycler, "field 'hotelLevelRecycler'", RecyclerView.class);
    target.hotelRecycler = Utils.findRequiredViewAsType(source, R.id.hotel_recycler, "field 'hotelRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_no_data, "field 'frameNoData' and method 'onViewClicked'");
    target.frameNoData = Utils.castView(view, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotelSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.hotel_swipe_refresh, "field 'hotelSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelHead = null;
    target.searchTvRegion = null;
    target.searchEtInput = null;
    target.searchIv = null;
    target.hotelLevelRecycler = null;
    target.hotelRecycler = null;
    target.frameNoData = null;
    target.hotelSwipeRefresh = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // captured target.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
