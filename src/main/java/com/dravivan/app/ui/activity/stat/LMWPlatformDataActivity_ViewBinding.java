/*
 * Binds LMWPlatformDataActivity's title date, title bar, income and hour texts and food ranking
 * list, and sends clicks on five views to its onViewClicked(View). Only tv_title_date is both a
 * field and a click target. iv_back, tv_details_of_food_sales, tv_flow_details and
 * btn_export_report are bound for clicks alone and kept only in this binder. The constructor looks
 * up every id under one root and throws if any is missing or has the wrong type. unbind() nulls
 * the ten activity fields, removes all five listeners, and may run only once.
 */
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
 * Binds LMWPlatformDataActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class LMWPlatformDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what makes a second unbind() throw.
   */
  private LMWPlatformDataActivity target;

  /**
   * tvTitleDateView aliases target.tvTitleDate. The other four are the only references kept to
   * those views.
   */
  private View tvTitleDateView;
  private View ivBackView;
  private View tvDetailsOfFoodSalesView;
  private View tvFlowDetailsView;
  private View btnExportReportView;

  @UiThread
  public LMWPlatformDataActivity_ViewBinding(LMWPlatformDataActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so a failure in Utils leaves the bindings made before it in place and
   * the later ones unset.
   */
  @UiThread
  public LMWPlatformDataActivity_ViewBinding(final LMWPlatformDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_date, "field 'tvTitleDate' and method 'onViewClicked'");
    target.tvTitleDate = Utils.castView(view, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    tvTitleDateView = view;
    // Debounced and forwarded with the clicked view, since all five listeners share
    // onViewClicked(View) and it must switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from rl_title to rv_food_rankings are display-only and get no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAmountAndNum = Utils.findRequiredViewAsType(source, R.id.tv_amount_and_num, "field 'tvAmountAndNum'", TextView.class);
    target.tvIdleHours = Utils.findRequiredViewAsType(source, R.id.tv_idle_hours, "field 'tvIdleHours'", TextView.class);
    target.tvBusyHour = Utils.findRequiredViewAsType(source, R.id.tv_busy_hour, "field 'tvBusyHour'", TextView.class);
    target.tvIdleHoursIncome = Utils.findRequiredViewAsType(source, R.id.tv_idle_hours_income, "field 'tvIdleHoursIncome'", TextView.class);
    target.tvBusyHourIncome = Utils.findRequiredViewAsType(source, R.id.tv_busy_hour_income, "field 'tvBusyHourIncome'", TextView.class);
    target.tvPlatformSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_platform_subsidies, "field 'tvPlatformSubsidies'", TextView.class);
    target.rvFoodRankings = Utils.findRequiredViewAsType(source, R.id.rv_food_rankings, "field 'rvFoodRankings'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a cast, so any View type in the layout works here. The id is still required,
    // or construction throws.
    view = Utils.findRequiredView(source, R.id.tv_details_of_food_sales, "method 'onViewClicked'");
    tvDetailsOfFoodSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_details, "method 'onViewClicked'");
    tvFlowDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is done, so btn_export_report may be any View type; the handler sees it only as a
    // View.
    view = Utils.findRequiredView(source, R.id.btn_export_report, "method 'onViewClicked'");
    btnExportReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls target first, so a repeated call throws rather than clearing the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LMWPlatformDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDate = null;
    target.rlTitle = null;
    target.tvDate = null;
    target.tvAmountAndNum = null;
    target.tvIdleHours = null;
    target.tvBusyHour = null;
    target.tvIdleHoursIncome = null;
    target.tvBusyHourIncome = null;
    target.tvPlatformSubsidies = null;
    target.rvFoodRankings = null;

    // Listeners are detached through the private copies, because target.tvTitleDate was nulled
    // above and the other four views were never on the activity.
    tvTitleDateView.setOnClickListener(null);
    tvTitleDateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDetailsOfFoodSalesView.setOnClickListener(null);
    tvDetailsOfFoodSalesView = null;
    tvFlowDetailsView.setOnClickListener(null);
    tvFlowDetailsView = null;
    btnExportReportView.setOnClickListener(null);
    btnExportReportView = null;
  }
}
