/*
 * Binds three view fields of RoleDetailsActivity and wires clicks on three views to its
 * onViewClicked(View). Of the clickable views, only tv_delete is also a field. ll_role_auth and
 * tv_save are kept solely in this binder, so the activity can identify them only through the view
 * passed to the handler. unbind() clears the three activity fields first and then removes the
 * three listeners.
 */
package com.dravivan.app.ui.activity.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds RoleDetailsActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class RoleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); used to reject a repeated unbind() call.
   */
  private RoleDetailsActivity target;

  /**
   * tvDeleteView is the same object as target.tvDelete; the other two views are referenced only
   * here.
   */
  private View tvDeleteView;
  private View llRoleAuthView;
  private View tvSaveView;

  @UiThread
  public RoleDetailsActivity_ViewBinding(RoleDetailsActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils throws IllegalStateException if a required id is missing or if tv_delete is not a
   * TextView.
   */
  @UiThread
  public RoleDetailsActivity_ViewBinding(final RoleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'etRoleName'", EditText.class);
    target.tvAuthCount = Utils.findRequiredViewAsType(source, R.id.tv_auth_count, "field 'tvAuthCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here. If ll_role_auth is missing, construction still throws, even
    // though the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_role_auth, "method 'onViewClicked'");
    llRoleAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a second call throws, then clears the fields and finally the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRoleName = null;
    target.tvAuthCount = null;
    target.tvDelete = null;

    // The private references are used because target.tvDelete was nulled just above; the other two
    // views have no activity field at all.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llRoleAuthView.setOnClickListener(null);
    llRoleAuthView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
