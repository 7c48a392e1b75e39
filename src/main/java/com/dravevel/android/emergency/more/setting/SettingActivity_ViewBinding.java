/*
 * Binds SettingActivity's settingCache label and forwards taps on five rows (setting_back,
 * setting_edit_pwd, setting_cache_ll, setting_about and setting_logout) to onViewClicked. Only
 * settingCache becomes an activity field; the other views are kept here only so unbind can detach
 * their listeners. The one-argument constructor binds against the window's decor view, and unbind
 * throws if it is called a second time.
 */
package com.dravevel.android.emergency.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind and checked there to refuse a second release.
   */
  private SettingActivity target;

  /**
   * Each of the five view fields holds one tappable row, filled in the constructor in declaration
   * order from setting_back to setting_logout, and cleared in unbind.
   */
  private View view2131296762;

  private View view2131296765;

  private View view2131296764;

  private View view2131296761;

  private View view2131296766;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // settingCache must be a TextView; a view of another type makes the cast fail with the field
    // name in the message.
    target.settingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'settingCache'", TextView.class);
    // The description names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view2131296762 = view;
    // Every row forwards the tapped view itself, so onViewClicked tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_edit_pwd, "method 'onViewClicked'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_ll, "method 'onViewClicked'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCache = null;

    // Each listener is removed before its reference is dropped; the views themselves are left in
    // place.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}
