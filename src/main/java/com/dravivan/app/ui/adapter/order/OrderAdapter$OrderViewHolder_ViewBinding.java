/*
 * Connects the views of one order row to the fields of `OrderAdapter.OrderViewHolder`, and clears
 * them on `unbind`. The constructor fills all nine fields from the `source` view, and `unbind`
 * nulls the same fields and drops the target. Each binding object can be unbound once.
 */
package com.dravivan.app.ui.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.app.ui.view.OrderExpandContentView;
import com.telvotra.app.ui.R;

public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.OrderViewHolder target;

  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout or the view has another
    // type. The error message uses the quoted field name, so the layout and these ids must stay in
    // step.
    target.order_expand_view = Utils.findRequiredViewAsType(source, R.id.order_expand_view, "field 'order_expand_view'", OrderExpandContentView.class);
    target.tvDeskNo = Utils.findRequiredViewAsType(source, R.id.tv_desk_no, "field 'tvDeskNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.ivShrinkState = Utils.findRequiredViewAsType(source, R.id.iv_shrink_state, "field 'ivShrinkState'", ImageView.class);
    target.llExRow = Utils.findRequiredViewAsType(source, R.id.ll_ex_row, "field 'llExRow'", LinearLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderViewHolder target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_expand_view = null;
    target.tvDeskNo = null;
    target.tvTime = null;
    target.viewLine = null;
    target.tvOrderAmount = null;
    target.ivShrinkState = null;
    target.llExRow = null;
    target.tvOrderState = null;
    target.ivInvoice = null;
  }
}
