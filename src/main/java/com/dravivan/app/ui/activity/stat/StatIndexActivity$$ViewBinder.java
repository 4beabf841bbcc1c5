/*
 * Attaches the views of a StatIndexActivity layout to the activity's fields and detaches them
 * again. bind looks up each view by its resource id inside source, casts it to the field's
 * declared type and stores it on target. Four report entries also get a click listener that
 * forwards to target.onViewClicked, which tells them apart by view id. unbind sets the same
 * eighteen fields back to null, so it pairs with an earlier bind on the same target.
 */
package com.dravivan.app.ui.activity.stat;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.AutoNewLineLayout;

public class StatIndexActivity$$ViewBinder<T extends StatIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each pair of lines first finds a required view and then
    // casts it into the matching field.
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from source,
    // and castView throws when the found view is not the field's type; fields assigned before such
    // a failure keep their values.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
    target.rbToday = finder.castView(view, R.id.rb_today, "field 'rbToday'");
    view = finder.findRequiredView(source, R.id.rb_near_seven_day, "field 'rbNearSevenDay'");
    target.rbNearSevenDay = finder.castView(view, R.id.rb_near_seven_day, "field 'rbNearSevenDay'");
    view = finder.findRequiredView(source, R.id.rb_near_thirty_day, "field 'rbNearThirtyDay'");
    target.rbNearThirtyDay = finder.castView(view, R.id.rb_near_thirty_day, "field 'rbNearThirtyDay'");
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    target.tvBusinessAmount = finder.castView(view, R.id.tv_business_amount, "field 'tvBusinessAmount'");
    view = finder.findRequiredView(source, R.id.tv_last_business_amount, "field 'tvLastBusinessAmount'");
    target.tvLastBusinessAmount = finder.castView(view, R.id.tv_last_business_amount, "field 'tvLastBusinessAmount'");
    view = finder.findRequiredView(source, R.id.tv_profit_amount, "field 'tvProfitAmount'");
    target.tvProfitAmount = finder.castView(view, R.id.tv_profit_amount, "field 'tvProfitAmount'");
    view = finder.findRequiredView(source, R.id.tv_last_profit_amount, "field 'tvLastProfitAmount'");
    target.tvLastProfitAmount = finder.castView(view, R.id.tv_last_profit_amount, "field 'tvLastProfitAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_last_order_amount, "field 'tvLastOrderAmount'");
    target.tvLastOrderAmount = finder.castView(view, R.id.tv_last_order_amount, "field 'tvLastOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_member_total, "field 'tvMemberTotal'");
    target.tvMemberTotal = finder.castView(view, R.id.tv_member_total, "field 'tvMemberTotal'");
    view = finder.findRequiredView(source, R.id.tv_last_member_total, "field 'tvLastMemberTotal'");
    target.tvLastMemberTotal = finder.castView(view, R.id.tv_last_member_total, "field 'tvLastMemberTotal'");
    // The description names both the field and the method because this view feeds both; only the
    // field part is passed on to castView.
    view = finder.findRequiredView(source, R.id.tv_business_history, "field 'tvBusinessHistory' and method 'onViewClicked'");
    target.tvBusinessHistory = finder.castView(view, R.id.tv_business_history, "field 'tvBusinessHistory'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the reset posted
    // after the previous bound click has run, so a quick repeated tap starts one report screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded so onViewClicked can switch on its id; all four
        // report entries share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trade_report, "field 'tvTradeReport' and method 'onViewClicked'");
    target.tvTradeReport = finder.castView(view, R.id.tv_trade_report, "field 'tvTradeReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_merchandise_report, "field 'tvMerchandiseReport' and method 'onViewClicked'");
    target.tvMerchandiseReport = finder.castView(view, R.id.tv_merchandise_report, "field 'tvMerchandiseReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_member_report, "field 'tvMemberReport' and method 'onViewClicked'");
    target.tvMemberReport = finder.castView(view, R.id.tv_member_report, "field 'tvMemberReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_all, "field 'autoAll'");
    target.autoAll = finder.castView(view, R.id.auto_all, "field 'autoAll'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'");
  }

  @Override
  public void unbind(T target) {
    target.rbToday = null;
    target.rbNearSevenDay = null;
    target.rbNearThirtyDay = null;
    target.tabGroup = null;
    target.tvBusinessAmount = null;
    target.tvLastBusinessAmount = null;
    target.tvProfitAmount = null;
    target.tvLastProfitAmount = null;
    target.tvOrderAmount = null;
    target.tvLastOrderAmount = null;
    target.tvMemberTotal = null;
    target.tvLastMemberTotal = null;
    target.tvBusinessHistory = null;
    target.tvTradeReport = null;
    target.tvMerchandiseReport = null;
    target.tvMemberReport = null;
    target.autoAll = null;
    target.tvUpdateTime = null;
  }
}
