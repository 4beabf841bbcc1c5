/*
 * Wires StoreManageFragment's management screen. Twenty-two views get click listeners that all
 * forward to one onViewClicked handler. Eighteen of them are also stored as typed fragment fields,
 * two text views are stored only for display, and four views exist only as click sources. Every
 * clicked view is also kept in a binder field, so unbind can null the fragment fields first and
 * still detach all twenty-two listeners. The lookups run top to bottom, so a missing id stops
 * binding with the earlier fields and listeners already in place.
 */
package com.dravivan.app.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.LineTextView;

/**
 * Binds StoreManageFragment's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class StoreManageFragment_ViewBinding implements Unbinder {
  private StoreManageFragment target;

  /**
   * Twenty-two saved click sources, one per listener set in the constructor. The last four have no
   * fragment field, so these are the only references through which their listeners can be removed.
   */
  private View ivLogoView;
  private View tvStaffView;
  private View tvStaffAuthManageView;
  private View tvRecruitView;
  private View tvShareholderListView;
  private View tvRechargePresentedView;
  private View tvTakeOutView;
  private View tvCouponView;
  private View tvDeskView;
  private View tvDataView;
  private View tvCateView;
  private View tvMarketingView;
  private View tvPeriodReducedView;
  private View tvMemberView;
  private View tvAdvanceFunctionView;
  private View receiptSettingView;
  private View tvPosView;
  private View tvBusinessView;
  private View tvStoreQrView;
  private View tvOrderView;
  private View tvTakeNumberView;
  private View tvShopNoticeView;

  @UiThread
  public StoreManageFragment_ViewBinding(final StoreManageFragment target, View source) {
    // target is stored first so that unbind can check it; the listeners capture the final
    // parameter instead.
    this.target = target;

    // A single local is reused for each clickable view: it is found untyped, then cast whenever
    // the fragment also keeps it as a field.
    View view;
    // The quoted description names both the field and the handler, so an error for a missing
    // iv_logo points at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    // castView requires the view at this id to be an ImageView or a subclass; any other type
    // throws instead of being stored.
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // Every listener here debounces: a tap that lands while a click from any debouncing listener
    // is still pending is dropped, so a quick double tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same handler with the tapped view, so that view and its id are
        // the only things telling the twenty-two sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    // The layout must hold a LineTextView, or a subclass, at tv_staff; the same holds for every
    // field cast to LineTextView below.
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", LineTextView.class);
    tvStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff_auth_manage, "field 'tvStaffAuthManage' and method 'onViewClicked'");
    target.tvStaffAuthManage = Utils.castView(view, R.id.tv_staff_auth_manage, "field 'tvStaffAuthManage'", LineTextView.class);
    tvStaffAuthManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit' and method 'onViewClicked'");
    target.tvRecruit = Utils.castView(view, R.id.tv_recruit, "field 'tvRecruit'", LineTextView.class);
    tvRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLiaoMeiWei is display-only: it is stored without a listener, so the binder saves no view
    // for it and unbind only nulls the field.
    target.tvLiaoMeiWei = Utils.findRequiredViewAsType(source, R.id.tv_liao_mei_wei, "field 'tvLiaoMeiWei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shareholder_list, "field 'tvShareholderList' and method 'onViewClicked'");
    target.tvShareholderList = Utils.castView(view, R.id.tv_shareholder_list, "field 'tvShareholderList'", TextView.class);
    tvShareholderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStoreName, like tvLiaoMeiWei, only shows text and is found and typed in one call.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // tvRechargePresented, tvShareholderList, tvTakeOut, tvAdvanceFunction and receiptSetting are
    // cast to plain TextView, so any TextView subclass in the layout is accepted for them.
    view = Utils.findRequiredView(source, R.id.tv_recharge_presented, "field 'tvRechargePresented' and method 'onViewClicked'");
    target.tvRechargePresented = Utils.castView(view, R.id.tv_recharge_presented, "field 'tvRechargePresented'", TextView.class);
    tvRechargePresentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_out, "field 'tvTakeOut' and method 'onViewClicked'");
    target.tvTakeOut = Utils.castView(view, R.id.tv_take_out, "field 'tvTakeOut'", TextView.class);
    tvTakeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", LineTextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desk, "field 'tvDesk' and method 'onViewClicked'");
    target.tvDesk = Utils.castView(view, R.id.tv_desk, "field 'tvDesk'", LineTextView.class);
    tvDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", LineTextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", LineTextView.class);
    tvCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marketing, "field 'tvMarketing' and method 'onViewClicked'");
    target.tvMarketing = Utils.castView(view, R.id.tv_marketing, "field 'tvMarketing'", LineTextView.class);
    tvMarketingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_period_reduced, "field 'tvPeriodReduced' and method 'onViewClicked'");
    target.tvPeriodReduced = Utils.castView(view, R.id.tv_period_reduced, "field 'tvPeriodReduced'", LineTextView.class);
    tvPeriodReducedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", LineTextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance_function, "field 'tvAdvanceFunction' and method 'onViewClicked'");
    target.tvAdvanceFunction = Utils.castView(view, R.id.tv_advance_function, "field 'tvAdvanceFunction'", TextView.class);
    tvAdvanceFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_setting, "field 'receiptSetting' and method 'onViewClicked'");
    target.receiptSetting = Utils.castView(view, R.id.receipt_setting, "field 'receiptSetting'", TextView.class);
    receiptSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos' and method 'onViewClicked'");
    target.tvPos = Utils.castView(view, R.id.tv_pos, "field 'tvPos'", LineTextView.class);
    tvPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", LineTextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click sources only. The description mentions just the method,
    // nothing is cast or stored in the fragment, and the saved binder field is the sole reference
    // used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_store_qr, "method 'onViewClicked'");
    tvStoreQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_number, "method 'onViewClicked'");
    tvTakeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shop_notice is the last lookup, so a failure anywhere above leaves it without a listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_notice, "method 'onViewClicked'");
    tvShopNoticeView = view;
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
    StoreManageFragment target = this.target;
    // The target field is the binder's only state flag: once it is null, any further unbind throws
    // here before touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any clearing means even an unbind that stops partway cannot be
    // repeated.
    this.target = null;

    // All twenty fragment fields are nulled, including the two display-only ones; the four
    // click-only sources have no field to clear.
    target.ivLogo = null;
    target.tvStaff = null;
    target.tvStaffAuthManage = null;
    target.tvRecruit = null;
    target.tvLiaoMeiWei = null;
    target.tvShareholderList = null;
    target.tvStoreName = null;
    target.tvRechargePresented = null;
    target.tvTakeOut = null;
    target.tvCoupon = null;
    target.tvDesk = null;
    target.tvData = null;
    target.tvCate = null;
    target.tvMarketing = null;
    target.tvPeriodReduced = null;
    target.tvMember = null;
    target.tvAdvanceFunction = null;
    target.receiptSetting = null;
    target.tvPos = null;
    target.tvBusiness = null;

    // Listeners are detached through the saved views rather than the fragment fields, which are
    // already null, in the same order they were set. Each saved view is dropped right after.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvStaffView.setOnClickListener(null);
    tvStaffView = null;
    tvStaffAuthManageView.setOnClickListener(null);
    tvStaffAuthManageView = null;
    tvRecruitView.setOnClickListener(null);
    tvRecruitView = null;
    tvShareholderListView.setOnClickListener(null);
    tvShareholderListView = null;
    tvRechargePresentedView.setOnClickListener(null);
    tvRechargePresentedView = null;
    tvTakeOutView.setOnClickListener(null);
    tvTakeOutView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvDeskView.setOnClickListener(null);
    tvDeskView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvCateView.setOnClickListener(null);
    tvCateView = null;
    tvMarketingView.setOnClickListener(null);
    tvMarketingView = null;
    tvPeriodReducedView.setOnClickListener(null);
    tvPeriodReducedView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    tvAdvanceFunctionView.setOnClickListener(null);
    tvAdvanceFunctionView = null;
    receiptSettingView.setOnClickListener(null);
    receiptSettingView = null;
    tvPosView.setOnClickListener(null);
    tvPosView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    // These four views are reachable only through the binder, so without these lines their
    // listeners would keep pointing at the fragment after unbind.
    tvStoreQrView.setOnClickListener(null);
    tvStoreQrView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvTakeNumberView.setOnClickListener(null);
    tvTakeNumberView = null;
    tvShopNoticeView.setOnClickListener(null);
    tvShopNoticeView = null;
  }
}
