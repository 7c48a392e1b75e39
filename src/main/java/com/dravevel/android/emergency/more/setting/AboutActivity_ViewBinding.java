/*
 * Connects AboutActivity's views to its fields and sends taps on about_back and
 * about_check_new_version to onViewClicked, then undoes all of it in unbind. The two-argument
 * constructor looks views up in a given source view, and the one-argument form uses the activity
 * window's decor view. unbind may be called only once, because a second call finds target null and
 * throws.
 */
package com.dravevel.android.emergency.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the bindings as already released.
   */
  private AboutActivity target;

  /**
   * Holds the about_back view so unbind can still remove its click listener after the activity's
   * field has been nulled.
   */
  private View view2131296271;

  private View view2131296272;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, naming both the field and
    // the click method that need the view.
    view = Utils.findRequiredView(source, R.id.about_back, "field 'aboutBack' and method 'onViewClicked'");
    target.aboutBack = Utils.castView(view, R.id.about_back, "field 'aboutBack'", ImageView.class);
    view2131296271 = view;
    // DebouncingOnClickListener forwards a tap to doClick and ignores repeat taps that come before
    // it is re-enabled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in a single call.
    target.aboutCurrentVersion = Utils.findRequiredViewAsType(source, R.id.about_current_version, "field 'aboutCurrentVersion'", TextView.class);
    target.settingCacheLl = Utils.findRequiredViewAsType(source, R.id.setting_cache_ll, "field 'settingCacheLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_check_new_version, "field 'aboutCheckNewVersion' and method 'onViewClicked'");
    target.aboutCheckNewVersion = Utils.castView(view, R.id.about_check_new_version, "field 'aboutCheckNewVersion'", TextView.class);
    view2131296272 = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBack = null;
    target.aboutCurrentVersion = null;
    target.settingCacheLl = null;
    target.aboutCheckNewVersion = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
  }
}
