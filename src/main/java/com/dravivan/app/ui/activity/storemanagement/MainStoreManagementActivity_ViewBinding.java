/*
 * Connects MainStoreManagementActivity's @BindView fields to views in a layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set. The two-argument constructor searches any given root. unbind()
 * releases the activity and nulls every field; a second call throws.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CircleImageView;

public class MainStoreManagementActivity_ViewBinding implements Unbinder {
  private MainStoreManagementActivity target;

  @UiThread
  public MainStoreManagementActivity_ViewBinding(MainStoreManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainStoreManagementActivity_ViewBinding(MainStoreManagementActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. The quoted
    // text names the field in the error raised when the view is missing or is of another type.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.ll_goodManager = Utils.findRequiredViewAsType(source, R.id.ll_goodManager, "field 'll_goodManager'", LinearLayout.class);
    target.ll_businessSetup = Utils.findRequiredViewAsType(source, R.id.ll_businessSetup, "field 'll_businessSetup'", LinearLayout.class);
    target.ll_memberCenter = Utils.findRequiredViewAsType(source, R.id.ll_memberCenter, "field 'll_memberCenter'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_staffManagement = Utils.findRequiredViewAsType(source, R.id.ll_staffManagement, "field 'll_staffManagement'", LinearLayout.class);
    target.ll_services = Utils.findRequiredViewAsType(source, R.id.ll_services, "field 'll_services'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind hits the IllegalStateException
    // instead of clearing twice.
    MainStoreManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_shopName = null;
    target.ll_goodManager = null;
    target.ll_businessSetup = null;
    target.ll_memberCenter = null;
    target.ll_coupon = null;
    target.ll_staffManagement = null;
    target.ll_services = null;
  }
}
