/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout under the given root view and stores
 * them straight in its fields, which therefore cannot be private. A missing id or a view of
 * another type throws while constructing, and the error names the quoted field.
 */
package com.dravivan.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;

/**
 * Binds OrderFragment's view fields by id. unbind() clears them and may run only once.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.prvOrderList = Utils.findRequiredViewAsType(source, R.id.prv_orderList, "field 'prvOrderList'", RecyclerView.class);
    target.commonLayout = Utils.findRequiredViewAsType(source, R.id.common_layout, "field 'commonLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The saved target doubles as the bound flag, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prvOrderList = null;
    target.commonLayout = null;
  }
}
