/*
 * Connects the view fields of RefundDetailsActivity to the views in its layout and routes clicks
 * on the check-details row to the activity's onViewClicked. Every id is looked up right away under
 * the given root, and a missing view or a wrong type throws, with the field name in the message.
 * The clicked row is kept in its own field so that unbind can remove its listener; unbind also
 * nulls every field, and a second call throws IllegalStateException.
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

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  /**
   * Holds the clickable row separately from the activity's field, because unbind nulls that field
   * but still has to detach the listener.
   */
  private View rlCheckDetailsView;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Searches from the window's decor view, so binding has to follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.rlRefundAmount = Utils.findRequiredViewAsType(source, R.id.rl_refund_amount, "field 'rlRefundAmount'", RelativeLayout.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.rlRefundType = Utils.findRequiredViewAsType(source, R.id.rl_refund_type, "field 'rlRefundType'", RelativeLayout.class);
    target.tvRefundSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_serial_no, "field 'tvRefundSerialNo'", TextView.class);
    target.rlRefundSerialNo = Utils.findRequiredViewAsType(source, R.id.rl_refund_serial_no, "field 'rlRefundSerialNo'", RelativeLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.rl_check_details, "field 'rlCheckDetails' and method 'onViewClicked'");
    // Casts the view already found instead of looking it up again; a view that is not a
    // RelativeLayout throws here.
    target.rlCheckDetails = Utils.castView(view, R.id.rl_check_details, "field 'rlCheckDetails'", RelativeLayout.class);
    rlCheckDetailsView = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated clicks in quick succession, so
    // a double tap does not start the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target parameter is captured, so the listener keeps a reference to the
        // activity until unbind removes it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A repeated unbind finds target already null and throws, so bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayWay = null;
    target.tvPayWay = null;
    target.tvRefundAmount = null;
    target.rlRefundAmount = null;
    target.tvRefundType = null;
    target.rlRefundType = null;
    target.tvRefundSerialNo = null;
    target.rlRefundSerialNo = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.rlCheckDetails = null;

    // Removing the listener drops the anonymous listener, which captured the activity, from the
    // row before the row reference is cleared.
    rlCheckDetailsView.setOnClickListener(null);
    rlCheckDetailsView = null;
  }
}
