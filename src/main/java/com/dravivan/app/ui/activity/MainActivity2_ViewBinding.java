/*
 * Connects MainActivity2 to its layout: the constructor stores the ViewPager and the
 * BottomNavigationView found under source in the activity's fields, and unbind() sets both fields
 * back to null.
 */
package com.dravivan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds MainActivity2's view fields by id. unbind() clears them and may run only once.
 */
public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent under source or the view is of
    // another class, so the layout must contain both ids.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.bnViewBottomBar = Utils.findRequiredViewAsType(source, R.id.bnView_bottom_bar, "field 'bnViewBottomBar'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // The target reference serves as the bound flag: it is nulled before the fields are cleared,
    // so a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.bnViewBottomBar = null;
  }
}
