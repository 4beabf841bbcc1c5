/*
 * Finds the four TextViews of a sales-summary row by id and stores them in the holder's fields.
 * unbind clears those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class EnterpriseSellSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnterpriseSellSummaryAdapter.ViewHolder target;

  @UiThread
  public EnterpriseSellSummaryAdapter$ViewHolder_ViewBinding(
      EnterpriseSellSummaryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or not a TextView; the quoted field name is
    // used in that error.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCopies = Utils.findRequiredViewAsType(source, R.id.tv_copies, "field 'tvCopies'", TextView.class);
    target.tvSettlementPrice = Utils.findRequiredViewAsType(source, R.id.tv_settlement_price, "field 'tvSettlementPrice'", TextView.class);
    target.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSellSummaryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvCopies = null;
    target.tvSettlementPrice = null;
    target.tvRevenue = null;
  }
}
