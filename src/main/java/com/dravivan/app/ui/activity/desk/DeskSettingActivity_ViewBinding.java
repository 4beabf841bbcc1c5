/*
 * Binds the views of DeskSettingActivity's layout to the activity's fields and routes clicks on
 * three containers to its onViewClicked(View). unbind() later reverses this. The constructor looks
 * up each view by id through ButterKnife's Utils. A view that is missing or of the wrong type
 * fails at bind time, not at first use. The click-bound views are also kept in this object's own
 * fields, so unbind() can detach their listeners after the target's fields are cleared.
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;

public class DeskSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value is how a second unbind() is
   * detected.
   */
  private DeskSettingActivity target;

  /**
   * Holds the three click-bound views only so that unbind() can remove their listeners. The
   * cover-charge container has no field on the target, so this binding holds its only reference.
   */
  private View llAreaManagerView;
  private View llDeskQrcodeView;
  private View coverChargeView;

  @UiThread
  public DeskSettingActivity_ViewBinding(DeskSettingActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found. This only works after the layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeskSettingActivity_ViewBinding(final DeskSettingActivity target, View source) {
    this.target = target;

    target.tvDeskMangerStatus = Utils.findRequiredViewAsType(source, R.id.tv_desk_manger_status, "field 'tvDeskMangerStatus'", TextView.class);
    target.switchDeskManager = Utils.findRequiredViewAsType(source, R.id.switch_desk_manager, "field 'switchDeskManager'", CustomSwitch.class);
    target.tvDeskStatusManagerStatus = Utils.findRequiredViewAsType(source, R.id.tv_desk_status_manager_status, "field 'tvDeskStatusManagerStatus'", TextView.class);
    target.switchStatusManager = Utils.findRequiredViewAsType(source, R.id.switch_status_manager, "field 'switchStatusManager'", CustomSwitch.class);
    target.swithcAreaManager = Utils.findRequiredViewAsType(source, R.id.swithc_area_manager, "field 'swithcAreaManager'", CustomSwitch.class);
    target.switChCustomNum = Utils.findRequiredViewAsType(source, R.id.switch_custom_num, "field 'switChCustomNum'", CustomSwitch.class);
    target.tvAreaManagerNums = Utils.findRequiredViewAsType(source, R.id.tv_area_manager_nums, "field 'tvAreaManagerNums'", TextView.class);
    // Reused for each of the three views that get a click listener. The raw View is needed both to
    // attach the listener and to keep for unbind().
    View view;
    // Looked up as a plain View first and cast afterwards. That way the same object can get a
    // click listener and also be stored in the typed field.
    view = Utils.findRequiredView(source, R.id.ll_area_manager, "field 'llAreaManager' and method 'onViewClicked'");
    target.llAreaManager = Utils.castView(view, R.id.ll_area_manager, "field 'llAreaManager'", LinearLayout.class);
    llAreaManagerView = view;
    // All three listeners call the same target.onViewClicked(View). That method must tell the
    // sources apart by the view passed in. The debouncing base class ignores clicks that follow
    // each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomNum = Utils.findRequiredViewAsType(source, R.id.ll_custom_num, "field 'llCustomNum'", LinearLayout.class);
    target.tvCustomNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_custom_num_desc, "field 'tvCustomNumDesc'", TextView.class);
    target.tvDeskQrcodeNums = Utils.findRequiredViewAsType(source, R.id.tv_desk_qrcode_nums, "field 'tvDeskQrcodeNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_desk_qrcode, "field 'llDeskQrcode' and method 'onViewClicked'");
    target.llDeskQrcode = Utils.castView(view, R.id.ll_desk_qrcode, "field 'llDeskQrcode'", LinearLayout.class);
    llDeskQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQrcodeIndividuation = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_individuation, "field 'llQrcodeIndividuation'", LinearLayout.class);
    target.tvDeskManagerDesc = Utils.findRequiredViewAsType(source, R.id.tv_desk_manager_desc, "field 'tvDeskManagerDesc'", TextView.class);
    target.tvAreaStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_area_status_desc, "field 'tvAreaStatusDesc'", TextView.class);
    target.tvCoverChargeNums = Utils.findRequiredViewAsType(source, R.id.tv_cover_charge_nums, "field 'tvCoverChargeNums'", TextView.class);
    target.tvManuallyClearStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_manually_clear_status_desc, "field 'tvManuallyClearStatusDesc'", TextView.class);
    target.swithcManuallyClear = Utils.findRequiredViewAsType(source, R.id.swithc_manually_clear, "field 'swithcManuallyClear'", CustomSwitch.class);
    target.tvCustomNumStatus = Utils.findRequiredViewAsType(source, R.id.tv_custom_num_status, "field 'tvCustomNumStatus'", TextView.class);
    target.llManuallyClear = Utils.findRequiredViewAsType(source, R.id.ll_manually_clear, "field 'llManuallyClear'", LinearLayout.class);
    target.tvManuallyClearDesc = Utils.findRequiredViewAsType(source, R.id.tv_manually_clear_desc, "field 'tvManuallyClearDesc'", TextView.class);
    target.llAreaManagerSwitch = Utils.findRequiredViewAsType(source, R.id.ll_area_manager_switch, "field 'llAreaManagerSwitch'", LinearLayout.class);
    // Bound only for its click. No target field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_cover_charge, "method 'onViewClicked'");
    coverChargeView = view;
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
    DeskSettingActivity target = this.target;
    // Calling unbind() twice fails here, because target is nulled on the first call before
    // anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeskMangerStatus = null;
    target.switchDeskManager = null;
    target.tvDeskStatusManagerStatus = null;
    target.switchStatusManager = null;
    target.swithcAreaManager = null;
    target.switChCustomNum = null;
    target.tvAreaManagerNums = null;
    target.llAreaManager = null;
    target.llCustomNum = null;
    target.tvCustomNumDesc = null;
    target.tvDeskQrcodeNums = null;
    target.llDeskQrcode = null;
    target.llQrcodeIndividuation = null;
    target.tvDeskManagerDesc = null;
    target.tvAreaStatusDesc = null;
    target.tvCoverChargeNums = null;
    target.tvManuallyClearStatusDesc = null;
    target.swithcManuallyClear = null;
    target.tvCustomNumStatus = null;
    target.llManuallyClear = null;
    target.tvManuallyClearDesc = null;
    target.llAreaManagerSwitch = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    llAreaManagerView.setOnClickListener(null);
    llAreaManagerView = null;
    llDeskQrcodeView.setOnClickListener(null);
    llDeskQrcodeView = null;
    coverChargeView.setOnClickListener(null);
    coverChargeView = null;
  }
}
