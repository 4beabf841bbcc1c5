/*
 * Connects AddRechargePresentedDialog's amount, rebate, save and delete views to its fields by id,
 * and routes taps on the save view to onViewClicked.
 */
package com.telvotra.app.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds AddRechargePresentedDialog's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class AddRechargePresentedDialog_ViewBinding implements Unbinder {
  private AddRechargePresentedDialog target;

  /**
   * Kept separately so that unbind can remove the click listener after the target's tvSave field
   * is cleared.
   */
  private View tvSaveView;

  @UiThread
  public AddRechargePresentedDialog_ViewBinding(AddRechargePresentedDialog target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRechargePresentedDialog_ViewBinding(final AddRechargePresentedDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", EditText.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", EditText.class);
    // The save view is found once as a plain View, so it can both fill tvSave and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRechargePresentedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check.
    this.target = null;

    target.tvAmount = null;
    target.tvRebate = null;
    target.tvSave = null;
    target.tvDelete = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
