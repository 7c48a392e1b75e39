/*
 * Assigns nine TeamActivity view fields from the layout and sends taps on search_tv_region,
 * search_iv and frame_no_data to onViewClicked. Those three views are also held here so unbind can
 * detach their listeners after the activity's fields are nulled. Binding uses the window's decor
 * view unless a source view is given, and unbind may run only once.
 */
package com.dravevel.android.emergency.more.team;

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

public class TeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and throws if it is already null.
   */
  private TeamActivity target;

  /**
   * The three view fields hold search_tv_region, search_iv and frame_no_data in that order, for
   * listener removal in unbind.
   */
  private View view2131296756;

  private View view2131296752;

  private View view2131296380;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if team_head is missing or is not a HeadView.
    target.teamHead = Utils.findRequiredViewAsType(source, R.id.team_head, "field 'teamHead'", HeadView.class);
    // Each tappable view is looked up once, then cast for the activity field and kept here for its
    // listener.
    view = Utils.findRequiredView(source, R.id.search_tv_region, "field 'searchTvRegion' and method 'onViewClicked'");
    target.searchTvRegion = Utils.castView(view, R.id.search_tv_region, "field 'searchTvRegion'", TextView.class);
    view2131296756 = view;
    // Debouncing keeps a fast double tap from opening two region dialogs or sending two requests.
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
    target.teamSum = Utils.findRequiredViewAsType(source, R.id.team_sum, "field 'teamSum'", TextView.class);
    target.teamUpdateTime = Utils.findRequiredViewAsType(source, R.id.team_update_time, "field 'teamUpdateTime'", TextView.class);
    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.team_recycler, "field 'teamRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_no_data, "field 'frameNoData' and method 'onViewClicked'");
    target.frameNoData = Utils.castView(view, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; TeamActivity registers itself as this view's refresh listener in initView.
    target.teamSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.team_swipe_refresh, "field 'teamSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, so the activity no longer refers to the views after unbind.
    target.teamHead = null;
    target.searchTvRegion = null;
    target.searchEtInput = null;
    target.searchIv = null;
    target.teamSum = null;
    target.teamUpdateTime = null;
    target.teamRecycler = null;
    target.frameNoData = null;
    target.teamSwipeRefresh = null;

    // Listeners are removed before their references are cleared, dropping the anonymous classes'
    // hold on the activity.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
