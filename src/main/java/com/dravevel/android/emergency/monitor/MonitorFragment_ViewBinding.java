/*
 * Looks up each view MonitorFragment needs in the inflated source view by resource id and stores
 * it in the fragment's fields. It also routes clicks on the edit text and the no-follow image to
 * the fragment's onViewClicked(). The constructor does every lookup at once, so a layout lacking
 * any listed id fails binding before the fragment uses its fields. The two clickable views are
 * kept here as well, because unbind() nulls the fragment's fields first and still needs them to
 * detach the listeners. unbind() may run once; a second call throws.
 */
package com.dravevel.android.emergency.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds the MonitorFragment views by resource id and wires the clicks on the edit link and the
 * no-follow image; unbind() reverses every assignment made here.
 */
public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private MonitorFragment target;

  /**
   * Kept after binding so unbind() can remove the click listener even after the fragment's own
   * field is cleared.
   */
  private View monitorIvNoFollowView;

  private View monitorTvEditView;

  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    // Scratch reference for the view that is both bound to a field and given a click handler
    // through a separate find-then-cast step.
    View view;
    target.monitorTvRegion = Utils.findRequiredViewAsType(source, R.id.monitor_tv_region, "field 'monitorTvRegion'", TextView.class);
    target.monitorTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.monitor_tv_update_time, "field 'monitorTvUpdateTime'", TextView.class);
    target.monitorDayChart = Utils.findRequiredViewAsType(source, R.id.monitor_day_chart, "field 'monitorDayChart'", BarChart.class);
    target.indexSevenLineChart = Utils.findRequiredViewAsType(source, R.id.index_seven_line_chart, "field 'indexSevenLineChart'", LineChart.class);
    target.monitorTvEdit = Utils.findRequiredViewAsType(source, R.id.monitor_tv_edit, "field 'monitorTvEdit'", TextView.class);
    // The edit text is bound as a typed field first, then the same view is kept here for listener
    // removal in unbind().
    monitorTvEditView = target.monitorTvEdit;
    // The edit link and the no-follow image both call the same no-argument onViewClicked(), so the
    // fragment cannot tell them apart by view.
    monitorTvEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.monitorFollowLevel = Utils.findRequiredViewAsType(source, R.id.monitor_follow_level, "field 'monitorFollowLevel'", RecyclerView.class);
    target.monitorFollowScenic = Utils.findRequiredViewAsType(source, R.id.monitor_follow_scenic, "field 'monitorFollowScenic'", RecyclerView.class);
    target.monitorLlFollow = Utils.findRequiredViewAsType(source, R.id.monitor_ll_follow, "field 'monitorLlFollow'", LinearLayout.class);
    // Found untyped first so that a missing-view error names both the field and the click method,
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.monitor_iv_no_follow, "field 'monitorIvNoFollow' and method 'onViewClicked'");
    target.monitorIvNoFollow = Utils.castView(view, R.id.monitor_iv_no_follow, "field 'monitorIvNoFollow'", ImageView.class);
    monitorIvNoFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.monitorDayLl = Utils.findRequiredViewAsType(source, R.id.monitor_day_ll, "field 'monitorDayLl'", LinearLayout.class);
    target.frameNoData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.monitorDayAnimator = Utils.findRequiredViewAsType(source, R.id.monitor_day_animator, "field 'monitorDayAnimator'", ViewAnimator.class);
    target.monitorSevenAnimator = Utils.findRequiredViewAsType(source, R.id.monitor_seven_animator, "field 'monitorSevenAnimator'", ViewAnimator.class);
    target.monitorScenicAnimator = Utils.findRequiredViewAsType(source, R.id.monitor_scenic_animator, "field 'monitorScenicAnimator'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // Throws on the second call, since the first call already set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitorTvRegion = null;
    target.monitorTvUpdateTime = null;
    target.monitorDayChart = null;
    target.indexSevenLineChart = null;
    target.monitorTvEdit = null;
    target.monitorFollowLevel = null;
    target.monitorFollowScenic = null;
    target.monitorLlFollow = null;
    target.monitorIvNoFollow = null;
    target.monitorDayLl = null;
    target.frameNoData = null;
    target.ll = null;
    target.appBarLayout = null;
    target.monitorDayAnimator = null;
    target.monitorSevenAnimator = null;
    target.monitorScenicAnimator = null;

    // Listeners are detached through the views saved at bind time, because the fragment's own
    // fields were nulled just above.
    monitorIvNoFollowView.setOnClickListener(null);
    monitorIvNoFollowView = null;
    monitorTvEditView.setOnClickListener(null);
    monitorTvEditView = null;
  }
}
