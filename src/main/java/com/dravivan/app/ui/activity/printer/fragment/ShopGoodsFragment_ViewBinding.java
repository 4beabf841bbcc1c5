/*
 * Connects the fragment's annotated view fields to views in its inflated layout and forwards
 * changes of the select-all checkbox to its onCheckedChanged handler. The constructor must run
 * before the fragment touches these fields, and unbind releases them again.
 */
package com.dravivan.app.ui.activity.printer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  /**
   * Kept so that unbind can remove the checkbox listener after the fragment's own field has been
   * cleared.
   */
  private View cbSelectAllView;

  @UiThread
  public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and for the checkbox also the method, in the error
    // raised when a required view is missing or has another type.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onCheckedChanged'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.tvCheckSelected = Utils.findRequiredViewAsType(source, R.id.tv_check_selected, "field 'tvCheckSelected'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.includeFoumulaBar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'includeFoumulaBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.cbSelectAll = null;
    target.tvCheckSelected = null;
    target.tvSelected = null;
    target.btnLeft = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.includeFoumulaBar = null;

    ((CompoundButton) cbSelectAllView).setOnCheckedChangeListener(null);
    cbSelectAllView = null;
  }
}
