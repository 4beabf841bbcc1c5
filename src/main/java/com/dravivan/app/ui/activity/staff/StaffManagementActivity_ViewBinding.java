/*
 * Binds StaffManagementActivity's staff list and add-staff button, and sends add-staff clicks to
 * its no-argument onViewClicked(). The constructor looks up both views under a root view and casts
 * them. unbind() nulls both fields and detaches the listener, and it throws if called twice.
 */
package com.dravivan.app.ui.activity.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds StaffManagementActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class StaffManagementActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(); the check there relies on it.
   */
  private StaffManagementActivity target;

  /**
   * Same view as target.btnAddStaff, kept so its listener can be removed after that field is
   * nulled.
   */
  private View btnAddStaffView;

  @UiThread
  public StaffManagementActivity_ViewBinding(StaffManagementActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManagementActivity_ViewBinding(final StaffManagementActivity target, View source) {
    this.target = target;

    View view;
    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_staff, "field 'btnAddStaff' and method 'onViewClicked'");
    target.btnAddStaff = Utils.castView(view, R.id.btn_add_staff, "field 'btnAddStaff'", Button.class);
    btnAddStaffView = view;
    // The clicked view p0 is not passed on because the handler takes no arguments. This is the
    // only click target, so no view is needed to tell clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStaff = null;
    target.btnAddStaff = null;

    // Uses the private copy, since target.btnAddStaff was nulled just above.
    btnAddStaffView.setOnClickListener(null);
    btnAddStaffView = null;
  }
}
