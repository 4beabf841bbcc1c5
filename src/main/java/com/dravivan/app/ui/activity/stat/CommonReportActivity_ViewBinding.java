/*
 * Binds the report activity's four view fields, cursor, viewBelowBottom, mainViewPager and
 * navMenu, by id from the given root or the window's decor view, and nulls them again in unbind.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyViewPager;

public class CommonReportActivity_ViewBinding implements Unbinder {
  private CommonReportActivity target;

  @UiThread
  public CommonReportActivity_ViewBinding(CommonReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonReportActivity_ViewBinding(CommonReportActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the field's name in
    // the message, so the layout must define all four ids.
    target.cursor = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
    target.viewBelowBottom = Utils.findRequiredView(source, R.id.view_below_bottom, "field 'viewBelowBottom'");
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", MyViewPager.class);
    target.navMenu = Utils.findRequiredViewAsType(source, R.id.ll_top_navigation, "field 'navMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonReportActivity target = this.target;
    // Unbinding works once: target is cleared before the fields, so a repeated call throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursor = null;
    target.viewBelowBottom = null;
    target.mainViewPager = null;
    target.navMenu = null;
  }
}
