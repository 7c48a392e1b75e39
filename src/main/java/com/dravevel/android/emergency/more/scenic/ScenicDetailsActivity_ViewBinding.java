/*
 * Connects ScenicDetailsActivity's view fields to views found under a source view, and sends
 * clicks on the back image and the emergency contact phone text to onViewClicked. Every lookup is
 * a required one, so the layout must contain each id with a matching view type, or construction
 * throws. The one-argument constructor searches the activity window's decor view. unbind nulls
 * each field, detaches the two listeners and may be called only once.
 */
package com.dravevel.android.emergency.more.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.github.mikephil.charting.charts.LineChart;
import com.library.flowlayout.NestedRecyclerView;

public class ScenicDetailsActivity_ViewBinding implements Unbinder {
  private ScenicDetailsActivity target;

  /**
   * Only these two views get click listeners. They are kept so unbind can remove the listeners
   * after nulling the fields.
   */
  private View scenicDetailsIvBackView;

  private View emergencyContactPhoneView;

  @UiThread
  public ScenicDetailsActivity_ViewBinding(ScenicDetailsActivity target) {
    // Searching the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDetailsActivity_ViewBinding(final ScenicDetailsActivity target, View source) {
    // target is stored first so that unbind can later reach the activity.
    this.target = target;

    View view;
    // The back image is found as a plain View and type-checked by castView. It is stored both in
    // its field and in scenicDetailsIvBackView, then given its listener.
    view = Utils.findRequiredView(source, R.id.scenic_details_iv_back, "field 'scenicDetailsIvBack' and method 'onViewClicked'");
    target.scenicDetailsIvBack = Utils.castView(view, R.id.scenic_details_iv_back, "field 'scenicDetailsIvBack'", ImageView.class);
    scenicDetailsIvBackView = view;
    // The listener captures target, so it holds the activity until unbind removes it.
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling are bound by findRequiredViewAsType, which throws when the id
    // is absent or the view is not of the class given.
    target.scenicDetailsLl = Utils.findRequiredViewAsType(source, R.id.scenic_details_ll, "field 'scenicDetailsLl'", LinearLayout.class);
    // The AQI text views and their container are typed separately, so scenic_details_ll_aqi must
    // be a RelativeLayout or a subclass of it.
    target.scenicDetailsTvAqi = Utils.findRequiredViewAsType(source, R.id.scenic_details_tv_aqi, "field 'scenicDetailsTvAqi'", TextView.class);
    target.scenicDetailsTvAqiDesc = Utils.findRequiredViewAsType(source, R.id.scenic_details_tv_aqi_desc, "field 'scenicDetailsTvAqiDesc'", TextView.class);
    target.scenicDetailsLlAqi = Utils.findRequiredViewAsType(source, R.id.scenic_details_ll_aqi, "field 'scenicDetailsLlAqi'", RelativeLayout.class);
    target.scenicDetailsTvTitle = Utils.findRequiredViewAsType(source, R.id.scenic_details_tv_title, "field 'scenicDetailsTvTitle'", TextView.class);
    target.scenicDetailsTvTime = Utils.findRequiredViewAsType(source, R.id.scenic_details_tv_time, "field 'scenicDetailsTvTime'", TextView.class);
    // Three weather slots follow the same pattern with suffixes 1 to 3: an ImageView plus date,
    // aqi and desc TextViews. Adding a slot means adding its fields here and nulling them in
    // unbind.
    target.scenicDetailsWeatherIv1 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_iv_1, "field 'scenicDetailsWeatherIv1'", ImageView.class);
    target.scenicDetailsWeatherTvDate1 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_date_1, "field 'scenicDetailsWeatherTvDate1'", TextView.class);
    target.scenicDetailsWeatherTvAqi1 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_aqi_1, "field 'scenicDetailsWeatherTvAqi1'", TextView.class);
    target.scenicDetailsWeatherTvDesc1 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_desc_1, "field 'scenicDetailsWeatherTvDesc1'", TextView.class);
    target.scenicDetailsWeatherIv2 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_iv_2, "field 'scenicDetailsWeatherIv2'", ImageView.class);
    target.scenicDetailsWeatherTvDate2 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_date_2, "field 'scenicDetailsWeatherTvDate2'", TextView.class);
    target.scenicDetailsWeatherTvAqi2 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_aqi_2, "field 'scenicDetailsWeatherTvAqi2'", TextView.class);
    target.scenicDetailsWeatherTvDesc2 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_desc_2, "field 'scenicDetailsWeatherTvDesc2'", TextView.class);
    target.scenicDetailsWeatherIv3 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_iv_3, "field 'scenicDetailsWeatherIv3'", ImageView.class);
    target.scenicDetailsWeatherTvDate3 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_date_3, "field 'scenicDetailsWeatherTvDate3'", TextView.class);
    target.scenicDetailsWeatherTvAqi3 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_aqi_3, "field 'scenicDetailsWeatherTvAqi3'", TextView.class);
    target.scenicDetailsWeatherTvDesc3 = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_tv_desc_3, "field 'scenicDetailsWeatherTvDesc3'", TextView.class);
    // The weather week and whole-weather containers are LinearLayouts, like scenicDetailsLl above.
    target.scenicDetailsWeatherWeek = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather_week, "field 'scenicDetailsWeatherWeek'", LinearLayout.class);
    target.scenicDetailsWeather = Utils.findRequiredViewAsType(source, R.id.scenic_details_weather, "field 'scenicDetailsWeather'", LinearLayout.class);
    // The people and park values each pair a TextView with a ProgressBar.
    target.scenicDetailsPeople = Utils.findRequiredViewAsType(source, R.id.scenic_details_people, "field 'scenicDetailsPeople'", TextView.class);
    target.scenicDetailsPeopleProgress = Utils.findRequiredViewAsType(source, R.id.scenic_details_people_progress, "field 'scenicDetailsPeopleProgress'", ProgressBar.class);
    target.scenicDetailsPark = Utils.findRequiredViewAsType(source, R.id.scenic_details_park, "field 'scenicDetailsPark'", TextView.class);
    target.scenicDetailsParkProgress = Utils.findRequiredViewAsType(source, R.id.scenic_details_park_progress, "field 'scenicDetailsParkProgress'", ProgressBar.class);
    // Both charts are MPAndroidChart LineChart views. scenicDetailsHistoryLine1 and 2 below are
    // TextViews despite the similar names.
    target.scenicDetailsPeopleLine = Utils.findRequiredViewAsType(source, R.id.scenic_details_people_line, "field 'scenicDetailsPeopleLine'", LineChart.class);
    target.scenicDetailsHistoryLine = Utils.findRequiredViewAsType(source, R.id.scenic_details_history_line, "field 'scenicDetailsHistoryLine'", LineChart.class);
    target.scenicDetailsHistoryLine1 = Utils.findRequiredViewAsType(source, R.id.scenic_details_history_line_1, "field 'scenicDetailsHistoryLine1'", TextView.class);
    // scenicDetailsHistoryImg1 and Img2 are bound as TextView, so the layout must use TextViews
    // for those ids whatever the names suggest.
    target.scenicDetailsHistoryImg1 = Utils.findRequiredViewAsType(source, R.id.scenic_details_history_img_1, "field 'scenicDetailsHistoryImg1'", TextView.class);
    target.scenicDetailsHistoryLine2 = Utils.findRequiredViewAsType(source, R.id.scenic_details_history_line_2, "field 'scenicDetailsHistoryLine2'", TextView.class);
    target.scenicDetailsHistoryImg2 = Utils.findRequiredViewAsType(source, R.id.scenic_details_history_img_2, "field 'scenicDetailsHistoryImg2'", TextView.class);
    target.scenicDetailsHistoryTime = Utils.findRequiredViewAsType(source, R.id.scenic_details_history_time, "field 'scenicDetailsHistoryTime'", TextView.class);
    target.scenicDetailsVideoNumAbnormal = Utils.findRequiredViewAsType(source, R.id.scenic_details_video_num_abnormal, "field 'scenicDetailsVideoNumAbnormal'", TextView.class);
    target.scenicDetailsVideoNum = Utils.findRequiredViewAsType(source, R.id.scenic_details_video_num, "field 'scenicDetailsVideoNum'", TextView.class);
    // The list is bound as NestedRecyclerView from the flowlayout library, not a plain
    // RecyclerView, so the layout must declare that class or a subclass.
    target.scenicDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.scenic_details_recyclerView, "field 'scenicDetailsRecyclerView'", NestedRecyclerView.class);
    target.emergencyContactImage = Utils.findRequiredViewAsType(source, R.id.emergency_contact_image, "field 'emergencyContactImage'", ImageView.class);
    target.emergencyContactName = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name, "field 'emergencyContactName'", TextView.class);
    // The contact phone text follows the same pattern as the back image and is the second
    // clickable view. The image, name and address around it get no listener.
    view = Utils.findRequiredView(source, R.id.emergency_contact_phone, "field 'emergencyContactPhone' and method 'onViewClicked'");
    target.emergencyContactPhone = Utils.castView(view, R.id.emergency_contact_phone, "field 'emergencyContactPhone'", TextView.class);
    emergencyContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emergencyContactAddress = Utils.findRequiredViewAsType(source, R.id.emergency_contact_address, "field 'emergencyContactAddress'", TextView.class);
    // The last two TextViews close the bindings. Every field set in this constructor has a
    // matching null in unbind.
    target.scenicDetailsTvNum = Utils.findRequiredViewAsType(source, R.id.scenic_details_tv_num, "field 'scenicDetailsTvNum'", TextView.class);
    target.scenicDetailsTvRealTime = Utils.findRequiredViewAsType(source, R.id.scenic_details_tv_real_time, "field 'scenicDetailsTvRealTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing this.target lets unbind null the activity's fields
    // while the binding itself already holds no reference.
    ScenicDetailsActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling mirrors the constructor one for one. A field bound above but left out here
    // would keep its view after unbind.
    target.scenicDetailsIvBack = null;
    target.scenicDetailsLl = null;
    target.scenicDetailsTvAqi = null;
    target.scenicDetailsTvAqiDesc = null;
    target.scenicDetailsLlAqi = null;
    target.scenicDetailsTvTitle = null;
    target.scenicDetailsTvTime = null;
    target.scenicDetailsWeatherIv1 = null;
    target.scenicDetailsWeatherTvDate1 = null;
    target.scenicDetailsWeatherTvAqi1 = null;
    target.scenicDetailsWeatherTvDesc1 = null;
    target.scenicDetailsWeatherIv2 = null;
    target.scenicDetailsWeatherTvDate2 = null;
    target.scenicDetailsWeatherTvAqi2 = null;
    target.scenicDetailsWeatherTvDesc2 = null;
    target.scenicDetailsWeatherIv3 = null;
    target.scenicDetailsWeatherTvDate3 = null;
    target.scenicDetailsWeatherTvAqi3 = null;
    target.scenicDetailsWeatherTvDesc3 = null;
    target.scenicDetailsWeatherWeek = null;
    target.scenicDetailsWeather = null;
    target.scenicDetailsPeople = null;
    target.scenicDetailsPeopleProgress = null;
    target.scenicDetailsPark = null;
    target.scenicDetailsParkProgress = null;
    target.scenicDetailsPeopleLine = null;
    target.scenicDetailsHistoryLine = null;
    target.scenicDetailsHistoryLine1 = null;
    target.scenicDetailsHistoryImg1 = null;
    target.scenicDetailsHistoryLine2 = null;
    target.scenicDetailsHistoryImg2 = null;
    target.scenicDetailsHistoryTime = null;
    target.scenicDetailsVideoNumAbnormal = null;
    target.scenicDetailsVideoNum = null;
    target.scenicDetailsRecyclerView = null;
    target.emergencyContactImage = null;
    target.emergencyContactName = null;
    target.emergencyContactPhone = null;
    target.emergencyContactAddress = null;
    target.scenicDetailsTvNum = null;
    target.scenicDetailsTvRealTime = null;

    // Listeners are detached last, through the kept view references, so the views stop referencing
    // the activity. Those references are then dropped too.
    scenicDetailsIvBackView.setOnClickListener(null);
    scenicDetailsIvBackView = null;
    emergencyContactPhoneView.setOnClickListener(null);
    emergencyContactPhoneView = null;
  }
}
