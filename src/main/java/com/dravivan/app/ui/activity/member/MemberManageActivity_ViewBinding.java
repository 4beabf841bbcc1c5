/*
 * Wires MemberManageActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id, stores it in the matching field on the target, and sends clicks
 * on the three row containers to onViewClicked. unbind undoes all of this and leaves the binding
 * unusable afterwards. The quoted "field ..." strings describe the view in the error ButterKnife
 * raises when a required view is missing or has the wrong type.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null target also marks the binding as already released.
   */
  private MemberManageActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View discountWayClickView;

  private View memberListClickView;

  private View specialMemberClickView;

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManageActivity_ViewBinding(final MemberManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvDiscountWay = Utils.findRequiredViewAsType(source, R.id.tv_discount_way, "field 'tvDiscountWay'", TextView.class);
    // Each row container serves as both a bound field and a click source, so one lookup feeds the
    // field, the stored click view and the listener.
    view = Utils.findRequiredView(source, R.id.rl_discount_way, "field 'rlDiscountWay' and method 'onViewClicked'");
    target.rlDiscountWay = Utils.castView(view, R.id.rl_discount_way, "field 'rlDiscountWay'", RelativeLayout.class);
    discountWayClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // back to the main loop, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberList = Utils.findRequiredViewAsType(source, R.id.tv_member_list, "field 'tvMemberList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_list, "field 'rlMemberList' and method 'onViewClicked'");
    target.rlMemberList = Utils.castView(view, R.id.rl_member_list, "field 'rlMemberList'", RelativeLayout.class);
    memberListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpecialMember = Utils.findRequiredViewAsType(source, R.id.tv_special_member, "field 'tvSpecialMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_special_member, "field 'rlSpecialMember' and method 'onViewClicked'");
    target.rlSpecialMember = Utils.castView(view, R.id.rl_special_member, "field 'rlSpecialMember'", RelativeLayout.class);
    specialMemberClickView = view;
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
    MemberManageActivity target = this.target;
    // A second unbind fails here instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountWay = null;
    target.rlDiscountWay = null;
    target.tvMemberList = null;
    target.rlMemberList = null;
    target.tvSpecialMember = null;
    target.rlSpecialMember = null;

    // Removing the listeners stops the views from keeping references, through the anonymous
    // listeners, to the released target.
    discountWayClickView.setOnClickListener(null);
    discountWayClickView = null;
    memberListClickView.setOnClickListener(null);
    memberListClickView = null;
    specialMemberClickView.setOnClickListener(null);
    specialMemberClickView = null;
  }
}
