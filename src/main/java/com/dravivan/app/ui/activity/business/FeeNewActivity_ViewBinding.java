/*
 * Connects FeeNewActivity's four annotated view fields to their layout views and sends clicks on
 * the fee-method row and the save button to onViewClicked. Each lookup throws if its view is
 * missing or of the wrong type. The views that get listeners are kept in fields so unbind can
 * detach their listeners and drop every reference to the activity.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;

public class FeeNewActivity_ViewBinding implements Unbinder {
  private FeeNewActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View commonFeeMethodView;
  private View btnSaveView;

  @UiThread
  public FeeNewActivity_ViewBinding(FeeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeNewActivity_ViewBinding(final FeeNewActivity target, View source) {
    this.target = target;

    target.commonFeeName = Utils.findRequiredViewAsType(source, R.id.common_fee_name, "field 'commonFeeName'", CommonSettingView.class);
    target.commonFeeCount = Utils.findRequiredViewAsType(source, R.id.common_fee_count, "field 'commonFeeCount'", CommonSettingView.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tvStateTip'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.common_fee_method, "field 'commonFeeMethod' and method 'onViewClicked'");
    target.commonFeeMethod = Utils.castView(view, R.id.common_fee_method, "field 'commonFeeMethod'", CommonSettingView.class);
    commonFeeMethodView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field in the activity, only the click handler, so no cast is done.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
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
    FeeNewActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonFeeName = null;
    target.commonFeeCount = null;
    target.tvStateTip = null;
    target.commonFeeMethod = null;

    // The listeners are removed as well as the references, because the listeners hold the
    // activity.
    commonFeeMethodView.setOnClickListener(null);
    commonFeeMethodView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
