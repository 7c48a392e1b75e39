/*
 * Binds MoreFragment's header, its text views and six clickable rows by resource id, and sends
 * every row click to the fragment's onViewClicked(View) along with the clicked view, so the
 * fragment tells the rows apart by that view's id. Each row is also kept in a field of its own
 * here, since unbind() clears the fragment's fields before it detaches the listeners and needs
 * these references to do so. Binding happens once, in the constructor; unbind() may be called only
 * once.
 */
package com.dravevel.android.emergency.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the bindings as already cleared.
   */
  private MoreFragment target;

  /**
   * One saved reference per clickable row, used only by unbind() to remove that row's listener.
   */
  private View scenicView;
  private View weatherView;
  private View hotelView;
  private View travelView;
  private View guideView;
  private View teamView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // Reused for each row: found untyped, cast to LinearLayout, saved in its row field, then given
    // its listener.
    View view;
    target.moreHead = Utils.findRequiredViewAsType(source, R.id.more_head, "field 'moreHead'", HeadView.class);
    target.moreTvPhone = Utils.findRequiredViewAsType(source, R.id.more_tv_phone, "field 'moreTvPhone'", TextView.class);
    target.moreTvScenic = Utils.findRequiredViewAsType(source, R.id.more_tv_scenic, "field 'moreTvScenic'", TextView.class);
    // The description names both the field and onViewClicked, so a missing-view error points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.more_ll_scenic, "field 'moreLlScenic' and method 'onViewClicked'");
    target.moreLlScenic = Utils.castView(view, R.id.more_ll_scenic, "field 'moreLlScenic'", LinearLayout.class);
    scenicView = view;
    // Passes the clicked view p0 on, which lets the fragment's single handler switch on its id;
    // the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvWeather = Utils.findRequiredViewAsType(source, R.id.more_tv_weather, "field 'moreTvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_weather, "field 'moreLlWeather' and method 'onViewClicked'");
    target.moreLlWeather = Utils.castView(view, R.id.more_ll_weather, "field 'moreLlWeather'", LinearLayout.class);
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvHotel = Utils.findRequiredViewAsType(source, R.id.more_tv_hotel, "field 'moreTvHotel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_hotel, "field 'moreLlHotel' and method 'onViewClicked'");
    target.moreLlHotel = Utils.castView(view, R.id.more_ll_hotel, "field 'moreLlHotel'", LinearLayout.class);
    hotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvTravel = Utils.findRequiredViewAsType(source, R.id.more_tv_travel, "field 'moreTvTravel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_travel, "field 'moreLlTravel' and method 'onViewClicked'");
    target.moreLlTravel = Utils.castView(view, R.id.more_ll_travel, "field 'moreLlTravel'", LinearLayout.class);
    travelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvGuide = Utils.findRequiredViewAsType(source, R.id.more_tv_guide, "field 'moreTvGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_guide, "field 'moreLlGuide' and method 'onViewClicked'");
    target.moreLlGuide = Utils.castView(view, R.id.more_ll_guide, "field 'moreLlGuide'", LinearLayout.class);
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvTeam = Utils.findRequiredViewAsType(source, R.id.more_tv_team, "field 'moreTvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_team, "field 'moreLlTeam' and method 'onViewClicked'");
    target.moreLlTeam = Utils.castView(view, R.id.more_ll_team, "field 'moreLlTeam'", LinearLayout.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region text view is bound last and has no click handler.
    target.moreTvRegion = Utils.findRequiredViewAsType(source, R.id.more_tv_region, "field 'moreTvRegion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Fails on a repeat call, because the next line already nulled target the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreHead = null;
    target.moreTvPhone = null;
    target.moreTvScenic = null;
    target.moreLlScenic = null;
    target.moreTvWeather = null;
    target.moreLlWeather = null;
    target.moreTvHotel = null;
    target.moreLlHotel = null;
    target.moreTvTravel = null;
    target.moreLlTravel = null;
    target.moreTvGuide = null;
    target.moreLlGuide = null;
    target.moreTvTeam = null;
    target.moreLlTeam = null;
    target.moreTvRegion = null;

    // Listeners are removed through the saved row references, since the fragment's row fields were
    // already nulled above.
    scenicView.setOnClickListener(null);
    scenicView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    hotelView.setOnClickListener(null);
    hotelView = null;
    travelView.setOnClickListener(null);
    travelView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    teamView.setOnClickListener(null);
    teamView = null;
  }
}
