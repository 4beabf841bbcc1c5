/*
 * Binds EnterpriseFinancialStatementActivity's report texts and summary list, and routes clicks on
 * five views to its onViewClicked(View). Two of the clickable views, tv_title_date and
 * tv_billType, are also activity fields. iv_back, tv_export_report and tv_sell_report_detail are
 * bound only for clicks and are kept solely in this binder. The constructor looks up every view
 * under one root and throws if any id is missing or has the wrong type. unbind() nulls the twelve
 * activity fields, then detaches all five listeners, and may run only once.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds EnterpriseFinancialStatementActivity's view fields by id and sets its click listeners.
 * unbind() clears the fields, removes the listeners and may run only once.
 */
public class EnterpriseFinancialStatementActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there turns a second call into an IllegalStateException.
   */
  private EnterpriseFinancialStatementActivity target;

  /**
   * tvTitleDateView and tvBillTypeView alias activity fields. The other three are the only
   * references this code keeps to those views.
   */
  private View tvTitleDateView;
  private View tvBillTypeView;
  private View ivBackView;
  private View tvExportReportView;
  private View tvSellReportDetailView;

  @UiThread
  public EnterpriseFinancialStatementActivity_ViewBinding(EnterpriseFinancialStatementActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so a failure in Utils leaves earlier fields and listeners in place and
   * later ones unset.
   */
  @UiThread
  public EnterpriseFinancialStatementActivity_ViewBinding(final EnterpriseFinancialStatementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_date, "field 'tvTitleDate' and method 'onViewClicked'");
    target.tvTitleDate = Utils.castView(view, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    tvTitleDateView = view;
    // Debounced: the enable flag is shared by every DebouncingOnClickListener, so rapid taps, even
    // on different views here, reach the handler once until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billType, "field 'tvBillType' and method 'onViewClicked'");
    target.tvBillType = Utils.castView(view, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    tvBillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ten views from tv_revenue to rv_summary are display-only and get no click listener.
    target.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
    target.tvSettlementPrice = Utils.findRequiredViewAsType(source, R.id.tv_settlement_price, "field 'tvSettlementPrice'", TextView.class);
    target.tvCopies = Utils.findRequiredViewAsType(source, R.id.tv_copies, "field 'tvCopies'", TextView.class);
    target.tvOrderFoodPeople = Utils.findRequiredViewAsType(source, R.id.tv_order_food_people, "field 'tvOrderFoodPeople'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvCateSellSummary = Utils.findRequiredViewAsType(source, R.id.tv_cate_sell_summary, "field 'tvCateSellSummary'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    // iv_back is not stored on the activity, so the handler can recognise it only by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_export_report is required: if it is not in the layout, construction throws, even though
    // no field refers to it.
    view = Utils.findRequiredView(source, R.id.tv_export_report, "method 'onViewClicked'");
    tvExportReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_report_detail, "method 'onViewClicked'");
    tvSellReportDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a repeated call throws rather than clearing
   * the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFinancialStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDate = null;
    target.tvBillType = null;
    target.tvRevenue = null;
    target.tvAmount = null;
    target.tvTotalQuantity = null;
    target.tvSettlementPrice = null;
    target.tvCopies = null;
    target.tvOrderFoodPeople = null;
    target.tvGoodsNum = null;
    target.tvCateSellSummary = null;
    target.tvGoodsName = null;
    target.rvSummary = null;

    // The private references are used because the two aliased activity fields were nulled above
    // and the other three views were never on the activity.
    tvTitleDateView.setOnClickListener(null);
    tvTitleDateView = null;
    tvBillTypeView.setOnClickListener(null);
    tvBillTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExportReportView.setOnClickListener(null);
    tvExportReportView = null;
    tvSellReportDetailView.setOnClickListener(null);
    tvSellReportDetailView = null;
  }
}
