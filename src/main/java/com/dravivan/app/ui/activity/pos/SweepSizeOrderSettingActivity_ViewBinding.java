/*
 * Generated ButterKnife binder that looks up the activity's status, order-way and device views by
 * id and stores them on the activity. It also attaches debounced click handlers to the order-way
 * row, the auto-device row and the scan-QR-code view, and all three forward the clicked view to
 * the activity's onViewClicked. unbind() removes those handlers and nulls every bound field. A
 * second unbind() call throws.
 */
package com.dravivan.app.ui.activity.pos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;

public class SweepSizeOrderSettingActivity_ViewBinding implements Unbinder {
  private SweepSizeOrderSettingActivity target;

  /**
   * Kept so unbind() can remove the click listeners; tvScanQrcode has no activity field, so this
   * is its only reference.
   */
  private View llOrderWayView;
  private View llAutoDeviceView;
  private View tvScanQrcodeView;

  @UiThread
  public SweepSizeOrderSettingActivity_ViewBinding(SweepSizeOrderSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepSizeOrderSettingActivity_ViewBinding(final SweepSizeOrderSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvSweepSizeOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_sweep_size_order_status, "field 'tvSweepSizeOrderStatus'", TextView.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatusHint'", TextView.class);
    target.switchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatus'", CustomSwitch.class);
    target.merchandiseStateRl = Utils.findRequiredViewAsType(source, R.id.merchandise_state_rl, "field 'merchandiseStateRl'", RelativeLayout.class);
    target.tvOrderWay = Utils.findRequiredViewAsType(source, R.id.tv_order_way, "field 'tvOrderWay'", TextView.class);
    // Looked up once and then cast, because this view serves both a field and a click method, as
    // the description string says.
    view = Utils.findRequiredView(source, R.id.ll_order_way, "field 'llOrderWay' and method 'onViewClicked'");
    target.llOrderWay = Utils.castView(view, R.id.ll_order_way, "field 'llOrderWay'", LinearLayout.class);
    llOrderWayView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_device, "field 'llAutoDevice' and method 'onViewClicked'");
    target.llAutoDevice = Utils.castView(view, R.id.ll_auto_device, "field 'llAutoDevice'", LinearLayout.class);
    llAutoDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click method only, so nothing is assigned on the activity for this id.
    view = Utils.findRequiredView(source, R.id.tv_scan_qrcode, "method 'onViewClicked'");
    tvScanQrcodeView = view;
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
    SweepSizeOrderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() hit the guard above instead of
    // running twice.
    this.target = null;

    target.tvSweepSizeOrderStatus = null;
    target.tvStatusHint = null;
    target.switchStatus = null;
    target.merchandiseStateRl = null;
    target.tvOrderWay = null;
    target.llOrderWay = null;
    target.tvDeviceName = null;
    target.llAutoDevice = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbinding.
    llOrderWayView.setOnClickListener(null);
    llOrderWayView = null;
    llAutoDeviceView.setOnClickListener(null);
    llAutoDeviceView = null;
    tvScanQrcodeView.setOnClickListener(null);
    tvScanQrcodeView = null;
  }
}
