/*
 * Binds each view field of a period-reduced row holder to its view by id in the constructor, and
 * sets all those fields back to null in unbind. unbind may run only once: it drops the target
 * reference first, so a second call fails its check and throws.
 */
package com.dravivan.app.ui.adapter.periodreduced;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomSwitch;

public class PeriodReducedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private PeriodReducedAdapter.ViewHolder target;

  @UiThread
  public PeriodReducedAdapter$ViewHolder_ViewBinding(PeriodReducedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. So
    // the row layout must contain all seven views with these types.
    target.switchPeriodReduced = Utils.findRequiredViewAsType(source, R.id.switch_period_reduced, "field 'switchPeriodReduced'", CustomSwitch.class);
    target.tvPeriodReducedDesc = Utils.findRequiredViewAsType(source, R.id.tv_period_reduced_desc, "field 'tvPeriodReducedDesc'", TextView.class);
    target.tvPeriodReducedEdit = Utils.findRequiredViewAsType(source, R.id.tv_period_reduced_edit, "field 'tvPeriodReducedEdit'", TextView.class);
    target.commonEchoTime = Utils.findRequiredViewAsType(source, R.id.common_echo_time, "field 'commonEchoTime'", CommonSettingView.class);
    target.commonPeriod = Utils.findRequiredViewAsType(source, R.id.common_period, "field 'commonPeriod'", CommonSettingView.class);
    target.commonDiscounts = Utils.findRequiredViewAsType(source, R.id.common_discounts, "field 'commonDiscounts'", CommonSettingView.class);
    target.commonClassify = Utils.findRequiredViewAsType(source, R.id.common_classify, "field 'commonClassify'", CommonSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodReducedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above
    // even if clearing were interrupted.
    this.target = null;

    target.switchPeriodReduced = null;
    target.tvPeriodReducedDesc = null;
    target.tvPeriodReducedEdit = null;
    target.commonEchoTime = null;
    target.commonPeriod = null;
    target.commonDiscounts = null;
    target.commonClassify = null;
  }
}
