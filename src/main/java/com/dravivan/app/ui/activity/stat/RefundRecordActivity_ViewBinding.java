package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds RefundRecordActivity's view fields by id. unbind() clears them and may run only once.
 */
public class RefundRecordActivity_ViewBinding implements Unbinder {
  private RefundRecordActivity target;

  @UiThread
  public RefundRecordActivity_ViewBinding(RefundRecordActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundRecordActivity_ViewBinding(RefundRecordActivity target, View source) {
    this.target = target;

    target.tvAmountAndNum = Utils.findRequiredViewAsType(source, R.id.tv_amount_and_num, "field 'tvAmountAndNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountAndNum = null;
    target.rvList = null;
  }
}
