/*
 * Binds the title TextView and the RecyclerView of CateListInChargeActivity into its fields by id
 * and adds no listeners. unbind nulls both fields and throws if called a second time.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateListInChargeActivity_ViewBinding implements Unbinder {
  private CateListInChargeActivity target;

  @UiThread
  public CateListInChargeActivity_ViewBinding(CateListInChargeActivity target) {
    // Uses the window's decor view as the root that the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateListInChargeActivity_ViewBinding(CateListInChargeActivity target, View source) {
    this.target = target;

    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tvChargeName'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateListInChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.tvChargeName = null;
    target.recylerView = null;
  }
}
