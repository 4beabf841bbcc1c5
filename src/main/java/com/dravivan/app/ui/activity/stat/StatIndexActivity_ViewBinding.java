package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.AutoNewLineLayout;

/**
 * Binds StatIndexActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class StatIndexActivity_ViewBinding implements Unbinder {
  private StatIndexActivity target;

  private View tvBusinessHistoryView;
  private View tvTradeReportView;
  private View tvMerchandiseReportView;
  private View tvMemberReportView;

  @UiThread
  public StatIndexActivity_ViewBinding(StatIndexActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatIndexActivity_ViewBinding(final StatIndexActivity target, View source) {
    this.target = target;

    View view;
    target.tvBusinessAmount = Utils.findRequiredViewAsType(source, R.id.tv_business_amount, "field 'tvBusinessAmount'", TextView.class);
    target.tvLastBusinessAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_business_amount, "field 'tvLastBusinessAmount'", TextView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvProfitAmount'", TextView.class);
    target.tvLastProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_profit_amount, "field 'tvLastProfitAmount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvLastOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_order_amount, "field 'tvLastOrderAmount'", TextView.class);
    target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
    target.tvLastMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_member_total, "field 'tvLastMemberTotal'", TextView.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbNearSevenDay = Utils.findRequiredViewAsType(source, R.id.rb_near_seven_day, "field 'rbNearSevenDay'", RadioButton.class);
    target.rbNearThirtyDay = Utils.findRequiredViewAsType(source, R.id.rb_near_thirty_day, "field 'rbNearThirtyDay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_business_history, "field 'tvBusinessHistory' and method 'onViewClicked'");
    target.tvBusinessHistory = Utils.castView(view, R.id.tv_business_history, "field 'tvBusinessHistory'", TextView.class);
    tvBusinessHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_report, "field 'tvTradeReport' and method 'onViewClicked'");
    target.tvTradeReport = Utils.castView(view, R.id.tv_trade_report, "field 'tvTradeReport'", TextView.class);
    tvTradeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchandise_report, "field 'tvMerchandiseReport' and method 'onViewClicked'");
    target.tvMerchandiseReport = Utils.castView(view, R.id.tv_merchandise_report, "field 'tvMerchandiseReport'", TextView.class);
    tvMerchandiseReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_report, "field 'tvMemberReport' and method 'onViewClicked'");
    target.tvMemberReport = Utils.castView(view, R.id.tv_member_report, "field 'tvMemberReport'", TextView.class);
    tvMemberReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoAll = Utils.findRequiredViewAsType(source, R.id.auto_all, "field 'autoAll'", AutoNewLineLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessAmount = null;
    target.tvLastBusinessAmount = null;
    target.tvProfitAmount = null;
    target.tvLastProfitAmount = null;
    target.tvOrderAmount = null;
    target.tvLastOrderAmount = null;
    target.tvMemberTotal = null;
    target.tvLastMemberTotal = null;
    target.tabGroup = null;
    target.rbToday = null;
    target.rbNearSevenDay = null;
    target.rbNearThirtyDay = null;
    target.tvBusinessHistory = null;
    target.tvTradeReport = null;
    target.tvMerchandiseReport = null;
    target.tvMemberReport = null;
    target.autoAll = null;
    target.tvUpdateTime = null;

    tvBusinessHistoryView.setOnClickListener(null);
    tvBusinessHistoryView = null;
    tvTradeReportView.setOnClickListener(null);
    tvTradeReportView = null;
    tvMerchandiseReportView.setOnClickListener(null);
    tvMerchandiseReportView = null;
    tvMemberReportView.setOnClickListener(null);
    tvMemberReportView = null;
  }
}
