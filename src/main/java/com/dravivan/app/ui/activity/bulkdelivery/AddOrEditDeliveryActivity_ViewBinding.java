/*
 * Binds the delivery-person form: two EditText fields for mobile and name, and a save button whose
 * debounced click calls the activity's no-argument onViewClicked. The save view is kept separately
 * so unbind() can detach its listener after the three fields are nulled.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds AddOrEditDeliveryActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class AddOrEditDeliveryActivity_ViewBinding implements Unbinder {
  private AddOrEditDeliveryActivity target;

  /**
   * Only the save button has a listener, so it is the one view the binding must keep for cleanup.
   */
  private View tvSaveView;

  @UiThread
  public AddOrEditDeliveryActivity_ViewBinding(AddOrEditDeliveryActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditDeliveryActivity_ViewBinding(final AddOrEditDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, the clicked view is not passed on; onViewClicked takes no
        // arguments because tv_save is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etName = null;
    target.tvSave = null;

    // Detaching the listener releases the captured activity from the save button.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
