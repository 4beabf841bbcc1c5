/*
 * Connects TradeDetailsActivity's annotated view fields and its click handler to the inflated
 * layout through Butter Knife. The constructor looks up every view by id, assigns it into the
 * activity and hooks rl_check_details to onViewClicked. unbind reverses this, clearing each field
 * and the listener. unbind may be called only once per binding, after which the instance holds no
 * references.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class TradeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is also how a second unbind call is detected.
   */
  private TradeDetailsActivity target;

  /**
   * Kept apart from target.rlCheckDetails, so unbind can still detach the click listener after the
   * activity's field has been nulled.
   */
  private View rlCheckDetailsView;

  @UiThread
  public TradeDetailsActivity_ViewBinding(TradeDetailsActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailsActivity_ViewBinding(final TradeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvReceivedAmount = Utils.findRequiredViewAsType(source, R.id.tv_received_amount, "field 'tvReceivedAmount'", TextView.class);
    target.rlReceivedAmount = Utils.findRequiredViewAsType(source, R.id.rl_received_amount, "field 'rlReceivedAmount'", RelativeLayout.class);
    target.tvPayBank = Utils.findRequiredViewAsType(source, R.id.tv_pay_bank, "field 'tvPayBank'", TextView.class);
    target.rlPayBank = Utils.findRequiredViewAsType(source, R.id.rl_pay_bank, "field 'rlPayBank'", RelativeLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.rlCardNo = Utils.findRequiredViewAsType(source, R.id.rl_card_no, "field 'rlCardNo'", RelativeLayout.class);
    target.tvTradeSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_serial_no, "field 'tvTradeSerialNo'", TextView.class);
    target.rlTradeSerialNo = Utils.findRequiredViewAsType(source, R.id.rl_trade_serial_no, "field 'rlTradeSerialNo'", RelativeLayout.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
    target.rlTradeTime = Utils.findRequiredViewAsType(source, R.id.rl_trade_time, "field 'rlTradeTime'", RelativeLayout.class);
    // The check-details view is fetched untyped first because it serves both for the field cast
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_check_details, "field 'rlCheckDetails' and method 'onViewClicked'");
    target.rlCheckDetails = Utils.castView(view, R.id.rl_check_details, "field 'rlCheckDetails'", RelativeLayout.class);
    rlCheckDetailsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.rlPaymentType = Utils.findRequiredViewAsType(source, R.id.rl_payment_type, "field 'rlPaymentType'", RelativeLayout.class);
    target.tvPayRemark = Utils.findRequiredViewAsType(source, R.id.tv_pay_remark, "field 'tvPayRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailsActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayWay = null;
    target.tvPayWay = null;
    target.tvReceivedAmount = null;
    target.rlReceivedAmount = null;
    target.tvPayBank = null;
    target.rlPayBank = null;
    target.tvCardNo = null;
    target.rlCardNo = null;
    target.tvTradeSerialNo = null;
    target.rlTradeSerialNo = null;
    target.tvTradeTime = null;
    target.rlTradeTime = null;
    target.rlCheckDetails = null;
    target.tvPaymentType = null;
    target.rlPaymentType = null;
    target.tvPayRemark = null;

    // Detaching the listener removes the anonymous listener's reference back to the activity.
    rlCheckDetailsView.setOnClickListener(null);
    rlCheckDetailsView = null;
  }
}
