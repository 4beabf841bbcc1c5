/*
 * Connects ExReceiptDialog's name field, text counter and two buttons to their views. Both buttons
 * send clicks to the same onViewClicked method, which can tell them apart by the view passed in.
 * The button views are also kept here, so that unbind can remove their listeners after it clears
 * the dialog's fields.
 */
package com.telvotra.app.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds ExReceiptDialog's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class ExReceiptDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that is already cleared.
   */
  private ExReceiptDialog target;

  /**
   * Kept only so that unbind can detach this button's click listener.
   */
  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public ExReceiptDialog_ViewBinding(ExReceiptDialog target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExReceiptDialog_ViewBinding(final ExReceiptDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // dialog's layout must contain all four ids.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", Button.class);
    tvCancelView = view;
    // The debouncing listener ignores a click that arrives too soon after the one before it, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The counter view is bound as a field only and gets no listener.
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExReceiptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail on the check above.
    this.target = null;

    target.etName = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvTextCount = null;

    // The listeners are removed so that the views no longer reach the dialog through the anonymous
    // click handlers.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
