/*
 * Binds the member-level edit screen: two text inputs, the upgrade-condition block and its labels,
 * and the save and delete buttons are pulled out of source by id into the activity's fields. The
 * upgrade-condition row and both buttons forward clicks to the single onViewClicked(View), which
 * receives the clicked view so it can tell them apart. unbind() clears every field and then
 * detaches the three listeners through the views kept in this class.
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
 * Binds MemberLevelCompileActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class MemberLevelCompileActivity_ViewBinding implements Unbinder {
  private MemberLevelCompileActivity target;

  /**
   * These three views are the same objects as the target fields that have listeners. They are held
   * here so unbind() can still reach them after the activity's fields are nulled.
   */
  private View rlUpgradeConditionsView;
  private View btnSaveView;
  private View btnDeleteView;

  @UiThread
  public MemberLevelCompileActivity_ViewBinding(MemberLevelCompileActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelCompileActivity_ViewBinding(final MemberLevelCompileActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view class makes the lookup throw, so the layout must contain every
    // id used here, each with a matching type.
    target.etLevelName = Utils.findRequiredViewAsType(source, R.id.et_level_name, "field 'etLevelName'", EditText.class);
    target.etEnjoyADiscount = Utils.findRequiredViewAsType(source, R.id.et_enjoy_a_discount, "field 'etEnjoyADiscount'", EditText.class);
    target.llUpgradeConditions = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_conditions, "field 'llUpgradeConditions'", LinearLayout.class);
    // rl_upgrade_conditions is bound as a RelativeLayout field, while ll_upgrade_conditions above
    // is a LinearLayout, and both ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_upgrade_conditions, "field 'rlUpgradeConditions' and method 'onViewClicked'");
    target.rlUpgradeConditions = Utils.castView(view, R.id.rl_upgrade_conditions, "field 'rlUpgradeConditions'", RelativeLayout.class);
    rlUpgradeConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConditionsName = Utils.findRequiredViewAsType(source, R.id.tv_conditions_name, "field 'tvConditionsName'", TextView.class);
    target.tvElseLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_else_level_info, "field 'tvElseLevelInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // A second click that arrives before the main thread has cycled is ignored, so a double tap on
    // save runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelCompileActivity target = this.target;
    // A second unbind() fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLevelName = null;
    target.etEnjoyADiscount = null;
    target.llUpgradeConditions = null;
    target.rlUpgradeConditions = null;
    target.tvConditionsName = null;
    target.tvElseLevelInfo = null;
    target.btnSave = null;
    target.btnDelete = null;

    // Listeners are removed last, because they capture target and would otherwise keep the
    // activity referenced by the views.
    rlUpgradeConditionsView.setOnClickListener(null);
    rlUpgradeConditionsView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
