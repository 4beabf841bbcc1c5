package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;

/**
 * Binds OperatingStatementDetailsActivity's view fields by id. unbind() clears them and may run
 * only once.
 */
public class OperatingStatementDetailsActivity_ViewBinding implements Unbinder {
  private OperatingStatementDetailsActivity target;

  @UiThread
  public OperatingStatementDetailsActivity_ViewBinding(OperatingStatementDetailsActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatingStatementDetailsActivity_ViewBinding(OperatingStatementDetailsActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvAmountAndNum = Utils.findRequiredViewAsType(source, R.id.tv_amount_and_num, "field 'tvAmountAndNum'", TextView.class);
    target.tvReceiptWay = Utils.findRequiredViewAsType(source, R.id.tv_receipt_way, "field 'tvReceiptWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatingStatementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvList = null;
    target.tvAmountAndNum = null;
    target.tvReceiptWay = null;
  }
}
