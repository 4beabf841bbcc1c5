/*
 * Looks up the member-info screen's views by id, stores them in the activity's fields and sends
 * clicks on the level logo and the coupon row to the activity's onViewClicked(View). The
 * two-argument constructor does all the binding and must run on the UI thread before the activity
 * touches any of these fields. unbind() then nulls those fields and detaches both listeners. The
 * tvLevelLogoView and llCouponView fields exist only so unbind() can still reach the clickable
 * views after the activity's own references are cleared.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.telvotra.app.ui.R;

/**
 * Binds MemberInfoActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a null here marks the binding as
   * already released.
   */
  private MemberInfoActivity target;

  /**
   * Same object as target.tvLevelLogo, kept here because unbind() clears the activity field before
   * it removes this view's listener.
   */
  private View tvLevelLogoView;
  /**
   * The coupon row has no activity field, so this is the only reference unbind() has for detaching
   * its listener.
   */
  private View llCouponView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // This id is resolved through com.dravivan.print.R rather than the imported R class.
    target.tvName = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // Looked up as a plain View first so the same object can both be cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_level_logo, "field 'tvLevelLogo' and method 'onViewClicked'");
    target.tvLevelLogo = Utils.castView(view, R.id.tv_level_logo, "field 'tvLevelLogo'", TextView.class);
    tvLevelLogoView = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by the View
    // passed in as p0. The debouncing listener drops further clicks until the main thread has run
    // its re-enable step, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMemberData = Utils.findRequiredViewAsType(source, R.id.rl_member_data, "field 'rlMemberData'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMonetary = Utils.findRequiredViewAsType(source, R.id.tv_monetary, "field 'tvMonetary'", TextView.class);
    target.tvCumulativeScore = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_score, "field 'tvCumulativeScore'", TextView.class);
    target.tvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'tvRechargeCount'", TextView.class);
    target.tvConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'tvConsumeCount'", TextView.class);
    target.tvRemainingPoints = Utils.findRequiredViewAsType(source, R.id.tv_remaining_points, "field 'tvRemainingPoints'", TextView.class);
    target.tvUsedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_used_integral, "field 'tvUsedIntegral'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tlMember = Utils.findRequiredViewAsType(source, R.id.tl_member, "field 'tlMember'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // Found only for its click listener, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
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
    MemberInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.collapsingToolbar = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDiscount = null;
    target.tvCouponCount = null;
    target.tvLevelLogo = null;
    target.rlMemberData = null;
    target.tvBalance = null;
    target.tvMonetary = null;
    target.tvCumulativeScore = null;
    target.tvRechargeCount = null;
    target.tvConsumeCount = null;
    target.tvRemainingPoints = null;
    target.tvUsedIntegral = null;
    target.llLevel = null;
    target.tvBirthday = null;
    target.tlMember = null;
    target.vpContent = null;

    // The anonymous listeners hold the activity through the captured target, so removing them
    // stops the views from keeping it reachable.
    tvLevelLogoView.setOnClickListener(null);
    tvLevelLogoView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
  }
}
