/*
 * Binds a category label, a standard row, a type label, a recycler list, an add-group container,
 * an add-group row and a save button into the activity. Three of these views (the standard row,
 * the save button and the add-group row) share one onViewClicked(View) handler, which gets the
 * clicked view as its argument. Each clickable view is also held here so unbind can detach its
 * listener after nulling the activity's fields. The list and the add-group container get no
 * listeners, so unbind only nulls their fields.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds StandardActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class StandardActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private StandardActivity target;

  /**
   * These three kept references must match the three setOnClickListener calls in the constructor
   * one for one.
   */
  private View rlStandardView;
  private View btnSaveView;
  private View rlAddStandardGroupView;

  @UiThread
  public StandardActivity_ViewBinding(StandardActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardActivity_ViewBinding(final StandardActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id throws during construction, before any listener
    // is set.
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    rlStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStandardType = Utils.findRequiredViewAsType(source, R.id.tv_standard_type, "field 'tvStandardType'", TextView.class);
    // Bound only as a field; any adapter or layout manager is left to the activity.
    target.rvStandardList = Utils.findRequiredViewAsType(source, R.id.rv_standard_list, "field 'rvStandardList'", RecyclerView.class);
    // llAddStandardGroup and rlAddStandardGroup are separate ids; only the latter is clickable.
    target.llAddStandardGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_standard_group, "field 'llAddStandardGroup'", LinearLayout.class);
    // The order of these lookups does not matter, since each one reads the source tree on its own.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_standard_group, "field 'rlAddStandardGroup' and method 'onViewClicked'");
    target.rlAddStandardGroup = Utils.castView(view, R.id.rl_add_standard_group, "field 'rlAddStandardGroup'", RelativeLayout.class);
    rlAddStandardGroupView = view;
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
    StandardActivity target = this.target;
    // Throws on a repeated call, because the kept view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCateName = null;
    target.rlStandard = null;
    target.tvStandardType = null;
    target.rvStandardList = null;
    target.llAddStandardGroup = null;
    target.btnSave = null;
    target.rlAddStandardGroup = null;

    // Listeners are removed through the kept references, since the matching fields on target were
    // nulled above.
    rlStandardView.setOnClickListener(null);
    rlStandardView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlAddStandardGroupView.setOnClickListener(null);
    rlAddStandardGroupView = null;
  }
}
