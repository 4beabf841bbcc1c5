/*
 * Connects PrinterSelectedGoodsActivity's view fields to the views in its layout and forwards
 * cb_selectAll check changes to the activity's onCheckedChanged. The constructors look each view
 * up by id, and the required-view lookups fail with an exception naming the field when an id is
 * absent. unbind later clears every field and detaches the checkbox listener, and it may run only
 * once.
 */
package com.dravivan.app.ui.activity.printer;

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

public class PrinterSelectedGoodsActivity_ViewBinding implements Unbinder {
  private PrinterSelectedGoodsActivity target;

  /**
   * Kept so unbind can remove the checkbox listener after the activity's fields are cleared.
   */
  private View cbSelectAllView;

  @UiThread
  public PrinterSelectedGoodsActivity_ViewBinding(PrinterSelectedGoodsActivity target) {
    // With only an activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSelectedGoodsActivity_ViewBinding(final PrinterSelectedGoodsActivity target,
                                                     View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onCheckedChanged'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
    PrinterSelectedGoodsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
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
