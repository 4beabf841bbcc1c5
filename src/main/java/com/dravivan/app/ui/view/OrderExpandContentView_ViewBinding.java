/*
 * Looks up each child view of an OrderExpandContentView by resource id, stores it in the view's
 * matching field, and clears those fields again in unbind. The lookups in the constructor need the
 * view hierarchy to already exist. unbind is the one place the references are released, and after
 * it this object holds no target. Every lookup is required, so the layout must contain each id
 * with a compatible type or construction fails.
 */
package com.dravivan.app.ui.view;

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

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one target from construction until unbind. The Unbinder interface lets the owner release
 * the bindings without knowing the field list.
 */
public class OrderExpandContentView_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null here as its already-cleared
   * marker.
   */
  private OrderExpandContentView target;

  @UiThread
  public OrderExpandContentView_ViewBinding(OrderExpandContentView target) {
    // Passes the target itself as the search root, so ids are looked up among the target's own
    // descendants; this compiles because the target is itself a View.
    this(target, target);
  }

  /**
   * source is the root searched for every id and may be a view other than target. The UiThread
   * annotation marks that the lookups belong on the main thread.
   */
  @UiThread
  public OrderExpandContentView_ViewBinding(OrderExpandContentView target, View source) {
    // Stored before the lookups so unbind can later reach the same object.
    this.target = target;

    // Each call finds the id under source and casts it to the given class. A missing id or a view
    // of another class throws with the quoted field name in the message, so renaming an id in the
    // layout without updating this list fails at construction time.
    target.rlWaiter = Utils.findRequiredViewAsType(source, R.id.rl_waiter, "field 'rlWaiter'", RelativeLayout.class);
    target.tvRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_remark_desc, "field 'tvRemarkDesc'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
    target.tvCanceler = Utils.findRequiredViewAsType(source, R.id.tv_canceler, "field 'tvCanceler'", TextView.class);
    target.llCanceler = Utils.findRequiredViewAsType(source, R.id.ll_canceler, "field 'llCanceler'", LinearLayout.class);
    target.tvAuthorizinger = Utils.findRequiredViewAsType(source, R.id.tv_authorizinger, "field 'tvAuthorizinger'", TextView.class);
    target.llAuthorizinger = Utils.findRequiredViewAsType(source, R.id.ll_authorizinger, "field 'llAuthorizinger'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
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
    // viewBottom is looked up without a type check, so any View subclass with this id is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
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
    // Typed as the ExpandableLayout library class, so the element with this id must be that widget
    // or a subclass of it.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.llExContent = Utils.findRequiredViewAsType(source, R.id.ll_ex_content, "field 'llExContent'", LinearLayout.class);
    target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    // The field keeps the spelling tvReceivedAmout but binds the id tv_amount_received, so search
    // by the id, not the field name, when editing the layout.
    target.tvReceivedAmout = Utils.findRequiredViewAsType(source, R.id.tv_amount_received, "field 'tvReceivedAmout'", TextView.class);
    target.rlAmountReceived = Utils.findRequiredViewAsType(source, R.id.rl_amount_received, "field 'rlAmountReceived'", RelativeLayout.class);
    target.rlUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.rl_unpaid_amount, "field 'rlUnpaidAmount'", RelativeLayout.class);
    target.tvExRecepictRemark = Utils.findRequiredViewAsType(source, R.id.tv_ex_recepict_remark, "field 'tvExRecepictRemark'", TextView.class);
    target.llExRecepictRemark = Utils.findRequiredViewAsType(source, R.id.ll_ex_recepict_remark, "field 'llExRecepictRemark'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields
   * below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderExpandContentView target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object drops its own reference and the check above catches any later
    // call.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the view keeps no
    // references to its children afterwards. This list must stay in step with the constructor when
    // a field is added or removed.
    target.rlWaiter = null;
    target.tvRemarkDesc = null;
    target.tvCancelTime = null;
    target.llCancelTime = null;
    target.tvCanceler = null;
    target.llCanceler = null;
    target.tvAuthorizinger = null;
    target.llAuthorizinger = null;
    target.tvCancelReason = null;
    target.llCancelReason = null;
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
    target.expandableLayout = null;
    target.llExContent = null;
    target.tvUnpaidAmount = null;
    target.tvReceivedAmout = null;
    target.rlAmountReceived = null;
    target.rlUnpaidAmount = null;
    target.tvExRecepictRemark = null;
    target.llExRecepictRemark = null;
  }
}
