/*
 * Connects CateChargeManagerActivity's annotated fields to views found by id under a root view.
 * The add and delete views get click listeners that forward to onViewClicked. unbind later nulls
 * those fields and detaches the listeners; it can run only once per binding.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateChargeManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws IllegalStateException.
   */
  private CateChargeManagerActivity target;

  /**
   * These two views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131297321;
  private View view2131296363;

  @UiThread
  public CateChargeManagerActivity_ViewBinding(CateChargeManagerActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateChargeManagerActivity_ViewBinding(final CateChargeManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.tv_cateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cateName'", TextView.class);
    target.rv_practice = Utils.findRequiredViewAsType(source, R.id.rv_practice, "field 'rv_practice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addpractice, "field 'tv_addpractice' and method 'onViewClicked'");
    target.tv_addpractice = Utils.castView(view, R.id.tv_addpractice, "field 'tv_addpractice'", TextView.class);
    view2131297321 = view;
    // Butterknife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, then forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_selectall = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectall'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View because the activity only toggles their visibility.
    target.include_bottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'include_bottom'");
    target.view_line = Utils.findRequiredView(source, R.id.view_short_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CateChargeManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cateName = null;
    target.rv_practice = null;
    target.tv_addpractice = null;
    target.cb_selectall = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.include_bottom = null;
    target.view_line = null;

    // Listeners are cleared so these views stop holding a reference to the activity through the
    // forwarding callbacks.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
