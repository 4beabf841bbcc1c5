/*
 * Binds the activity's recylerView field to the view with that id, searching the window's decor
 * view when no root is given, and clears the field again in unbind.
 */
package com.dravivan.app.ui.activity.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class StaffAuthManageActivity_ViewBinding implements Unbinder {
  private StaffAuthManageActivity target;

  @UiThread
  public StaffAuthManageActivity_ViewBinding(StaffAuthManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffAuthManageActivity_ViewBinding(StaffAuthManageActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAuthManageActivity target = this.target;
    // Unbinding works once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
