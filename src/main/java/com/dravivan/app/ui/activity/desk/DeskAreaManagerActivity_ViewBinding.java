/*
 * Connects DeskAreaManagerActivity's view fields to views found by id under a source view and
 * attaches click handlers, and detaches both in unbind. The one-argument constructor uses the
 * activity window's decor view as the source. The add, default-area and delete views get debounced
 * listeners that all forward to onViewClicked, and they are kept in fields so unbind can remove
 * those listeners. A required id that is missing from the layout makes construction throw.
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

public class DeskAreaManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private DeskAreaManagerActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View tvAddAreaView;
  private View llDefaultAreaView;
  private View btnRightView;

  @UiThread
  public DeskAreaManagerActivity_ViewBinding(DeskAreaManagerActivity target) {
    // Binds against the whole window content, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeskAreaManagerActivity_ViewBinding(final DeskAreaManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_add_area, "field 'tvAddArea' and method 'onViewClicked'");
    target.tvAddArea = Utils.castView(view, R.id.tv_add_area, "field 'tvAddArea'", TextView.class);
    tvAddAreaView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_area, "field 'llDefaultArea' and method 'onViewClicked'");
    target.llDefaultArea = Utils.castView(view, R.id.ll_default_area, "field 'llDefaultArea'", LinearLayout.class);
    llDefaultAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultAreaDesc = Utils.findRequiredViewAsType(source, R.id.tv_default_area_desc, "field 'tvDefaultAreaDesc'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvCheckSelected = Utils.findRequiredViewAsType(source, R.id.tv_check_selected, "field 'tvCheckSelected'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultAreaDeskCount = Utils.findRequiredViewAsType(source, R.id.tv_default_area_desk_count, "field 'tvDefaultAreaDeskCount'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // Bound as a plain View with no cast, since the activity only toggles its visibility.
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeskAreaManagerActivity target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity.
    this.target = null;

    target.tvAddArea = null;
    target.llDefaultArea = null;
    target.tvDefaultAreaDesc = null;
    target.cbSelectAll = null;
    target.tvCheckSelected = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.tvDefaultAreaDeskCount = null;
    target.recylerView = null;
    target.include_foumula_bar = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous handlers.
    tvAddAreaView.setOnClickListener(null);
    tvAddAreaView = null;
    llDefaultAreaView.setOnClickListener(null);
    llDefaultAreaView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
