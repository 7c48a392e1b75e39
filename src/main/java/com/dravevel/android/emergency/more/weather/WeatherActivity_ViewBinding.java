/*
 * Binds WeatherActivity's side bar, weather list and header from the layout. There are no click
 * bindings, so unbind only nulls the three fields. A second unbind throws, because target is
 * cleared on the first one.
 */
package com.dravevel.android.emergency.more.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;
import com.example.tomasyb.baselib.widget.sidebar.WaveSideBar;

public class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // Uses the decor view as the lookup root, so this binding needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
    this.target = target;

    // Throws if weather_side_bar is missing or is not a WaveSideBar.
    target.weatherSideBar = Utils.findRequiredViewAsType(source, R.id.weather_side_bar, "field 'weatherSideBar'", WaveSideBar.class);
    target.weatherRecyclerView = Utils.findRequiredViewAsType(source, R.id.weather_list, "field 'weatherRecyclerView'", RecyclerView.class);
    target.weatherHead = Utils.findRequiredViewAsType(source, R.id.weather_head, "field 'weatherHead'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherSideBar = null;
    target.weatherRecyclerView = null;
    target.weatherHead = null;
  }
}
