/*
 * Looks up the three row views of a RemindStaffListAdapter.ViewHolder by id and stores them on its
 * fields, then sets those fields back to null on unbind.
 */
package com.dravivan.app.ui.adapter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class RemindStaffListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindStaffListAdapter.ViewHolder target;

  @UiThread
  public RemindStaffListAdapter$ViewHolder_ViewBinding(RemindStaffListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the row layout must contain all three views.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindStaffListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelected = null;
    target.tvName = null;
    target.tvRoleName = null;
  }
}
