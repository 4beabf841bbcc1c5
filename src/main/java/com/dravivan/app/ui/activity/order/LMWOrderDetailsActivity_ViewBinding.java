/*
 * Finds the order details screen's desk number, time, amount and state text views and its item
 * list in source by id, and assigns them to the activity's fields. unbind() sets them back to
 * null. There are no click bindings, so no views are kept apart from the target.
 */
package com.dravivan.app.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds LMWOrderDetailsActivity's view fields by id. unbind() clears them and may run only once.
 */
public class LMWOrderDetailsActivity_ViewBinding implements Unbinder {
  private LMWOrderDetailsActivity target;

  @UiThread
  public LMWOrderDetailsActivity_ViewBinding(LMWOrderDetailsActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LMWOrderDetailsActivity_ViewBinding(LMWOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the requested class, so a layout
    // mismatch fails here rather than later at first use.
    target.tvDeskNo = Utils.findRequiredViewAsType(source, R.id.tv_desk_no, "field 'tvDeskNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LMWOrderDetailsActivity target = this.target;
    // Only the first unbind() passes, because it nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeskNo = null;
    target.tvTime = null;
    target.tvOrderAmount = null;
    target.tvOrderState = null;
    target.rvItem = null;
  }
}
