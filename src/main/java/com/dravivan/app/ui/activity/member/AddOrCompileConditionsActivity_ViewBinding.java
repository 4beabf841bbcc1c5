/*
 * Binds the add-or-edit conditions form. It covers the level, condition name, tips and input-error
 * labels, the condition value input, the conditions row, save and delete buttons, and the
 * other-conditions container with its info text. The conditions row, save and delete all feed
 * target.onViewClicked(View), which must switch on the view id to tell them apart. The remaining
 * eight views are for display or input only. unbind() clears all eleven fields, then detaches the
 * three listeners through the views kept here.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds AddOrCompileConditionsActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class AddOrCompileConditionsActivity_ViewBinding implements Unbinder {
  /**
   * Each anonymous listener also captures the activity through the final constructor parameter.
   * Clearing this field alone therefore does not stop a listener reaching the activity, so the
   * listeners are removed too.
   */
  private AddOrCompileConditionsActivity target;

  private View rlConditionsView;
  private View btnSaveView;
  private View btnDeleteView;

  @UiThread
  public AddOrCompileConditionsActivity_ViewBinding(AddOrCompileConditionsActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrCompileConditionsActivity_ViewBinding(final AddOrCompileConditionsActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups come first, so any missing id among them throws IllegalStateException before a
    // listener is attached.
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tvConditions'", TextView.class);
    target.tvConditionsName = Utils.findRequiredViewAsType(source, R.id.tv_conditions_name, "field 'tvConditionsName'", TextView.class);
    target.etConditionsValue = Utils.findRequiredViewAsType(source, R.id.et_conditions_value, "field 'etConditionsValue'", EditText.class);
    target.tvConditionsTips = Utils.findRequiredViewAsType(source, R.id.tv_conditions_tips, "field 'tvConditionsTips'", TextView.class);
    target.tvInputErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_input_error_tips, "field 'tvInputErrorTips'", TextView.class);
    // From here on, each clickable view is found once, cast to its field type and kept in a
    // separate field for unbind().
    view = Utils.findRequiredView(source, R.id.rl_conditions, "field 'rlConditions' and method 'onViewClicked'");
    target.rlConditions = Utils.castView(view, R.id.rl_conditions, "field 'rlConditions'", RelativeLayout.class);
    rlConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete and save share the static debouncing flag, so a tap on one blocks an immediate tap on
    // the other until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherConditions = Utils.findRequiredViewAsType(source, R.id.ll_other_conditions, "field 'llOtherConditions'", LinearLayout.class);
    target.tvElseConditionsInfo = Utils.findRequiredViewAsType(source, R.id.tv_else_conditions_info, "field 'tvElseConditionsInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrCompileConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentLevel = null;
    target.tvConditions = null;
    target.tvConditionsName = null;
    target.etConditionsValue = null;
    target.tvConditionsTips = null;
    target.tvInputErrorTips = null;
    target.rlConditions = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.llOtherConditions = null;
    target.tvElseConditionsInfo = null;

    // Listener removal uses the kept views, because target.rlConditions, btnSave and btnDelete
    // were nulled just above.
    rlConditionsView.setOnClickListener(null);
    rlConditionsView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
