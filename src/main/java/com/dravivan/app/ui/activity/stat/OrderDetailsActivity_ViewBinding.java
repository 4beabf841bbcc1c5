/*
 * Connects the view fields of OrderDetailsActivity to the views in its layout and later clears
 * them. The one-argument constructor searches from the activity window's decor view, and the
 * two-argument constructor looks up every id under the given root at once, so binding has to run
 * after the content view is set. Each lookup uses ButterKnife's required-view helpers, which throw
 * if the id is missing or the view has the wrong type, and the quoted field name goes into that
 * error message. unbind drops the target and nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the decor view as the root, so all ids below must sit somewhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message; the id is what the lookup
    // uses.
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Bound with findRequiredView, not the typed variant, so the field takes the view as a plain
    // View with no cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvDeskNo = Utils.findRequiredViewAsType(source, R.id.tv_desk_no, "field 'tvDeskNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Also a plain View, as with viewBottom above.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.ivShrinkState = Utils.findRequiredViewAsType(source, R.id.iv_shrink_state, "field 'ivShrinkState'", ImageView.class);
    target.llExRow = Utils.findRequiredViewAsType(source, R.id.ll_ex_row, "field 'llExRow'", LinearLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rlWaiter = Utils.findRequiredViewAsType(source, R.id.rl_waiter, "field 'rlWaiter'", RelativeLayout.class);
    target.tvTradingHour = Utils.findRequiredViewAsType(source, R.id.tv_trading_hour, "field 'tvTradingHour'", TextView.class);
    target.llTradingHour = Utils.findRequiredViewAsType(source, R.id.ll_trading_hour, "field 'llTradingHour'", LinearLayout.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.ll_payment_type, "field 'llPaymentType'", LinearLayout.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tvCashier'", TextView.class);
    target.llCashier = Utils.findRequiredViewAsType(source, R.id.ll_cashier, "field 'llCashier'", LinearLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.llRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'llRefundAmount'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.tvRefundCashier = Utils.findRequiredViewAsType(source, R.id.tv_refund_cashier, "field 'tvRefundCashier'", TextView.class);
    target.llRefundCashier = Utils.findRequiredViewAsType(source, R.id.ll_refund_cashier, "field 'llRefundCashier'", LinearLayout.class);
    target.tvRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_remark_desc, "field 'tvRemarkDesc'", TextView.class);
    // The field keeps its underscore name as declared in the activity; the quoted name in the
    // message has to match it.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    // The id tv_amount_received feeds the field tvReceivedAmout, so renaming one side does not
    // rename the other.
    target.tvReceivedAmout = Utils.findRequiredViewAsType(source, R.id.tv_amount_received, "field 'tvReceivedAmout'", TextView.class);
    target.rlAmountReceived = Utils.findRequiredViewAsType(source, R.id.rl_amount_received, "field 'rlAmountReceived'", RelativeLayout.class);
    target.rlUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.rl_unpaid_amount, "field 'rlUnpaidAmount'", RelativeLayout.class);
    // The last lookup; unbind clears the same fields in the same order.
    target.tvExRecepictRemark = Utils.findRequiredViewAsType(source, R.id.tv_ex_recepict_remark, "field 'tvExRecepictRemark'", TextView.class);
    target.llExRecepictRemark = Utils.findRequiredViewAsType(source, R.id.ll_ex_recepict_remark, "field 'llExRecepictRemark'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references; the fields stay null until a new binding is created.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding holds no
    // reference to the activity afterwards.
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object lives on; reading
    // these fields after unbind returns null.
    target.ivInvoice = null;
    target.llGoods = null;
    target.rlGoods = null;
    target.ivCut = null;
    target.tvTotal = null;
    target.tvDiscounts = null;
    target.tvAccounts = null;
    target.tvOrderNo = null;
    target.tvWaiter = null;
    target.tvRemark = null;
    target.llInfo = null;
    target.viewBottom = null;
    target.tvDeskNo = null;
    target.tvTime = null;
    target.viewLine = null;
    target.tvOrderAmount = null;
    target.ivShrinkState = null;
    target.llExRow = null;
    target.tvOrderState = null;
    target.rlWaiter = null;
    target.tvTradingHour = null;
    target.llTradingHour = null;
    target.tvPaymentType = null;
    target.llPaymentType = null;
    target.tvCashier = null;
    target.llCashier = null;
    target.tvRefundAmount = null;
    target.llRefundAmount = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;
    target.tvRefundCashier = null;
    target.llRefundCashier = null;
    target.tvRemarkDesc = null;
    target.ll_content = null;
    target.tvUnpaidAmount = null;
    target.tvReceivedAmout = null;
    target.rlAmountReceived = null;
    target.rlUnpaidAmount = null;
    target.tvExRecepictRemark = null;
    target.llExRecepictRemark = null;
  }
}
