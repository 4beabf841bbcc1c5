/*
 * Binds the member detail screen: fourteen read-only text and layout views for profile, level,
 * discount and registration details, the inviter and remark rows with their texts, and a save
 * button. The inviter row, the remark row and the save button all call target.onViewClicked(View),
 * which separates them by id. The stored click views let unbind() detach those three listeners
 * after it clears all nineteen target fields.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds MemberDataActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class MemberDataActivity_ViewBinding implements Unbinder {
  /**
   * Each listener also captures the activity through the final constructor parameter, so nulling
   * this field is not enough on its own. The listeners held through the fields below are also
   * removed in unbind().
   */
  private MemberDataActivity target;

  private View rlInviterInfoView;
  private View rlRemarkView;
  private View btnSaveView;

  @UiThread
  public MemberDataActivity_ViewBinding(MemberDataActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDataActivity_ViewBinding(final MemberDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // This id comes from com.dravivan.print.R rather than the app's own R. The layout must
    // therefore hold a view with that tv_name id, or this lookup throws IllegalStateException.
    target.tvName = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    // rlLevel and rlEnjoyDiscount are bound as RelativeLayout fields with no listener, unlike the
    // inviter and remark rows below.
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlEnjoyDiscount = Utils.findRequiredViewAsType(source, R.id.rl_enjoy_discount, "field 'rlEnjoyDiscount'", RelativeLayout.class);
    target.tvEnjoyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_enjoy_discount, "field 'tvEnjoyDiscount'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvRegisterShop = Utils.findRequiredViewAsType(source, R.id.tv_register_shop, "field 'tvRegisterShop'", TextView.class);
    target.tvRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
    target.tvSalesClerk = Utils.findRequiredViewAsType(source, R.id.tv_sales_clerk, "field 'tvSalesClerk'", TextView.class);
    // One lookup serves both the field and the handler; castView throws IllegalStateException if
    // this id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_inviter_info, "field 'rlInviterInfo' and method 'onViewClicked'");
    target.rlInviterInfo = Utils.castView(view, R.id.rl_inviter_info, "field 'rlInviterInfo'", RelativeLayout.class);
    rlInviterInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviterInfo = Utils.findRequiredViewAsType(source, R.id.tv_inviter_info, "field 'tvInviterInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onViewClicked'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Save shares DebouncingOnClickListener's static enabled flag with the two rows, so a tap on
    // any of them blocks the others until the next main-thread turn.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    MemberDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields go first, and only then the listeners, which are reached through the views
    // kept in this class because the target's references are gone.
    target.tvPhone = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvMemberId = null;
    target.tvCardNo = null;
    target.rlLevel = null;
    target.tvLevel = null;
    target.rlEnjoyDiscount = null;
    target.tvEnjoyDiscount = null;
    target.tvRegisterTime = null;
    target.tvRegisterShop = null;
    target.tvRegisterType = null;
    target.tvSalesClerk = null;
    target.rlInviterInfo = null;
    target.tvInviterInfo = null;
    target.rlRemark = null;
    target.tvRemark = null;
    target.btnSave = null;

    // Each listener is cleared before its stored view is dropped, so the view stops calling into
    // the activity even if it outlives this binding.
    rlInviterInfoView.setOnClickListener(null);
    rlInviterInfoView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
