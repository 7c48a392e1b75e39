/*
 * Binds a TabMainActivity's fragment container and bottom bar into its fields, and clears them
 * again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up both ids in the given view and throws if either is missing or has the wrong
 * type. unbind nulls both fields and may run only once per binding.
 */
package com.dravevel.android.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tomasyb.baselib.widget.bottombar.BottomBar;

public class TabMainActivity_ViewBinding implements Unbinder {
  private TabMainActivity target;

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target, View source) {
    this.target = target;

    target.tabMainFragment = Utils.findRequiredViewAsType(source, R.id.tab_main_fragment, "field 'tabMainFragment'", FrameLayout.class);
    target.tabMainBar = Utils.findRequiredViewAsType(source, R.id.tab_main_bar, "field 'tabMainBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainActivity target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainFragment = null;
    target.tabMainBar = null;
  }
}
