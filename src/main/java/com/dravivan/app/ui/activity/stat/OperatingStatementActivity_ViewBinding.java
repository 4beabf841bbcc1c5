package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds OperatingStatementActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class OperatingStatementActivity_ViewBinding implements Unbinder {
  private OperatingStatementActivity target;

  private View tvBillTypeView;
  private View tvDateView;
  private View tvRefundRecordView;

  @UiThread
  public OperatingStatementActivity_ViewBinding(OperatingStatementActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatingStatementActivity_ViewBinding(final OperatingStatementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_billType, "field 'tvBillType' and method 'onViewClicked'");
    target.tvBillType = Utils.castView(view, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    tvBillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.tvTotalRevenueValue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_value, "field 'tvTotalRevenueValue'", TextView.class);
    target.tvGrossProfitValue = Utils.findRequiredViewAsType(source, R.id.tv_gross_profit_value, "field 'tvGrossProfitValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_record, "field 'tvRefundRecord' and method 'onViewClicked'");
    target.tvRefundRecord = Utils.castView(view, R.id.tv_refund_record, "field 'tvRefundRecord'", TextView.class);
    tvRefundRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatingStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillType = null;
    target.tvDate = null;
    target.rlFirst = null;
    target.tvTotalRevenueValue = null;
    target.tvGrossProfitValue = null;
    target.tvRefundRecord = null;
    target.rvPayWay = null;

    tvBillTypeView.setOnClickListener(null);
    tvBillTypeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvRefundRecordView.setOnClickListener(null);
    tvRefundRecordView = null;
  }
}
