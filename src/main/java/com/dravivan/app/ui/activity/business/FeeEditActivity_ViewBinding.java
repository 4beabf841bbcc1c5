/*
 * Binds six setting rows and buttons of the activity, three of which (fee method, save, delete)
 * also send taps to the one onViewClicked(View) handler. The handler receives the tapped view, so
 * it has to tell the three apart itself, for instance by id. The three listener views are also
 * kept in this binder so unbind() can detach them after clearing the activity's fields.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;

/**
 * Binds FeeEditActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class FeeEditActivity_ViewBinding implements Unbinder {
  private FeeEditActivity target;

  /**
   * These hold the same instances as the matching activity fields. The copies are needed because
   * unbind() nulls the activity fields before it removes the listeners.
   */
  private View commonFeeMethodView;
  private View btnSaveView;
  private View btnDeleteView;

  @UiThread
  public FeeEditActivity_ViewBinding(FeeEditActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeEditActivity_ViewBinding(final FeeEditActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so one instance serves both the field and the
    // listener. The description mentions both uses for the error text.
    view = Utils.findRequiredView(source, R.id.common_fee_method, "field 'commonFeeMethod' and method 'onViewClicked'");
    // castView throws if the view under this id is not a CommonSettingView, which stops binding
    // before the listener below is set.
    target.commonFeeMethod = Utils.castView(view, R.id.common_fee_method, "field 'commonFeeMethod'", CommonSettingView.class);
    commonFeeMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, passed through so the shared handler can branch on it.
        target.onViewClicked(p0);
      }
    });
    // These three rows are display fields only; this binder attaches no listener to them.
    target.commonFeeName = Utils.findRequiredViewAsType(source, R.id.common_fee_name, "field 'commonFeeName'", CommonSettingView.class);
    target.commonFeeCount = Utils.findRequiredViewAsType(source, R.id.common_fee_count, "field 'commonFeeCount'", CommonSettingView.class);
    target.commonFeeState = Utils.findRequiredViewAsType(source, R.id.common_fee_state, "field 'commonFeeState'", CommonSettingView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    // If this cast throws, the two listeners already set above stay attached, because the
    // constructor does not undo them.
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    FeeEditActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonFeeMethod = null;
    target.commonFeeName = null;
    target.commonFeeCount = null;
    target.commonFeeState = null;
    target.btnSave = null;
    target.btnDelete = null;

    // Listeners are removed through the binder's own references, since target's fields were nulled
    // just above.
    commonFeeMethodView.setOnClickListener(null);
    commonFeeMethodView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
