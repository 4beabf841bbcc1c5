/*
 * Connects MarketingAddAcitivity's layout to three fields. The llSelectActivityType row and the
 * tvSave button both send clicks to a shared target.onViewClicked(View), which must branch on the
 * view it gets.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds MarketingAddAcitivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class MarketingAddAcitivity_ViewBinding implements Unbinder {
  private MarketingAddAcitivity target;

  /**
   * Held so unbind() can detach the listeners after the target's own fields are nulled.
   */
  private View llSelectActivityTypeView;
  private View tvSaveView;

  @UiThread
  public MarketingAddAcitivity_ViewBinding(MarketingAddAcitivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingAddAcitivity_ViewBinding(final MarketingAddAcitivity target, View source) {
    this.target = target;

    View view;
    // Display-only, so it is found and cast in one call and needs no stored View.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_activity_type, "field 'llSelectActivityType' and method 'onViewClicked'");
    target.llSelectActivityType = Utils.castView(view, R.id.ll_select_activity_type, "field 'llSelectActivityType'", LinearLayout.class);
    llSelectActivityTypeView = view;
    // Debounced: a click that comes before clicks are re-enabled on the main thread is dropped, so
    // a quick double tap calls onViewClicked once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingAddAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any second unbind() fails at the guard above rather than on the listener
    // lines with null views.
    this.target = null;

    target.tvActivityName = null;
    target.llSelectActivityType = null;
    target.tvSave = null;

    // Removing the listeners keeps later clicks from reaching a target whose view fields are now
    // null.
    llSelectActivityTypeView.setOnClickListener(null);
    llSelectActivityTypeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
