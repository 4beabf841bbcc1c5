/*
 * Binds EnterpriseDataActivity's title bar, summary text fields and ranking list, and sends clicks
 * on the back, title date, bill type and sell report detail views to its onViewClicked(View). Each
 * of the four clickable views is both an activity field and a click target: it is found once, cast
 * once, and a private copy is kept here. Display-only views are bound with findRequiredViewAsType.
 * unbind() nulls all eleven fields, removes the four listeners through the private copies, and
 * throws if called a second time.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds EnterpriseDataActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class EnterpriseDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(); null here means the bindings are gone.
   */
  private EnterpriseDataActivity target;

  /**
   * Private references to the four clickable views; they alias ivBack, tvTitleDate, tvBillType and
   * tvSellReportDetail on the activity.
   */
  private View ivBackView;
  private View tvTitleDateView;
  private View tvBillTypeView;
  private View tvSellReportDetailView;

  @UiThread
  public EnterpriseDataActivity_ViewBinding(EnterpriseDataActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong widget type makes Utils throw IllegalStateException partway through,
   * with earlier fields and listeners already set.
   */
  @UiThread
  public EnterpriseDataActivity_ViewBinding(final EnterpriseDataActivity target, View source) {
    this.target = target;

    View view;
    // iv_back must be an ImageView, because it is cast to the type of the ivBack field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each click is debounced and passed to the shared onViewClicked(View), which must switch on
    // the view's id to act.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_date, "field 'tvTitleDate' and method 'onViewClicked'");
    target.tvTitleDate = Utils.castView(view, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    tvTitleDateView = view;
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
    // The fields from here up to tv_sell_report_detail are display-only and get no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrderFoodPeople = Utils.findRequiredViewAsType(source, R.id.tv_order_food_people, "field 'tvOrderFoodPeople'", TextView.class);
    target.tvCateSellSummary = Utils.findRequiredViewAsType(source, R.id.tv_cate_sell_summary, "field 'tvCateSellSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_report_detail, "field 'tvSellReportDetail' and method 'onViewClicked'");
    target.tvSellReportDetail = Utils.castView(view, R.id.tv_sell_report_detail, "field 'tvSellReportDetail'", TextView.class);
    tvSellReportDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ranking list is bound last; it must be a RecyclerView or the cast in Utils throws.
    target.rvFoodRankings = Utils.findRequiredViewAsType(source, R.id.rv_food_rankings, "field 'rvFoodRankings'", RecyclerView.class);
  }

  /**
   * Reads and nulls target first, so a repeated call throws instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleDate = null;
    target.tvBillType = null;
    target.rlTitle = null;
    target.tvAmount = null;
    target.tvTotalQuantity = null;
    target.tvGoodsNum = null;
    target.tvOrderFoodPeople = null;
    target.tvCateSellSummary = null;
    target.tvSellReportDetail = null;
    target.rvFoodRankings = null;

    // Listeners are detached through the private copies, because the matching activity fields were
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleDateView.setOnClickListener(null);
    tvTitleDateView = null;
    tvBillTypeView.setOnClickListener(null);
    tvBillTypeView = null;
    tvSellReportDetailView.setOnClickListener(null);
    tvSellReportDetailView = null;
  }
}
