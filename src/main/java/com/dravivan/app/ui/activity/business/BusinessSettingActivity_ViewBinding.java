/*
 * Binds the business settings screen to thirteen typed fields on BusinessSettingActivity, of which
 * only the business mode row, the other charge row and the save button forward clicks. Two more
 * views, the enterprise message reminder and the adjust price row, have listeners but no field.
 * Every listener passes the clicked view to one onViewClicked. The five views with listeners are
 * also kept here so unbind() can detach them once the fields are nulled.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomSwitch;

/**
 * Binds BusinessSettingActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class BusinessSettingActivity_ViewBinding implements Unbinder {
  private BusinessSettingActivity target;

  /**
   * Five references, one per listener; unbind() reads them without a null check, so all must have
   * been set by a completed constructor.
   */
  private View commonBusinessModeView;
  private View commonOtherChargeView;
  private View btnSaveView;
  private View tvEnterpriseMessageRemindView;
  private View commonAdjustPriceView;

  @UiThread
  public BusinessSettingActivity_ViewBinding(BusinessSettingActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped view, leaving the
   * activity's later fields unset.
   */
  @UiThread
  public BusinessSettingActivity_ViewBinding(final BusinessSettingActivity target, View source) {
    this.target = target;

    View view;
    // ll_adjust_price and common_adjust_price are different ids: the first only gets a field here,
    // while the second only gets a listener further down.
    target.llAdjustPrice = Utils.findRequiredViewAsType(source, R.id.ll_adjust_price, "field 'llAdjustPrice'", LinearLayout.class);
    target.llOtherCharge = Utils.findRequiredViewAsType(source, R.id.ll_other_charge, "field 'llOtherCharge'", LinearLayout.class);
    target.llShiftingOfDuty = Utils.findRequiredViewAsType(source, R.id.ll_shifting_of_duty, "field 'llShiftingOfDuty'", LinearLayout.class);
    target.commonShiftingOfDuty = Utils.findRequiredViewAsType(source, R.id.common_shifting_of_duty, "field 'commonShiftingOfDuty'", CommonSettingView.class);
    target.commonBaleCharge = Utils.findRequiredViewAsType(source, R.id.common_bale_charge, "field 'commonBaleCharge'", CommonSettingView.class);
    // The business mode row is found as a View first, so the same object can receive the listener
    // and be cast to CommonSettingView.
    view = Utils.findRequiredView(source, R.id.common_business_mode, "field 'commonBusinessMode' and method 'onViewClicked'");
    target.commonBusinessMode = Utils.castView(view, R.id.common_business_mode, "field 'commonBusinessMode'", CommonSettingView.class);
    commonBusinessModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commonBaleChargeUnit and commonInvoice are CommonSettingView fields with no listener here.
    target.commonBaleChargeUnit = Utils.findRequiredViewAsType(source, R.id.common_bale_charge_unit, "field 'commonBaleChargeUnit'", CommonSettingView.class);
    target.commonInvoice = Utils.findRequiredViewAsType(source, R.id.common_invoice, "field 'commonInvoice'", CommonSettingView.class);
    view = Utils.findRequiredView(source, R.id.common_other_charge, "field 'commonOtherCharge' and method 'onViewClicked'");
    target.commonOtherCharge = Utils.castView(view, R.id.common_other_charge, "field 'commonOtherCharge'", CommonSettingView.class);
    commonOtherChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSave is cast to Button; a layout that uses another view class for btn_save fails here.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and the switch are only assigned here; any adapter or change listener is left
    // for the activity to set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swithcSelectDinningPeoples = Utils.findRequiredViewAsType(source, R.id.swithc_select_dinning_peoples, "field 'swithcSelectDinningPeoples'", CustomSwitch.class);
    target.tvSelectDinningPeoplesDesc = Utils.findRequiredViewAsType(source, R.id.tv_select_dinning_peoples_desc, "field 'tvSelectDinningPeoplesDesc'", TextView.class);
    // Method-only binding: the view is required but gets no activity field, so
    // tvEnterpriseMessageRemindView is its only handle.
    view = Utils.findRequiredView(source, R.id.tv_enterprise_message_remind, "method 'onViewClicked'");
    tvEnterpriseMessageRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_adjust_price, "method 'onViewClicked'");
    commonAdjustPriceView = view;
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
    // this.target is nulled right after the check, so a second unbind() throws even though the
    // fields below are already null.
    BusinessSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdjustPrice = null;
    target.llOtherCharge = null;
    target.llShiftingOfDuty = null;
    target.commonShiftingOfDuty = null;
    target.commonBaleCharge = null;
    target.commonBusinessMode = null;
    target.commonBaleChargeUnit = null;
    target.commonInvoice = null;
    target.commonOtherCharge = null;
    target.btnSave = null;
    target.recyclerView = null;
    target.swithcSelectDinningPeoples = null;
    target.tvSelectDinningPeoplesDesc = null;

    // Each removal drops a listener that captured the activity; the last two cover the method-only
    // views.
    commonBusinessModeView.setOnClickListener(null);
    commonBusinessModeView = null;
    commonOtherChargeView.setOnClickListener(null);
    commonOtherChargeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvEnterpriseMessageRemindView.setOnClickListener(null);
    tvEnterpriseMessageRemindView = null;
    commonAdjustPriceView.setOnClickListener(null);
    commonAdjustPriceView = null;
  }
}
