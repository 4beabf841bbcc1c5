/*
 * Wires RoleAuthSetActivity's views: it finds the two checkboxes and two RecyclerViews under a
 * root view, stores them in the activity's fields, and routes both checkboxes' change events to
 * onCheckView. unbind reverses this, and a second call throws.
 */
package com.dravivan.app.ui.activity.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class RoleAuthSetActivity_ViewBinding implements Unbinder {
  private RoleAuthSetActivity target;

  private View posAuthView;
  private View mobileAuthView;

  @UiThread
  public RoleAuthSetActivity_ViewBinding(RoleAuthSetActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleAuthSetActivity_ViewBinding(RoleAuthSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cb_pos_auth, "field 'cbPosAuth' and method 'onCheckView'");
    target.cbPosAuth = Utils.castView(view, R.id.cb_pos_auth, "field 'cbPosAuth'", CheckBox.class);
    // The view is kept separately so unbind can still remove its listener after the activity field
    // is cleared.
    posAuthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_mobile_auth, "field 'cbMobileAuth' and method 'onCheckView'");
    target.cbMobileAuth = Utils.castView(view, R.id.cb_mobile_auth, "field 'cbMobileAuth'", CheckBox.class);
    mobileAuthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckView(p0, p1);
      }
    });
    target.rvAuthGroup = Utils.findRequiredViewAsType(source, R.id.rv_auth_group, "field 'rvAuthGroup'", RecyclerView.class);
    target.rvAuths = Utils.findRequiredViewAsType(source, R.id.rv_auths, "field 'rvAuths'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAuthSetActivity target = this.target;
    // Guards against a second unbind by failing fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPosAuth = null;
    target.cbMobileAuth = null;
    target.rvAuthGroup = null;
    target.rvAuths = null;

    ((CompoundButton) posAuthView).setOnCheckedChangeListener(null);
    // The listener is detached before the reference is dropped so the checkbox no longer calls
    // into the activity.
    posAuthView = null;
    ((CompoundButton) mobileAuthView).setOnCheckedChangeListener(null);
    mobileAuthView = null;
  }
}
