/*
 * Connects HomeFragment's annotated fields and click handler to the views of a given root. The
 * constructor looks up each required view and casts it into the fragment's fields. It also gives
 * the authorization-code text and the check-record button listeners that forward to onViewClicked.
 * unbind nulls those fields and detaches the listeners, and it can run only once per binding.
 */
package com.dravivan.app.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131297343;

  private View view2131296353;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_authorization_code, "field 'tvAuthorizationCode' and method 'onViewClicked'");
    target.tvAuthorizationCode = Utils.castView(view, R.id.tv_authorization_code, "field 'tvAuthorizationCode'", TextView.class);
    view2131297343 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalRevenueInt = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_int, "field 'tvTotalRevenueInt'", TextView.class);
    target.tvTotalRevenueDecimal = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_decimal, "field 'tvTotalRevenueDecimal'", TextView.class);
    target.tvPaidInAmountInt = Utils.findRequiredViewAsType(source, R.id.tv_paid_in_amount_int, "field 'tvPaidInAmountInt'", TextView.class);
    target.tvPaidInAmountDecimal = Utils.findRequiredViewAsType(source, R.id.tv_paid_in_amount_decimal, "field 'tvPaidInAmountDecimal'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvNewMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_new_member_count, "field 'tvNewMemberCount'", TextView.class);
    target.ctlChartTab = Utils.findRequiredViewAsType(source, R.id.ctl_chart_tab, "field 'ctlChartTab'", CommonTabLayout.class);
    target.vpChart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'vpChart'", MyViewPager.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    // The button has no field in the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_check_record, "method 'onViewClicked'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvAuthorizationCode = null;
    target.tvDate = null;
    target.tvTotalRevenueInt = null;
    target.tvTotalRevenueDecimal = null;
    target.tvPaidInAmountInt = null;
    target.tvPaidInAmountDecimal = null;
    target.tvOrderNum = null;
    target.llMember = null;
    target.tvMemberCount = null;
    target.tvNewMemberCount = null;
    target.ctlChartTab = null;
    target.vpChart = null;
    target.srlContent = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
