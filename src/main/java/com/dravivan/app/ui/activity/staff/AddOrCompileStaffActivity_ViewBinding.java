/*
 * Fills thirteen view fields of AddOrCompileStaffActivity from its layout and routes clicks on the
 * save, delete and role views to its onViewClicked(View). The constructor looks up each id under a
 * root view and casts the view to the field's declared type. For the three clickable views it also
 * keeps a private reference so unbind() can detach the listener. unbind() nulls every field on the
 * activity and then removes every listener, in that order, so the activity must not touch these
 * fields afterwards. The activity's layout must be set before construction.
 */
package com.dravivan.app.ui.activity.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;

/**
 * Binds AddOrCompileStaffActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class AddOrCompileStaffActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks that the bindings were cleared.
   */
  private AddOrCompileStaffActivity target;

  /**
   * Same views as target.btnSave, btnDel and rlRole, held here so unbind() can still reach them
   * after it has nulled those activity fields.
   */
  private View btnSaveView;
  private View btnDelView;
  private View rlRoleView;

  @UiThread
  public AddOrCompileStaffActivity_ViewBinding(AddOrCompileStaffActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view whose class differs from the requested type, makes Utils throw
   * IllegalStateException. Fields assigned before that point stay set.
   */
  @UiThread
  public AddOrCompileStaffActivity_ViewBinding(final AddOrCompileStaffActivity target, View source) {
    this.target = target;

    View view;
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    // etNameValue is cast to LimitInputNumberOfCharEditText, so the layout must use that widget
    // for et_name_value rather than a plain EditText.
    target.etNameValue = Utils.findRequiredViewAsType(source, R.id.et_name_value, "field 'etNameValue'", LimitInputNumberOfCharEditText.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.etAccountValue = Utils.findRequiredViewAsType(source, R.id.et_account_value, "field 'etAccountValue'", EditText.class);
    target.tvNewLogin = Utils.findRequiredViewAsType(source, R.id.tv_new_login, "field 'tvNewLogin'", TextView.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // All three listeners call the same onViewClicked(View); the activity decides which view was
    // pressed from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmailTips = Utils.findRequiredViewAsType(source, R.id.tv_email_tips, "field 'tvEmailTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_role, "field 'rlRole' and method 'onViewClicked'");
    target.rlRole = Utils.castView(view, R.id.rl_role, "field 'rlRole'", RelativeLayout.class);
    rlRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmailValue = Utils.findRequiredViewAsType(source, R.id.et_email_value, "field 'etEmailValue'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is read and nulled before
   * anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOrCompileStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlName = null;
    target.etNameValue = null;
    target.rlAccount = null;
    target.etAccountValue = null;
    target.tvNewLogin = null;
    target.rlEmail = null;
    target.btnSave = null;
    target.btnDel = null;
    target.tvEmailTips = null;
    target.rlRole = null;
    target.etEmailValue = null;
    target.tvEmail = null;
    target.tvRole = null;

    // Listeners are removed through the private copies, because the activity's btnSave, btnDel and
    // rlRole are already null at this point.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    rlRoleView.setOnClickListener(null);
    rlRoleView = null;
  }
}
