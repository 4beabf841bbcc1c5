/*
 * Connects DeskDetailActivity's layout to its fields and sends clicks from six views (tv_qrcode,
 * tv_save, tv_delete, ll_area, tv_lock and tv_unlock) into one target.onViewClicked(View). tvLock
 * and tvUnlock are wired for clicks but never stored on the target, so the activity sees them in
 * onViewClicked by the View passed in. unbind() nulls the ten target fields, then detaches all six
 * listeners.
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds DeskDetailActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class DeskDetailActivity_ViewBinding implements Unbinder {
  private DeskDetailActivity target;

  /**
   * One field per clickable view; tvLockView and tvUnlockView are the only references this binding
   * holds to those two views.
   */
  private View tvQrcodeView;
  private View tvSaveView;
  private View tvDeleteView;
  private View llAreaView;
  private View tvLockView;
  private View tvUnlockView;

  @UiThread
  public DeskDetailActivity_ViewBinding(DeskDetailActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeskDetailActivity_ViewBinding(final DeskDetailActivity target, View source) {
    this.target = target;

    View view;
    // tvDeskName is bound as an EditText despite its prefix, so the layout must place an EditText
    // at tv_desk_name or the cast fails at bind time.
    target.tvDeskName = Utils.findRequiredViewAsType(source, R.id.tv_desk_name, "field 'tvDeskName'", EditText.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "field 'tvQrcode' and method 'onViewClicked'");
    target.tvQrcode = Utils.castView(view, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    tvQrcodeView = view;
    // Debounced, so a second tap on any of these views before clicks are re-enabled on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A container with no listener, looked up and cast in one call, since no plain View needs to
    // be kept for unbind().
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also an EditText, the second editable field on this screen alongside tvDeskName.
    target.tvHeaderCount = Utils.findRequiredViewAsType(source, R.id.tv_header_count, "field 'tvHeaderCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Described only as a method target, so an error here names onViewClicked rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_lock, "method 'onViewClicked'");
    tvLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlock, "method 'onViewClicked'");
    tvUnlockView = view;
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
    DeskDetailActivity target = this.target;
    // A second call throws here because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeskName = null;
    target.tvSerialNumber = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvQrcode = null;
    target.tvSave = null;
    target.llOperation = null;
    target.tvDelete = null;
    target.tvHeaderCount = null;
    target.llArea = null;

    tvQrcodeView.setOnClickListener(null);
    tvQrcodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    // These two have no target field to null, so removing the listener is their only teardown
    // step.
    tvLockView.setOnClickListener(null);
    tvLockView = null;
    tvUnlockView.setOnClickListener(null);
    tvUnlockView = null;
  }
}
