/*
 * Connects DeskManagerActivity's annotated fields to views in its layout and sends clicks on the
 * settings, add and delete views to onViewClicked through debouncing listeners. unbind reverses
 * this by nulling each field and removing those three listeners. A second unbind call throws.
 */
package com.dravivan.app.ui.activity.desk;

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

public class DeskManagerActivity_ViewBinding implements Unbinder {
  private DeskManagerActivity target;

  private View viewTvDeskSet;
  private View viewTvDeskAdd;
  private View viewBtnRight;

  @UiThread
  public DeskManagerActivity_ViewBinding(DeskManagerActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeskManagerActivity_ViewBinding(final DeskManagerActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws, naming the field and method in its message, if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_desk_set, "field 'tvDeskSet' and method 'onViewClicked'");
    target.tvDeskSet = Utils.castView(view, R.id.tv_desk_set, "field 'tvDeskSet'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewTvDeskSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desk_add, "field 'tvDeskAdd' and method 'onViewClicked'");
    target.tvDeskAdd = Utils.castView(view, R.id.tv_desk_add, "field 'tvDeskAdd'", TextView.class);
    viewTvDeskAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have fields only, no click handling.
    target.rbArea = Utils.findRequiredViewAsType(source, R.id.rb_area, "field 'rbArea'", CheckBox.class);
    target.rbNums = Utils.findRequiredViewAsType(source, R.id.rb_nums, "field 'rbNums'", CheckBox.class);
    target.llResidentItem = Utils.findRequiredViewAsType(source, R.id.ll_resident_item, "field 'llResidentItem'", LinearLayout.class);
    target.rvDesk = Utils.findRequiredViewAsType(source, R.id.rv_desk, "field 'rvDesk'", RecyclerView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast, since only its visibility is used.
    target.include_bottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'include_bottom'");
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeskManagerActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeskSet = null;
    target.tvDeskAdd = null;
    target.rbArea = null;
    target.rbNums = null;
    target.llResidentItem = null;
    target.rvDesk = null;
    target.rvStatus = null;
    target.cbSelectAll = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.include_bottom = null;
    target.llItemContent = null;

    // Removing the listeners drops their references to the activity, whose fields were already
    // nulled above.
    viewTvDeskSet.setOnClickListener(null);
    viewTvDeskSet = null;
    viewTvDeskAdd.setOnClickListener(null);
    viewTvDeskAdd = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
