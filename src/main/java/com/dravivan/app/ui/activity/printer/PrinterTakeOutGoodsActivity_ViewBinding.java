/*
 * Attaches the takeout goods picker's views to fields of a PrinterTakeOutGoodsActivity and
 * forwards the select-all box's checked changes to its onCheckedChanged; unbind clears both.
 * Lookups are rooted at the given view, or at the window's decor view for the one-argument
 * constructor. Every lookup is required and throws IllegalStateException when the id is absent or
 * the class differs.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class PrinterTakeOutGoodsActivity_ViewBinding implements Unbinder {
  private PrinterTakeOutGoodsActivity target;

  /**
   * Kept apart from the activity's field, so unbind can remove the listener after that field is
   * nulled.
   */
  private View cbSelectAllView;

  @UiThread
  public PrinterTakeOutGoodsActivity_ViewBinding(PrinterTakeOutGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterTakeOutGoodsActivity_ViewBinding(final PrinterTakeOutGoodsActivity target,
      View source) {
    this.target = target;

    View view;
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
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // Bound as a plain View, so any view class under this id is accepted.
    target.includeFoumulaBar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'includeFoumulaBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind finds target already null and throws.
    PrinterTakeOutGoodsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from keeping its views reachable once the bindings are
    // cleared.
    target.recylerView = null;
    target.cbSelectAll = null;
    target.tvCheckSelected = null;
    target.tvSelected = null;
    target.btnLeft = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.llBtn = null;
    target.includeFoumulaBar = null;

    ((CompoundButton) cbSelectAllView).setOnCheckedChangeListener(null);
    cbSelectAllView = null;
  }
}
