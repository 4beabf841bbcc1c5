/*
 * Wires StoreManageActivity's screen. The constructor finds each required view under source,
 * stores typed references in the activity's fields, and attaches a debounced click listener that
 * forwards every click, with the clicked view, to the activity's single onViewClicked method. The
 * binding also keeps its own untyped reference to every clickable view, including four that have
 * no activity field. unbind() needs these references to detach the listeners after the activity's
 * fields are nulled. The constructor must complete before unbind(), both run on the UI thread, and
 * unbind() succeeds once per binding.
 */
package com.dravivan.app.ui.activity;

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
 * Binds StoreManageActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class StoreManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); its null state is what makes a second
   * unbind() throw.
   */
  private StoreManageActivity target;

  /**
   * Holds each clickable view as a plain View so unbind() can remove its listener without going
   * through the activity; there is one field per listener set in the constructor, twenty-two in
   * all.
   */
  private View receiptSettingView;
  private View tvRechargePresentedView;
  private View tvAdvanceFunctionView;
  private View tvBusinessView;
  private View tvPosView;
  private View tvCateView;
  private View tvDeskView;
  private View tvTakeOutView;
  private View ivLogoView;
  private View tvShareholderListView;
  private View tvStaffAuthManageView;
  private View tvStaffView;
  private View tvDataView;
  private View tvRecruitView;
  private View tvMarketingView;
  private View tvPeriodReducedView;
  private View tvMemberView;
  private View tvCouponView;
  /**
   * From here down, the four views have a click listener but no field on the activity, so these
   * references are the only handles unbind() has on them.
   */
  private View tvStoreQrView;
  private View tvTakeNumberView;
  private View tvShopNoticeView;
  private View tvOrderView;

  /**
   * Used when an activity binds to itself; delegates to the two-argument constructor with the
   * window's decor view as the search root.
   */
  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it; that capture keeps the
   * activity reachable from the views until unbind() removes the listeners.
   */
  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each is first found as a plain View so the listener can be
    // set on it, then cast for the activity's typed field.
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses; findRequiredView fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.receipt_setting, "field 'receiptSetting' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the field name if it is of
    // another class, so the field is never assigned a view of the wrong type.
    target.receiptSetting = Utils.castView(view, R.id.receipt_setting, "field 'receiptSetting'", TextView.class);
    receiptSettingView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run on
    // the main thread. Because that flag is shared by all these listeners, a quick double tap,
    // even across two rows, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked receives the view itself and
        // must distinguish the twenty-two sources by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_presented, "field 'tvRechargePresented' and method 'onViewClicked'");
    target.tvRechargePresented = Utils.castView(view, R.id.tv_recharge_presented, "field 'tvRechargePresented'", TextView.class);
    tvRechargePresentedView = view;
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
    // tvBusiness is cast to LineTextView, not TextView; if the layout element under this id is of
    // another class, castView fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", LineTextView.class);
    tvBusinessView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", LineTextView.class);
    tvCateView = view;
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
    // castView's class argument must match what the layout provides for tv_take_out; here it is
    // TextView, while the rows around it use LineTextView.
    view = Utils.findRequiredView(source, R.id.tv_take_out, "field 'tvTakeOut' and method 'onViewClicked'");
    target.tvTakeOut = Utils.castView(view, R.id.tv_take_out, "field 'tvTakeOut'", TextView.class);
    tvTakeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStoreName is display-only: it gets a typed field but no listener and no View field in the
    // binding, so unbind() only nulls it.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // ivLogo is the one ImageView that forwards clicks; it goes through the same find, cast, store
    // and listen sequence as the text rows.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tvStoreName, tvLiaoMeiWei is bound for display only and needs no listener cleanup.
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
    view = Utils.findRequiredView(source, R.id.tv_staff_auth_manage, "field 'tvStaffAuthManage' and method 'onViewClicked'");
    target.tvStaffAuthManage = Utils.castView(view, R.id.tv_staff_auth_manage, "field 'tvStaffAuthManage'", LineTextView.class);
    tvStaffAuthManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", LineTextView.class);
    tvStaffView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit' and method 'onViewClicked'");
    target.tvRecruit = Utils.castView(view, R.id.tv_recruit, "field 'tvRecruit'", LineTextView.class);
    tvRecruitView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", LineTextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the view must still exist, but it is not cast and the activity gets no
    // field for it; only tvStoreQrView keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.tv_store_qr, "method 'onViewClicked'");
    tvStoreQrView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_shop_notice, "method 'onViewClicked'");
    tvShopNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; every clickable view needs both a View field here and a removal step in
    // unbind(), or its listener keeps the activity reachable.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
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
    // Copies the target into a local before nulling the field, so the clearing below still reaches
    // the activity while this binding already reads as unbound.
    StoreManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty activity fields set in the constructor; the four method-only views have no
    // field to clear.
    target.receiptSetting = null;
    target.tvRechargePresented = null;
    target.tvAdvanceFunction = null;
    target.tvBusiness = null;
    target.tvPos = null;
    target.tvCate = null;
    target.tvDesk = null;
    target.tvTakeOut = null;
    target.tvStoreName = null;
    target.ivLogo = null;
    target.tvLiaoMeiWei = null;
    target.tvShareholderList = null;
    target.tvStaffAuthManage = null;
    target.tvStaff = null;
    target.tvData = null;
    target.tvRecruit = null;
    target.tvMarketing = null;
    target.tvPeriodReduced = null;
    target.tvMember = null;
    target.tvCoupon = null;

    // Removing each listener drops the anonymous listener that captured the activity; nulling the
    // View field afterwards releases the view itself. None of these reads can hit null after a
    // completed constructor, because every lookup was required.
    receiptSettingView.setOnClickListener(null);
    receiptSettingView = null;
    tvRechargePresentedView.setOnClickListener(null);
    tvRechargePresentedView = null;
    tvAdvanceFunctionView.setOnClickListener(null);
    tvAdvanceFunctionView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvPosView.setOnClickListener(null);
    tvPosView = null;
    tvCateView.setOnClickListener(null);
    tvCateView = null;
    tvDeskView.setOnClickListener(null);
    tvDeskView = null;
    tvTakeOutView.setOnClickListener(null);
    tvTakeOutView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvShareholderListView.setOnClickListener(null);
    tvShareholderListView = null;
    tvStaffAuthManageView.setOnClickListener(null);
    tvStaffAuthManageView = null;
    tvStaffView.setOnClickListener(null);
    tvStaffView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvRecruitView.setOnClickListener(null);
    tvRecruitView = null;
    tvMarketingView.setOnClickListener(null);
    tvMarketingView = null;
    tvPeriodReducedView.setOnClickListener(null);
    tvPeriodReducedView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    // The four method-only views are cleared the same way as the rest; their listeners are the
    // only link from them to the activity.
    tvStoreQrView.setOnClickListener(null);
    tvStoreQrView = null;
    tvTakeNumberView.setOnClickListener(null);
    tvTakeNumberView = null;
    tvShopNoticeView.setOnClickListener(null);
    tvShopNoticeView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
