/*
 * Wires ChargeManagerActivity to its views: the constructor looks up each annotated field by id
 * under a root view and sets it, and attaches debounced click listeners to the add and delete
 * views. unbind undoes all of it once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;

public class ChargeManagerActivity_ViewBinding implements Unbinder {
  private ChargeManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from this view; view2131296363 plays the same
   * role.
   */
  private View view2131296694;

  private View view2131296363;

  @UiThread
  public ChargeManagerActivity_ViewBinding(ChargeManagerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeManagerActivity_ViewBinding(final ChargeManagerActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view has the wrong type.
    target.rvChargelist = Utils.findRequiredViewAsType(source, R.id.rv_chargelist, "field 'rvChargelist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_charge, "field 'llAddCharge' and method 'onLlAddChargeClicked'");
    target.llAddCharge = Utils.castView(view, R.id.ll_add_charge, "field 'llAddCharge'", CustomBackgroundLinearLayout.class);
    view2131296694 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts
    // AddChargeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddChargeClicked();
      }
    });
    target.llNodataContent = Utils.findRequiredViewAsType(source, R.id.ll_nodata_content, "field 'llNodataContent'", LinearLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onBtnRightClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRightClicked();
      }
    });
    target.includeBottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'includeBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeManagerActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChargelist = null;
    target.llAddCharge = null;
    target.llNodataContent = null;
    target.cbSelectAll = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.includeBottom = null;

    // Removing the listeners stops the views from keeping references to the activity.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
