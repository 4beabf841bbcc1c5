/*
 * Wires two amount inputs and a save button into MarketingDiscountWayActivity. The two-argument
 * constructor fills the activity's view fields from a source view and attaches the save handler.
 * unbind() undoes both, after which those fields read null.
 */
package com.dravivan.app.ui.activity.marketing;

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
 * Binds MarketingDiscountWayActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class MarketingDiscountWayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the binding as already
   * released.
   */
  private MarketingDiscountWayActivity target;

  /**
   * Kept as a plain View so unbind() can still detach the listener after target.tvSave has been
   * cleared.
   */
  private View tvSaveView;

  @UiThread
  public MarketingDiscountWayActivity_ViewBinding(MarketingDiscountWayActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingDiscountWayActivity_ViewBinding(final MarketingDiscountWayActivity target, View source) {
    this.target = target;

    View view;
    target.etLimitMoney = Utils.findRequiredViewAsType(source, R.id.et_limit_money, "field 'etLimitMoney'", EditText.class);
    target.etDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_discount_money, "field 'etDiscountMoney'", EditText.class);
    // One lookup serves both the field and the click handler; a missing id or a wrong view type
    // throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so save is the only click routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingDiscountWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLimitMoney = null;
    target.etDiscountMoney = null;
    target.tvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
